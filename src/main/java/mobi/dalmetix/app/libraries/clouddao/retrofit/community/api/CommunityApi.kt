package mobi.dalmetix.app.libraries.clouddao.retrofit.community.api

import f0.b
import f0.n
import f0.t.a
import f0.t.f
import f0.t.m
import f0.t.q_2
import f0.t.r
import f0.t.s_2
import g0.w_2

import java.util.HashMap

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchQueryRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchSuggestionRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarsCheckRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityAvatarSearchResultRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CynoDexRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.AdminActionResponseRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunitiesSectionRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityMembersRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityPopupRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityResponseRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunitySuggestionRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.HomeTabsResponseRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.JoinCommunityRequestRetrofit

/**
 * Community, circle, avatar and home-tab calls. A placeholder in braces in a path is always paired
 * with a q_2 argument of the same name, so rename both together.
 */
interface CommunityApi {

    @f("/4.0/list/circles")
    fun getCommunityCircles(
        @r("community") community: String,
        @r("latitude") latitude: Double?,
        @r("longitude") longitude: Double?,
        @r("type") type: String,
        @r("mycircles") mycircles: Boolean?
    ): w_2<CommunityResponseRetrofit>

    @f("/4.0/suggestions/b2bcommunities")
    fun searchForCommunity(
        @r("latitude") latitude: Double,
        @r("longitude") longitude: Double,
        @r("community_type") communityType: String,
        @r("q") query: String
    ): w_2<CommunityResponseRetrofit>

    /**
     * The {community} placeholder matches the q_2 name here, while the parameter is called
     * communityTag. The body is a free-form map, not JoinCommunityRequestRetrofit as in
     * joinCommunityByAvatarId.
     */
    @m("/4.0/{community}/joinb2bcommunity")
    fun joinCommunity(
        @q_2("community") communityTag: String,
        @a body: Map<String, Any?>
    ): w_2<Any?>

    @f("/4.0/community/{community_tag}/members")
    fun getCommunityMembers(
        @q_2("community_tag") communityTag: String,
        @r("member_type") memberType: Int?
    ): w_2<n<CommunityMembersRetrofit>>

    /**
     * The body is typed HashMap, not Map, so callers must pass a HashMap.
     */
    @m("/4.0/{community_tag}/changeb2bmemberstatus")
    fun changeCommunityMemberStatus(
        @q_2("community_tag") community_tag: String,
        @a body: HashMap<String, Any?>
    ): w_2<n<AdminActionResponseRetrofit>>

    @f("/4.0/list/popups")
    fun getCommunityPopup(
        @r("latitude") latitude: Double,
        @r("longitude") longitude: Double
    ): w_2<List<CommunityPopupRetrofit>>

    @f("4.0/suggestions/communities")
    fun getCommunitySuggestions(
        @r("latitude") latitude: Double,
        @r("longitude") longitude: Double,
        @r("q") query: String
    ): b<List<CommunitySuggestionRetrofit>>

    /**
     * Shares its path with getCommunityByShareId. Only the fixed type=share query written into
     * that path tells the two apart.
     */
    @f("/4.0/communities/{community_id}")
    fun getCommunityById(
        @q_2("community_id") communityId: String,
        @r("latitude") latitude: Double?,
        @r("longitude") longitude: Double?,
    ): w_2<CommunityRetrofit>

    /**
     * Here the id in the path is a share id, marked by the fixed type=share query.
     */
    @f("/4.0/communities/{share_id}?type=share")
    fun getCommunityByShareId(
        @q_2("share_id") shareId: String,
        @r("latitude") latitude: Double?,
        @r("longitude") longitude: Double?
    ): w_2<CommunityRetrofit>

    @f0.t.n("/4.0/avatars/{avatar_id}/removemember")
    fun removeCommunityMemberById(
            @q_2("avatar_id") avatarId: String,
            @a body: Map<String, String>
    ): w_2<Map<String, String>>

    /**
     * Takes the same request type as joinCommunityByAvatarId.
     */
    @f0.t.n("/4.0/avatars/{avatar_id}/leavecommunity")
    fun leaveCommunityByAvatarId(
        @q_2("avatar_id") avatarId: String,
        @a request: JoinCommunityRequestRetrofit
    ): w_2<Map<String, String>>

    @m("/4.0/avatars/{avatar_id}/joincommunity")
    fun joinCommunityByAvatarId(
        @q_2("avatar_id") avatarId: String,
        @a request: JoinCommunityRequestRetrofit
    ): w_2<Map<String, String>>

    @f("/4.0/avatarcheck")
    fun communityHasAvatar(
        @r("community") communityId: String
    ): w_2<AvatarsCheckRetrofit>

    /**
     * userId is nullable and communityId is not.
     */
    @f("/4.0/avatars")
    fun getAvatarByCommunityId(
        @r("community_id") communityId: String,
        @r("user_id") userId: String?,
    ): w_2<n<List<CynoDexRetrofit>>>

    @f("/4.0/communities/{community_id}/members")
    fun getCommunitiesAvatarsByAvatarType(
        @q_2("community_id") communityId: String,
        @r("avatar_type") avatarType: String?
    ): w_2<n<List<CynoDexRetrofit>>>

    @f("/4.0/recommend/communities")
    fun getCommunitiesByType(
        @r("user_id") userId: String,
        @r("latitude") latitude: Double,
        @r("longitude") longitude: Double,
        @r("type") type: Int,
        @r("size") size: Int?,
        @r("offset") offset: Int?,
        @r("community") tag: String?
    ): w_2<CommunityResponseRetrofit>

    @f("/4.0/sections/communities")
    fun getCommunitiesSections(): w_2<List<CommunitiesSectionRetrofit>>

    /**
     * The filter keys come from options and the query list goes in the body. This matches
     * searchCircleAvatars except for the path.
     */
    @m("/4.0/communities/search/avatars")
    fun searchCommunityAvatars(
        @s_2 options: Map<String, String>,
        @a queries: Array<AvatarSearchQueryRetrofit>
    ): w_2<n<CommunityAvatarSearchResultRetrofit>>

    @f("/4.0/communities/suggestions/avatars")
    fun getCommunityAvatarSuggestions(
        @r("community_id") communityId: String,
        @r("q") query: String,
        @s_2 options: Map<String, String>,
        @r("latitude") latitude: Double?,
        @r("longitude") longitude: Double?,
        @r("size") size: Int?
    ): b<List<AvatarSearchSuggestionRetrofit>>

    /**
     * Same shape as getCommunityAvatarSuggestions plus a required circleId. Here the community id
     * is nullable.
     */
    @f("/4.0/circle/suggestions/avatars")
    fun getCircleAvatarSuggestions(
        @r("community") communityId: String?,
        @r("circle_id") circleId: String,
        @r("q") query: String,
        @s_2 options: Map<String, String>,
        @r("latitude") latitude: Double?,
        @r("longitude") longitude: Double?,
        @r("size") size: Int?
    ): b<List<AvatarSearchSuggestionRetrofit>>

    @m("/4.0/circle/search/avatars")
    fun searchCircleAvatars(
        @s_2 options: Map<String, String>,
        @a queries: Array<AvatarSearchQueryRetrofit>
    ): w_2<n<CommunityAvatarSearchResultRetrofit>>

    @f("/4.0/home/tabs")
    fun getHomeTabsResponse(): w_2<HomeTabsResponseRetrofit>
}
