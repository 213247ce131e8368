/*
 * Serves community lookups, member and avatar searches, admin actions and community updates by
 * forwarding each call to the cloud community store. Most calls add retry(3) and then convert the
 * cloud Observable to a Single through the private asSingle helper. getAvatarsCheck and
 * searchForCommunity convert without retrying, and the two suggestion methods return plain lists
 * straight from the cloud store. The membership disk store is used by only one method,
 * getAvatarMapForLocation, which deletes a local membership record built from the map it receives.
 */
package app.community.data

import app.community.search.CommunityRepository
import app.data.cloud.CommunityCloudDao
import app.data.dao.CommunityMembershipStore
import mobi.dalmetix.app.domain.models.AdminActionResponse
import mobi.dalmetix.app.domain.models.AvatarSearchParams
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.AvatarsCheck
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunityAvatarSearchResult
import mobi.dalmetix.app.domain.models.CommunityMember
import mobi.dalmetix.app.domain.models.CommunityMembers
import mobi.dalmetix.app.domain.models.CommunityMembership
import mobi.dalmetix.app.domain.models.CommunityPopup
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.CommunitySuggestion
import mobi.dalmetix.app.domain.models.HomeTabsResponse
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.CynoDex
import rx.Single
import rx.Observable

class CommunityRepositoryImpl(
    val communityCloudDao: CommunityCloudDao,
    val communityMembershipDiskDao: CommunityMembershipStore,
) : CommunityRepository {

    override fun getCommunitySections(): Single<List<CommunitySection>> {
        // retry(3) resubscribes after each error up to three times, so a failure reaches the
        // caller only after four subscriptions in total. asSingle uses toSingle, which fails if
        // the stream ends without a value or emits more than one.
        return communityCloudDao.communitySections.retry(3).asSingle()
    }

    override fun getAvatarsCheck(communityId: String?): Single<AvatarsCheck> {
        // This call has no retry, so the first cloud error reaches the subscriber.
        return communityCloudDao.getAvatarsCheck(communityId).asSingle()
    }

    override fun getAvatarByCommunityId(
        communityId: String,
        userId: String,
    ): Single<List<CynoDex>> {
        return communityCloudDao.getAvatarByCommunityId(communityId, userId).retry(3).asSingle()
    }

    override fun getHomeTabsResponse(): Single<HomeTabsResponse> {
        return communityCloudDao.homeTabsResponse.retry(3).asSingle()
    }

    override fun searchForCommunity(
        latitude: Double,
        longitude: Double,
        communityType: String,
        community: String?,
    ): Single<CommunitySearchResponse> {
        // This call also has no retry, unlike searchCommunities.
        return communityCloudDao.searchForCommunity(latitude, longitude, communityType, community).asSingle()
    }

    override fun searchCommunities(
        search_type: String?,
        latitude: Double,
        longitude: Double,
        radius: Int,
        limit: Int?,
        offset: Int?,
        community: String?,
    ): Single<CommunitySearchResponse> {
        return communityCloudDao.searchCommunities(search_type,
                latitude,
                longitude,
                radius,
                limit,
                offset,
                community).retry(3).asSingle()
    }

    override fun getCommunity(
        communityId: String,
        location: Location?,
        byShareId: Boolean,
    ): Single<Community> {
        // byShareId decides whether communityId is looked up as a share id or as the community id
        // itself, and both lookups retry the same way.
        return if (byShareId) {
            communityCloudDao.getCommunityByShareId(communityId, location).retry(3).asSingle()
        } else {
            communityCloudDao.getCommunityById(communityId, location).retry(3).asSingle()
        }
    }

    override fun getCommunitySuggestions(
        latitude: Double,
        longitude: Double,
        charSequence: String,
    ): List<CommunitySuggestion> {
        // This returns the list directly rather than a stream, so it runs on the caller's thread.
        return communityCloudDao.getCommunitySuggestions(latitude, longitude, charSequence)
    }

    override fun searchAvatars(
        searchParams: List<AvatarSearchParams>,
        communityId: String?,
        location: Location,
        radius: Double,
        exact: Boolean,
        size: Int,
        community: String?,
    ): Single<CommunityAvatarSearchResult> {
        return communityCloudDao.searchAvatars(searchParams,
                communityId,
                location,
                radius,
                exact,
                size,
                community).retry(3).asSingle()
    }

    override fun getAvatarMapForLocation(
        communityId: String,
        avatarId: String,
        avatarType: AvatarType,
        location: Location,
        community: String?,
    ): Single<Map<String, String>> {
        // Each map the cloud returns triggers the deletion of a local CommunityMembership built
        // from communityId, avatarId and the map's "status" value read as an Int. For example,
        // {"status":"2"} deletes the membership with status 2, and a missing key uses 0. A
        // non-numeric status throws inside doOnNext and fails the Single. Because doOnNext sits
        // after retry(3), a failure in that step is not retried.
        return communityCloudDao.getAvatarMapForLocation(communityId,
                avatarId,
                avatarType,
                location,
                community)
                .retry(3)
                .doOnNext { m: Map<String, String> ->
                    communityMembershipDiskDao.delete(CommunityMembership(communityId,
                            avatarId,
                            m["status"]?.toInt() ?: 0))
                }.asSingle()
    }

    override fun getAvatarSearchSuggestions(
        communityId: String,
        query: String?,
        params: AvatarSearchParams?,
        location: Location?,
        radius: Int?,
    ): List<AvatarSearchSuggestion> {
        // Like getCommunitySuggestions, this returns synchronously with no retry.
        return communityCloudDao.getAvatarSearchSuggestions(communityId,
                query,
                params,
                location,
                radius)
    }

    override fun getAvatarMap(
        communityId: String,
        avatarId: String,
        avatarType: AvatarType,
    ): Single<Map<String, String>> {
        // Unlike getAvatarMapForLocation, this touches no local membership record.
        return communityCloudDao.getAvatarMap(communityId, avatarId, avatarType).retry(3).asSingle()
    }

    override fun getLannoBex(
        communityId: String,
        avatarType: AvatarType,
    ): Single<List<CynoDex>> {
        return communityCloudDao.getLannoBex(communityId, avatarType).retry(3).asSingle()
    }

    override fun getCommunityMembers(community: String): Single<CommunityMembers> {
        return communityCloudDao.getCommunityMembers(community).retry(3).asSingle()
    }

    override fun performAdminAction(
        communityMember: CommunityMember,
        actionType: String,
        community: String,
    ): Single<AdminActionResponse> {
        // The admin action request is resubscribed on error with the same retry(3) as the read
        // calls.
        return communityCloudDao.performAdminAction(communityMember, actionType, community).retry(3).asSingle()
    }

    override fun updateCommunity(community: Community): Single<Any> {
        // The update result is typed as Any, so callers get no specific response type.
        return communityCloudDao.updateCommunity(community).retry(3).asSingle()
    }

    override fun getCommunityPopups(location: Location): Single<List<CommunityPopup>> {
        return communityCloudDao.getCommunityPopups(location).retry(3).asSingle()
    }

    // Each cloud stream emits one value; callers take it as a Single.
    private fun <T> Observable<T>.asSingle(): Single<T> = toSingle()
}
