/*
 * Declares the Retrofit endpoints for communities: listing and searching them, joining and
 * leaving, member lists and admin status changes, popups, avatar lookups and searches, and the
 * home tabs. Retrofit builds the implementation from the annotations, so each argument becomes a
 * path segment, a query parameter or a JSON body, and a nullable query argument is left out of the
 * URL when it is null. Most methods return RxJava 1 Singles that emit one reply. Those wrapped in
 * Response deliver non-2xx replies as values instead of errors, and the suggestion methods return
 * Calls that send nothing until executed or enqueued.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.community.api

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import rx.Single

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

interface CommunityApi {

    /**
     * Only community and type are always sent; a null latitude, longitude or mycircles drops that
     * parameter, and a Boolean is written as true or false.
     */
    @GET("/4.0/list/circles")
    fun getCommunityCircles(
        @Query("community") community: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("type") type: String,
        @Query("mycircles") mycircles: Boolean?
    ): Single<CommunityResponseRetrofit>

    @GET("/4.0/suggestions/b2bcommunities")
    fun searchForCommunity(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("community_type") communityType: String,
        @Query("q") query: String
    ): Single<CommunityResponseRetrofit>

    @POST("/4.0/{community}/joinb2bcommunity")
    fun joinCommunity(
        @Path("community") communityTag: String,
        @Body body: @JvmSuppressWildcards Map<String, Any?>
    ): Single<Any?>

    /**
     * Because of the Response wrapper, a 4xx or 5xx reply still arrives as a success, so callers
     * must check isSuccessful before reading the body.
     */
    @GET("/4.0/community/{community_tag}/members")
    fun getCommunityMembers(
        @Path("community_tag") communityTag: String,
        @Query("member_type") memberType: Int?
    ): Single<Response<CommunityMembersRetrofit>>

    @POST("/4.0/{community_tag}/changeb2bmemberstatus")
    fun changeCommunityMemberStatus(
        @Path("community_tag") community_tag: String,
        @Body body: HashMap<String, Any?>
    ): Single<Response<AdminActionResponseRetrofit>>

    @GET("/4.0/list/popups")
    fun getCommunityPopup(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Single<List<CommunityPopupRetrofit>>

    /**
     * Unlike its neighbours this path has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root.
     */
    @GET("4.0/suggestions/communities")
    fun getCommunitySuggestions(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("q") query: String
    ): Call<List<CommunitySuggestionRetrofit>>

    @GET("/4.0/communities/{community_id}")
    fun getCommunityById(
        @Path("community_id") communityId: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Single<CommunityRetrofit>

    /**
     * The static type=share query stays in the path and the other parameters are appended after
     * it, so shareId "abc" with latitude 1.0 and longitude 2.0 requests
     * /4.0/communities/abc?type=share&latitude=1.0&longitude=2.0.
     */
    @GET("/4.0/communities/{share_id}?type=share")
    fun getCommunityByShareId(
        @Path("share_id") shareId: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Single<CommunityRetrofit>

    @retrofit2.http.PUT("/4.0/avatars/{avatar_id}/removemember")
    fun removeCommunityMemberById(
            @Path("avatar_id") avatarId: String,
            @Body body: Map<String, String>
    ): Single<Map<String, String>>

    /**
     * Leaving uses the same request body type as joining below; the two differ only in verb, PUT
     * here and POST there, and in the last path segment.
     */
    @retrofit2.http.PUT("/4.0/avatars/{avatar_id}/leavecommunity")
    fun leaveCommunityByAvatarId(
        @Path("avatar_id") avatarId: String,
        @Body request: JoinCommunityRequestRetrofit
    ): Single<Map<String, String>>

    @POST("/4.0/avatars/{avatar_id}/joincommunity")
    fun joinCommunityByAvatarId(
        @Path("avatar_id") avatarId: String,
        @Body request: JoinCommunityRequestRetrofit
    ): Single<Map<String, String>>

    @GET("/4.0/avatarcheck")
    fun communityHasAvatar(
        @Query("community") communityId: String
    ): Single<AvatarsCheckRetrofit>

    /**
     * A null userId drops user_id, leaving community_id as the only filter sent.
     */
    @GET("/4.0/avatars")
    fun getAvatarByCommunityId(
        @Query("community_id") communityId: String,
        @Query("user_id") userId: String?,
    ): Single<Response<List<CynoDexRetrofit>>>

    @GET("/4.0/communities/{community_id}/members")
    fun getCommunitiesAvatarsByAvatarType(
        @Path("community_id") communityId: String,
        @Query("avatar_type") avatarType: String?
    ): Single<Response<List<CynoDexRetrofit>>>

    /**
     * size and offset page through the results and are omitted when null, as is the community tag.
     */
    @GET("/4.0/recommend/communities")
    fun getCommunitiesByType(
        @Query("user_id") userId: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("type") type: Int,
        @Query("size") size: Int?,
        @Query("offset") offset: Int?,
        @Query("community") tag: String?
    ): Single<CommunityResponseRetrofit>

    @GET("/4.0/sections/communities")
    fun getCommunitiesSections(): Single<List<CommunitiesSectionRetrofit>>

    /**
     * Every options entry is added as a query parameter, and the array of queries is sent as a
     * JSON array body.
     */
    @POST("/4.0/communities/search/avatars")
    fun searchCommunityAvatars(
        @QueryMap options: Map<String, String>,
        @Body queries: Array<AvatarSearchQueryRetrofit>
    ): Single<Response<CommunityAvatarSearchResultRetrofit>>

    /**
     * The options entries are added alongside the fixed parameters; a key matching a fixed name
     * such as q adds a second parameter rather than replacing the first.
     */
    @GET("/4.0/communities/suggestions/avatars")
    fun getCommunityAvatarSuggestions(
        @Query("community_id") communityId: String,
        @Query("q") query: String,
        @QueryMap options: Map<String, String>,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("size") size: Int?
    ): Call<List<AvatarSearchSuggestionRetrofit>>

    /**
     * Here the community is optional while circle_id and q are always sent.
     */
    @GET("/4.0/circle/suggestions/avatars")
    fun getCircleAvatarSuggestions(
        @Query("community") communityId: String?,
        @Query("circle_id") circleId: String,
        @Query("q") query: String,
        @QueryMap options: Map<String, String>,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("size") size: Int?
    ): Call<List<AvatarSearchSuggestionRetrofit>>

    @POST("/4.0/circle/search/avatars")
    fun searchCircleAvatars(
        @QueryMap options: Map<String, String>,
        @Body queries: Array<AvatarSearchQueryRetrofit>
    ): Single<Response<CommunityAvatarSearchResultRetrofit>>

    @GET("/4.0/home/tabs")
    fun getHomeTabsResponse(): Single<HomeTabsResponseRetrofit>
}
