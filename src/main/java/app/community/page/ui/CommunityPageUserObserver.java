/*
 * Refills the community page presenter's avatar list whenever the observed user changes. If the
 * CynoDex cache singleton reports loaded, the list is cleared and filled with the cached people
 * cards and then the business cards, and the presenter redraws. If the cache is not loaded, a load
 * is started and the list is left as it was. Which load runs depends on the community id given at
 * construction, while the filling step is the same for both.
 */
package app.community.page.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import androidx.lifecycle.Observer;

import app.store.DataStores;

import java.util.List;

import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPagePresenter;

public final class CommunityPageUserObserver<T> implements Observer {
    /**
     * Fixed for the observer's lifetime and compared against one set id on every change.
     */
    public final String communityId;
    public final CommunityPagePresenter presenter;

    public CommunityPageUserObserver(CommunityPagePresenter presenter, String communityId) {
        this.presenter = presenter;
        this.communityId = communityId;
    }

    @Override
    public void onChanged(Object o) {
        User it = (User) o;
        User user = it;
        // A null user throws NullPointerException before the cache is consulted or any load
        // starts.
        if (it == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // One fixed community id loads the user-wide avatar lists. Every other id loads this
        // community's avatars; both read the loaded cards from the avatar cache.
        if (!Intrinsics.areEqual(this.communityId, "5cd29ef3f625a6f3912158d3")) {
            // When the cache is not loaded, this requests the community's avatars for the user
            // through a presenter LannoBexObserver and returns without touching the list.
            if (!DataStores.getInstance().getCynoDexCache().loaded) {
                presenter.communityManager.getUserLannoBex(this.communityId,
                        user.userId, presenter.new LannoBexObserver());
                return;
            }

            // asMutableList views presenter.avatars as a mutable list; a null list throws
            // NullPointerException here.
            List avatarList = TypeIntrinsics.asMutableList(this.presenter.avatars);
            if (avatarList == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Clearing first keeps old cards from piling up across changes. Example: 3 cached
            // people cards and 2 business cards give a five-entry list, with people at 0 to 2 and
            // business at 3 and 4.
            avatarList.clear();

            avatarList = TypeIntrinsics.asMutableList(this.presenter.avatars);
            if (avatarList == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            List<CynoDex> cards = DataStores.getInstance().getCynoDexCache()
                    .getCards(AvatarType.AVATAR_TYPE_PEOPLE);
            // Throws if the cache returns null for people, which leaves the list already cleared
            // and empty.
            Intrinsics.checkExpressionValueIsNotNull(cards, "GlobalDataHolder.getInst\u2026rType.AVATAR_TYPE_PEOPLE)");

            avatarList.addAll(cards);

            avatarList = TypeIntrinsics.asMutableList(this.presenter.avatars);
            if (avatarList == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            cards = DataStores.getInstance().getCynoDexCache()
                    .getCards(AvatarType.AVATAR_TYPE_BUSINESS);
            Intrinsics.checkExpressionValueIsNotNull(cards, "GlobalDataHolder.getInst\u2026ype.AVATAR_TYPE_BUSINESS)");

            avatarList.addAll(cards);
            // The redraw runs only after both types are added.
            this.presenter.refreshDisplay();
        } else {
            // When the cache is not loaded and the id is the fixed one, this requests the user's
            // people avatars from the profile manager, with an AvatarsObserver given the same user
            // id and type.
            if (!DataStores.getInstance().getCynoDexCache().loaded) {
                presenter.profileManager.getAvatars(user.userId,
                        AvatarType.AVATAR_TYPE_PEOPLE,
                        (rx.SingleSubscriber) presenter
                                .new
                                AvatarsObserver(user.userId,
                                AvatarType.AVATAR_TYPE_PEOPLE));
                return;
            }

            // Same clear-and-fill as the other branch: people first, then business.
            List avatarList = TypeIntrinsics.asMutableList(this.presenter.avatars);
            if (avatarList == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            avatarList.clear();

            avatarList = TypeIntrinsics.asMutableList(this.presenter.avatars);
            if (avatarList == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            List<CynoDex> cards = DataStores.getInstance().getCynoDexCache()
                    .getCards(AvatarType.AVATAR_TYPE_PEOPLE);
            Intrinsics.checkExpressionValueIsNotNull(cards, "GlobalDataHolder.getInst\u2026rType.AVATAR_TYPE_PEOPLE)");

            avatarList.addAll(cards);

            avatarList = TypeIntrinsics.asMutableList(this.presenter.avatars);
            if (avatarList == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            cards = DataStores.getInstance().getCynoDexCache()
                    .getCards(AvatarType.AVATAR_TYPE_BUSINESS);
            Intrinsics.checkExpressionValueIsNotNull(cards, "GlobalDataHolder.getInst\u2026ype.AVATAR_TYPE_BUSINESS)");

            avatarList.addAll(cards);
            this.presenter.refreshDisplay();
        }
    }
}
