/*
 * Declares the community operations the app can request: home tabs and sections, community search
 * and lookup, joining, member and avatar queries, popups, admin status changes and an avatar
 * check. Only getCommunitySuggestions and searchAvatarSuggestions hand back their result as the
 * call's value. Every other operation delivers its result later through its subscriber argument,
 * so the caller must keep that subscriber until it is called. cancelRequests is the one call meant
 * to stop work already started through the service.
 */
package app.community;

import rx.SingleSubscriber;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.AdminActionResponse;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarSearchParams;
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.AvatarsCheck;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.CommunityAvatarSearchResult;
import mobi.dalmetix.app.domain.models.CommunityMember;
import mobi.dalmetix.app.domain.models.CommunityMembers;
import mobi.dalmetix.app.domain.models.CommunityPopup;
import mobi.dalmetix.app.domain.models.CommunitySearchResponse;
import mobi.dalmetix.app.domain.models.CommunitySection;
import mobi.dalmetix.app.domain.models.CommunitySuggestion;
import mobi.dalmetix.app.domain.models.HomeTabsResponse;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.CynoDex;

/**
 * Contract for community data. Most methods return nothing and hand their result to the SingleSubscriber
 * argument, so callers must not expect a value on return.
 */
public interface CommunityService {

    void getHomeTabs(SingleSubscriber<? super HomeTabsResponse> subscriber);

    void getCommunitySections(SingleSubscriber<? super List<CommunitySection>> subscriber);

    void getAvatar(String avatarId, SingleSubscriber<? super Avatar> subscriber);

    /**
     * The int and the two Integer values are passed on by position, and the implementation names
     * them pageSize, offset and limit, so callers must keep this order. The subscriber is not the
     * last argument here because queryString follows it.
     */
    void searchCommunitiesByType(String type, double latitude, double longitude, int query,
                                 Integer radius, Integer pageSize, SingleSubscriber<? super CommunitySearchResponse> communitySearchResponse,
                                 String queryString);

    void getCommunityMembers(String communityId, SingleSubscriber<? super CommunityMembers> subscriber);

    /**
     * Returns the suggestions as the call's value, with no subscriber involved.
     */
    List<CommunitySuggestion> getCommunitySuggestions(String query, Location location);

    /**
     * Stops work already started through this service; the implementation decides which operations
     * it covers.
     */
    void cancelRequests();

    /**
     * The boolean is passed on unchanged to the lookup, and the implementation does not require
     * location to be non-null.
     */
    void getCommunity(String communityId, Location location, boolean freePlanSearch,
                      SingleSubscriber<? super Community> communitySubscriber);

    /**
     * Delivers a list of CynoDex entries for one user in one community.
     */
    void getUserLannoBex(String communityId, String userId,
                              SingleSubscriber<? super List<CynoDex>> onAvatarsLoadedSubscriber);

    /**
     * The result arrives as a string-to-string map. role comes after the subscriber and is the
     * only argument the implementation does not require.
     */
    void joinCommunityByAvatar(String communityId, String avatarId, Location userLocation,
                               AvatarType avatarType, SingleSubscriber<? super Map<String, String>>
                                       connectProfileSubscriber, String role);

    /**
     * nextPageToken follows the subscriber and is passed on with the other search values. The
     * radius is a double, while the page size is an int.
     */
    void searchCommunityAvatars(List<AvatarSearchParams> params, String communityId,
                                Location communityLocation, double communityRadius, boolean onlyOnline,
                                int pageSize, SingleSubscriber<? super CommunityAvatarSearchResult> searchSubscriber,
                                String nextPageToken);

    /**
     * Returns its list directly, like getCommunitySuggestions. distance is a boxed Integer, and
     * the implementation checks only communityId for null.
     */
    List<AvatarSearchSuggestion> searchAvatarSuggestions(String communityId,
                                                         String query, AvatarSearchParams avatarSearchParams, Location communityLocation,
                                                         Integer distance);

    /**
     * Delivers a string-to-string map for one avatar in a community, and the implementation
     * requires all four arguments.
     */
    void getAvatarChatData(String communityId, String avatarId, AvatarType avatarType,
                           SingleSubscriber<? super Map<String, String>> profileSubscriber);

    void getMembersByAvatarType(String communityId, AvatarType avatarType,
                                SingleSubscriber<? super List<CynoDex>> membersSubscriber);

    void getCommunityPopups(Location location, SingleSubscriber<? super List<CommunityPopup>>
            popupSubscriber);

    /**
     * actionType is a plain string that names the admin action, and the member is passed as a
     * whole object rather than as an id.
     */
    void changeMemberStatus(CommunityMember profileAvatar, String actionType, String communityId,
                            SingleSubscriber<? super AdminActionResponse> subscriber);

    /**
     * Takes a radius and one coordinate named lat, plus a category and query text that the
     * implementation requires.
     */
    void searchCommunities(double radius, double lat, String category, String query,
                           SingleSubscriber<? super CommunitySearchResponse> searchSubscriber);

    /**
     * The result type is Object, so the subscriber receives an untyped value.
     */
    void requestToJoinCommunity(Community community,
                                SingleSubscriber<? super Object> resultCallback);

    /**
     * The implementation requires only the subscriber and passes communityId on even when it is
     * null.
     */
    void checkCommunityHasAvatars(String communityId, SingleSubscriber<? super AvatarsCheck> subscriber);
}
