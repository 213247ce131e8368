/*
 * Reacts to each user value by choosing what the community page view shows for the presenter's
 * community. When the community's avatarId differs from one fixed id and isPrivate equals true, it
 * shows avatar details built from the user id and the community's avatarId and circleId. Otherwise
 * it shows posts for the user id and avatarId, passing the community's community field as the
 * third argument. A null user throws NullPointerException on either path.
 */
package app.community.page.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPagePresenter;

public final class CommunityPageAvatarObserver<T> implements Observer {

    public final CommunityPagePresenter presenter;

    public CommunityPageAvatarObserver(CommunityPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object o) {
        User user = (User) o;

        // Anything but true in isPrivate, or an avatarId equal to the fixed id, sends control to
        // the posts path.
        if (!Intrinsics.areEqual(CommunityPagePresenter
                .requireCommunity(presenter).avatarId, "5d7cd0ca0962b026e282bf4b")
                && Intrinsics.areEqual(CommunityPagePresenter
                .requireCommunity(presenter).isPrivate, true)) {

            CommunityPageDataView view = presenter.view;
            if (user == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String userId = user.userId;
            String avatarId = CommunityPagePresenter.requireCommunity(presenter).avatarId;
            String circleId = CommunityPagePresenter.requireCommunity(presenter).circleId;

            view.showAvatarDetails(userId, avatarId, circleId);
            return;
        }

        CommunityPageDataView view = presenter.view;
        if (user == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        String userId = user.userId;
        // Only the posts path checks userId for null; the details path passes it on as is.
        Intrinsics.checkExpressionValueIsNotNull(userId, "it!!.userId");
        String avatarId = CommunityPagePresenter.requireCommunity(presenter).avatarId;

        view.showPosts(userId, avatarId, CommunityPagePresenter
                .requireCommunity(presenter).community);
    }
}
