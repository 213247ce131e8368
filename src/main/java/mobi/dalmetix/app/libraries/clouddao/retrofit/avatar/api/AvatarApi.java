/*
 * Declares the avatar REST endpoints as a Retrofit interface, and Retrofit builds the working
 * client from it at runtime. Each method fills its path placeholders from @Path arguments, adds
 * @Query or @QueryMap arguments to the URL and serialises any @Body object. It returns an RxJava
 * Observable or Single, or a Call for blocking use. Requests and responses use the sibling model
 * classes, whose JSON key names come from their Jackson annotations.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.api;

import retrofit2.http.PUT;

import rx.Observable;
import rx.Single;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarSearchResponseBodyV2;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarSearchRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.EventAvatarsSearchRetrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AvatarApi {

    /**
     * Each path starts with a slash, so it resolves from the host root and any path segment in the
     * base URL is dropped.
     */
    @POST("/v1/users/{id}/avatar")
    Observable<AvatarRetrofit> createAvatar(@Path("id") String id, @Body AvatarRetrofit avatarRetrofit);

    @PUT ("/v1/users/{id}/avatar/{avatar_id}")
    Observable<AvatarRetrofit> updateAvatar(@Path("id") String userId,
                                                     @Path("avatar_id")String avatarId,
                                                     @Body AvatarRetrofit avatarRetrofit);

    @PUT("/v1/users/{id}/avatar/{avatar_id}/livelocation")
    Single<Map<String, Object>> updateAvatarLocationMode(
            @Path("id") String userId,
            @Path("avatar_id") String avatarId,
            @Query("action") String action
    );

    @PUT("/v1/users/{id}/avatar")
    Observable<Map<String, Object>> updateAvatarLocation(@Path("id") String id, @Body Map<String, AvatarRetrofit> map);

    @GET("/v1/users/{user_id}/avatar/{avatar_id}?description=long")
    Single<AvatarRetrofit> getAvatar(@Path("user_id") String userId,
                                               @Path("avatar_id") String avatarId);

    @GET("/4.0/avatars/{avatar_id}?description=long&type=chat")
    Single<AvatarRetrofit> getAvatarForChatByAvatarId(@Path("avatar_id") String avatarId);

    /**
     * The fixed type=share and description=long stay in the template and community_id is appended
     * after them. A null communityId drops that parameter, and the path segment carries a share id
     * rather than an avatar id.
     */
    @GET("/4.0/avatars/{share_id}?description=long&type=share")
    Single<AvatarRetrofit> getAvatarByShareId(@Path("share_id") String shareId, @Query("community_id") String communityId);

    @GET("/4.0/avatars/{avatar_id}")
    Single<AvatarRetrofit> getAvatar(@Path("avatar_id") String avatarId, @Query("community_id") String communityId,
                     @Query("avatar_type") String type, @Query("community") String community);


    @GET("/4.0/avatars")
    Observable<List<AvatarRetrofit>> getAvatars(@Query("user_id") String user_id, @Query("avatar_type") String avatar_type, @Query("req_type") String req_type);

    /**
     * Sends the same request as getAvatars but returns a Call, which the caller runs with a
     * blocking execute() or with enqueue().
     */
    @GET("/4.0/avatars")
    Call<List<AvatarRetrofit>> getAvatarsSync(@Query("user_id") String user_id, @Query("avatar_type") String avatar_type, @Query("req_type") String req_type);

    @DELETE("/v1/users/{id}/avatar/{avatar_id}")
    Observable<Void> deleteAvatar(@Path("id") String userId, @Path("avatar_id") String avatarId);

    /**
     * With encoded = true the keys and values of queryParams go out as given, so the caller must
     * percent-encode them. The response is a TreeMap, so category keys come back in sorted order
     * rather than in server order.
     */
    @POST("/v1/search/avatars")
    Observable<TreeMap<String, List<AvatarRetrofit>>> searchAvatars(@QueryMap(encoded = true) Map<String, String> queryParams, @Body() AvatarSearchRetrofit avatars);

    @POST("/v4/search/avatars")
    Observable<AvatarSearchResponseBodyV2> searchAvatarsV2(@QueryMap(encoded = true) Map<String, String> queryParams, @Body() AvatarSearchRetrofit avatars);

    @POST("/v1/search/eventavatars")
    Observable<AvatarSearchResponseBodyV2> searchEventAvatars(@QueryMap(encoded = true) Map<String, String> queryParams, @Body() EventAvatarsSearchRetrofit avatars);
}
