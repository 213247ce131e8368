/*
 * Handles a single community load by storing the community on the presenter, ending loading,
 * logging its name and then showing it on the view. A failure ends loading and prints the stack
 * trace, leaving the presenter's community and the view unchanged.
 */
package app.avatar.details;

import app.log.AppLog;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarPresenterImpl;

/**
 * Stores the loaded community on the presenter and shows it in the view.
 */
public final class CommunityViewSubscriber extends SingleSubscriber {

    public final AvatarPresenterImpl.AvatarLoadSubscriber presenterRef;

    public CommunityViewSubscriber(AvatarPresenterImpl.AvatarLoadSubscriber presenterRef) {
        this.presenterRef = presenterRef;
    }

    @Override
    public void onSuccess(Object value) {
        Community community = (Community) value;
        if (community == null) {
            Intrinsics.checkNotNullParameter(community, "community");
            throw null;
        }

        // The presenter's view must implement AvatarDetailsView. The cast to it comes last, so a
        // failed cast still leaves the community saved and loading ended.
        presenterRef.getPresenter().community = community;
        presenterRef.getPresenter().endLoading();
        AppLog.log("Community Name " + community.name, Log.ERROR);
        ((AvatarDetailsView) presenterRef.getPresenter().view).showCommunity(community);
    }

    @Override
    public void onError(Throwable error) {
        if (error == null) {
            Intrinsics.checkNotNullParameter(error, "error");
            throw null;
        }

        presenterRef.getPresenter().endLoading();
        error.printStackTrace();
    }
}
