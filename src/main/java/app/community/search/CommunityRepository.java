/*
 * Declares the data operations behind the community tasks. Most methods return an RxJava Single
 * that delivers one result or an error. The two suggestion lookups return plain lists instead, so
 * they run in the caller's thread. Most tasks in this package wrap one method each: they store the
 * call's arguments in fields and call the method from buildUseCase().
 */
package app.community.search;

import rx.Single;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.AdminActionResponse;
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
 * Repository for community operations
 */

public interface CommunityRepository {

    Single<List<CommunitySection>> getCommunitySections();

    Single<CommunityMembers> getCommunityMembers(String community);

    /**
     * radius is a primitive int, while rangeMin and rangeMax are boxed, so a caller can pass null
     * for either range bound but not for radius. CommunitySearchTask passes its limit as radius.
     */
    Single<CommunitySearchResponse> searchCommunities(String suggestion, double latitude, double longitude, int radius, Integer rangeMin, Integer rangeMax, String query);

    Single<Map<String, String>> getAvatarMap(String communityId, String avatarCommand, AvatarType stateType);

    Single<Map<String, String>> getAvatarMapForLocation(String communityId, String avatarId, AvatarType stateType, Location location, String extra);

    Single<List<CynoDex>> getLannoBex(String communityId, AvatarType avatarType);

    /**
     * CommunityByIdTask passes its includeHidden flag as idsPrecision.
     */
    Single<Community> getCommunity(String communityId, Location location, boolean idsPrecision);

    Single<CommunityAvatarSearchResult> searchAvatars(List<AvatarSearchParams> incList, String excList, Location location, double precision, boolean idsPrecision, int radius, String pagingKey);

    Single<Object> updateCommunity(Community community);

    Single<AdminActionResponse> performAdminAction(CommunityMember communityMember, String actionType, String community);

    Single<List<CommunityPopup>> getCommunityPopups(Location location);

    /**
     * This method returns its list directly instead of a Single, unlike most methods here.
     */
    List<CommunitySuggestion> getCommunitySuggestions(double latitude, double longitude, String query);

    /**
     * Like getCommunitySuggestions, this returns its list directly; radius is boxed here, so a
     * caller can pass null.
     */
    List<AvatarSearchSuggestion> getAvatarSearchSuggestions(String communityId, String query, AvatarSearchParams includes, Location location, Integer radius);

    Single<AvatarsCheck> getAvatarsCheck(String contactsId);

    /**
     * LannoBexTask calls this method, while AvatarLannoBexTask calls getLannoBex; both yield lists
     * of CynoDex.
     */
    Single<List<CynoDex>> getAvatarByCommunityId(String communityId, String userId);

    Single<HomeTabsResponse> getHomeTabsResponse();

    Single<CommunitySearchResponse> searchForCommunity(double latitude, double longitude, String query, String cookies);
}
