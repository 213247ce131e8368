package app.cause.details;

import app.util.AppUtils;

import g0.a0_2;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.features_v2.causedetails.presentation.CausePresenterImpl;

/**
 * Forwards a loaded community to the cause details view through the presenter's outer reference.
 */
public final class CommunityLoadCallback extends a0_2<Community> {

    public final CausePresenterImpl.CauseLoadCallback presenter;

    public CommunityLoadCallback(CausePresenterImpl.CauseLoadCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Community community) {
        // community must be non-null, because its name is read before the view is updated.
        AppUtils.appendAndLog(AppUtils.newBuilder("Community Name "), community.name, 6);

        presenter.outer.view.showCommunity(community);
    }


    /**
     * Failures are only printed; the view is never told.
     */
    @Override
    public void a(Throwable e) {
        e.printStackTrace();
    }
}
