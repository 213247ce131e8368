/*
 * Handles a loaded Community for a cause-load callback: it logs the community's name at error
 * level, then shows the community through the outer presenter's view, while a failure only prints
 * its stack trace.
 */
package app.cause.details;

import android.util.Log;

import app.util.AppUtils;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.features_v2.causedetails.presentation.CausePresenterImpl;

public final class CommunityLoadCallback extends SingleSubscriber<Community> {

    public final CausePresenterImpl.CauseLoadCallback presenter;

    public CommunityLoadCallback(CausePresenterImpl.CauseLoadCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Community community) {
        AppUtils.appendAndLog(AppUtils.newBuilder("Community Name "), community.name, Log.ERROR);

        presenter.outer.view.showCommunity(community);
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
