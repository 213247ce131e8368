/*
 * Reacts to each change of the observed user by rebuilding the presenter's avatar list and loading
 * filters, or by requesting avatars when the local card cache is not loaded yet. With a loaded
 * cache, both branches do the same thing: clear the list, add the people cards, add the business
 * cards, then call loadFilters. Without a loaded cache, one fixed community id asks the profile
 * manager for the user's people avatars. Any other id asks the community service for the user's
 * cards in that community. The results of these requests go to callback objects that are inner
 * classes of the presenter, so they act on the same presenter instance.
 */
package app.community.aggregated.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import androidx.lifecycle.Observer;

import app.community.CommunityService;

import app.profile.ProfileManager;
import app.store.DataStores;

import rx.SingleSubscriber;

import java.util.List;

import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsPresenterImpl;

public final class CommunityUserObserver<T> implements Observer {
    /**
     * Community the cards are requested for. It is also compared with a fixed id to choose the
     * request path.
     */
    public final String communityId;

    /**
     * Holds the avatar list being rebuilt, loadFilters, and the two services used when the cache
     * is empty.
     */
    public final AggregatedCommunityDetailsPresenterImpl presenter;

    @Override
    public void onChanged(Object o) {
        // The cast assumes the observed value is a User. A null user skips everything and throws
        // in the final else branch.
        User user = (User) o;
        if (user != null) {
            // The id is compared as a plain string; only an exact match takes the profile manager
            // path.
            if (!Intrinsics.areEqual(communityId, "5cd29ef3f625a6f3912158d3")) {
                // When the card cache is loaded, the list is filled from memory and no request is
                // made.
                if (DataStores.getInstance().getCynoDexCache().loaded) {
                    // asMutableList fails if presenter.avatars is a read-only list. A null list
                    // comes back as null and throws in the matching else branch.
                    List avatars = TypeIntrinsics.asMutableList(presenter.avatars);
                    if (avatars != null) {
                        // Clearing first makes each user change replace the list rather than grow
                        // it. With 3 people cards and 2 business cards cached, every change leaves
                        // exactly 5 entries, people first.
                        avatars.clear();
                        List peopleTarget = TypeIntrinsics.asMutableList(presenter.avatars);
                        if (peopleTarget != null) {
                            List<CynoDex> people = DataStores.getInstance().getCynoDexCache().getCards(AvatarType.AVATAR_TYPE_PEOPLE);
                            Intrinsics.checkExpressionValueIsNotNull(people, "GlobalDataHolder.getInst…rType.AVATAR_TYPE_PEOPLE)");
                            peopleTarget.addAll(people);
                            List businessTarget = TypeIntrinsics.asMutableList(presenter.avatars);
                            if (businessTarget != null) {
                                List<CynoDex> business = DataStores.getInstance().getCynoDexCache().getCards(AvatarType.AVATAR_TYPE_BUSINESS);
                                Intrinsics.checkExpressionValueIsNotNull(business, "GlobalDataHolder.getInst…ype.AVATAR_TYPE_BUSINESS)");
                                businessTarget.addAll(business);
                                // Filters are loaded only after both card groups are in the list,
                                // so they see the full set.
                                presenter.loadFilters();
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    // Cache not loaded: the community service is asked for this user's cards in
                    // this community. The presenter's AvatarsCallback handles the reply.
                    CommunityService communityManager = presenter.communityManager;
                    String id = communityId;
                    String userId = user.userId;
                    Intrinsics.checkExpressionValueIsNotNull(userId, "user.userId");
                    communityManager.getUserLannoBex(id, userId, (SingleSubscriber) (presenter.new AvatarsCallback()));
                }
            } else {
                // Same rebuild from the cache as in the branch above, for the fixed community id.
                if (DataStores.getInstance().getCynoDexCache().loaded) {
                    List avatars = TypeIntrinsics.asMutableList(presenter.avatars);
                    if (avatars != null) {
                        avatars.clear();
                        List peopleTarget = TypeIntrinsics.asMutableList(presenter.avatars);
                        if (peopleTarget != null) {
                            List<CynoDex> people = DataStores.getInstance().getCynoDexCache().getCards(AvatarType.AVATAR_TYPE_PEOPLE);
                            Intrinsics.checkExpressionValueIsNotNull(people, "GlobalDataHolder.getInst…rType.AVATAR_TYPE_PEOPLE)");
                            peopleTarget.addAll(people);
                            List businessTarget = TypeIntrinsics.asMutableList(presenter.avatars);
                            if (businessTarget != null) {
                                List<CynoDex> business = DataStores.getInstance().getCynoDexCache().getCards(AvatarType.AVATAR_TYPE_BUSINESS);
                                Intrinsics.checkExpressionValueIsNotNull(business, "GlobalDataHolder.getInst…ype.AVATAR_TYPE_BUSINESS)");
                                businessTarget.addAll(business);
                                presenter.loadFilters();
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    // For the fixed community, people avatars are requested from the profile
                    // manager. The callback is built with the same user id and type that the
                    // request uses.
                    ProfileManager profileManager = presenter.profileManager;
                    String userId = user.userId;
                    Intrinsics.checkExpressionValueIsNotNull(userId, "user.userId");
                    AvatarType avatarType = AvatarType.AVATAR_TYPE_PEOPLE;
                    AggregatedCommunityDetailsPresenterImpl owner = presenter;
                    String callbackUserId = user.userId;
                    Intrinsics.checkExpressionValueIsNotNull(callbackUserId, "user.userId");
                    AvatarType callbackAvatarType = AvatarType.AVATAR_TYPE_PEOPLE;
                    profileManager.getAvatars(userId, avatarType, (SingleSubscriber) (owner.new AvatarTypeCallback(callbackUserId, callbackAvatarType)));
                }
            }
        } else {
            // The observed user must not be null.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public CommunityUserObserver(AggregatedCommunityDetailsPresenterImpl presenter, String communityId) {
        this.presenter = presenter;
        this.communityId = communityId;
    }
}
