/*
 * Receives a single-value avatar fetch result for a community details presenter and updates the
 * presenter's view. Success with a non-null avatar shows the avatar, then hides the progress and
 * loader indicators. A null avatar changes nothing, so both indicators stay shown. An error prints
 * the stack trace and hides both indicators.
 */
package app.community.details.ui;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.features_v3.communitydetails.presenter.CommunityDetailsPresenter;

public final class AvatarFetchCallback extends SingleSubscriber {

    public final CommunityDetailsPresenter presenter;

    public AvatarFetchCallback(CommunityDetailsPresenter param) {
        presenter = param;
    }

    @Override
    public void onSuccess(Object o) {
        Avatar avatar = (Avatar) o;
        Log.e("DEVTAG", "avatar fetch success");
        if (avatar != null) {
            presenter.view.showAvatar(
                    avatar.userId,
                    avatar.avatarId,
                    avatar.nickname,
                    avatar.gender,
                    avatar.avatarType
            );
            presenter.view.hideProgress();
            presenter.view.hideLoader();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("DEVTAG", "avatar fetch fail");
        // A null throwable raises NullPointerException here, before either indicator is hidden.
        if (throwable == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        throwable.printStackTrace();
        presenter.view.hideProgress();
        presenter.view.hideLoader();
    }
}
