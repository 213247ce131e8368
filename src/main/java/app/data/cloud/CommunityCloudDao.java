/*
 * Declares the community reads and writes of the REST API: sections, home tabs, searches, single
 * communities, members, avatar maps and popups. Every method returns an Observable except the two
 * suggestion lookups, which return a plain List. Those two therefore finish their work on the
 * calling thread before returning, while the others leave it to the caller to choose where the
 * stream runs.
 */
package app.data.cloud;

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
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.domain.models.HomeTabsResponse;
import mobi.dalmetix.app.domain.models.Location;

import rx.Observable;

/**
 * The communities of the REST API as the community repository reads them (CommunityRepositoryImpl);
 * app.cloud.community.CommunityDataSource is the Retrofit implementation.
 */
public interface CommunityCloudDao {
    Observable<List<CommunitySection>> getCommunitySections();

    Observable<AvatarsCheck> getAvatarsCheck(String communityId);

    Observable<List<CynoDex>> getAvatarByCommunityId(String communityId, String userId);

    Observable<HomeTabsResponse> getHomeTabsResponse();

    /**
     * Takes a coordinate pair, the community type as text and a query, while searchCommunities
     * takes the type as an int.
     */
    Observable<CommunitySearchResponse> searchForCommunity(double latitude, double longitude, String communityType, String query);

    /**
     * size and offset are boxed Integers, so either may be passed as null. type is a plain int and
     * cannot be null.
     */
    Observable<CommunitySearchResponse> searchCommunities(String userId, double latitude, double longitude, int type,
                                                          Integer size, Integer offset, String community);

    Observable<Community> getCommunityById(String communityId, Location location);

    /**
     * Takes the same location as getCommunityById but identifies the community by a share id
     * instead of its id.
     */
    Observable<Community> getCommunityByShareId(String shareId, Location location);

    /**
     * Returns its list directly rather than as a stream, so the caller waits for it on its own
     * thread.
     */
    List<CommunitySuggestion> getCommunitySuggestions(double latitude, double longitude, String query);

    /**
     * radius is a double and size a plain int here, with exact as a flag passed alongside the list
     * of search params.
     */
    Observable<CommunityAvatarSearchResult> searchAvatars(List<AvatarSearchParams> searchParams, String communityId, Location location,
                                                          double radius, boolean exact, int size, String community);

    Observable<Map<String, String>> getAvatarMapForLocation(String communityId, String avatarId, AvatarType avatarType,
                                                            Location location, String community);

    /**
     * Synchronous like getCommunitySuggestions. radius here is a nullable Integer, unlike the
     * double radius of searchAvatars.
     */
    List<AvatarSearchSuggestion> getAvatarSearchSuggestions(String communityId, String query, AvatarSearchParams params,
                                                            Location location, Integer radius);

    /**
     * Takes the same first three arguments as getAvatarMapForLocation but no location or
     * community, and yields the same string-to-string map.
     */
    Observable<Map<String, String>> getAvatarMap(String communityId, String avatarId, AvatarType avatarType);

    Observable<List<CynoDex>> getLannoBex(String communityId, AvatarType avatarType);

    Observable<CommunityMembers> getCommunityMembers(String community);

    Observable<AdminActionResponse> performAdminAction(CommunityMember communityMember, String actionType, String community);

    /**
     * Yields an untyped Object, so callers get no typed reply to read.
     */
    Observable<Object> updateCommunity(Community community);

    Observable<List<CommunityPopup>> getCommunityPopups(Location location);
}
