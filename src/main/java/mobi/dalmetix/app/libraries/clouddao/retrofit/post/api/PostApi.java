/*
 * Declares the Retrofit endpoints for posts: single-post lookups, filtered listings, create and
 * delete, searches, likes and stats. Each call returns an RxJava 1 Single that emits the decoded
 * body once, or signals an error for a non-2xx reply. likePost and unlikePost instead wrap the
 * body in a Response, so callers can read the HTTP status without it becoming an error. Every path
 * starts with a slash, so Retrofit resolves it against the host root of the base URL.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.post.api;

import androidx.annotation.NonNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Single;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.SearchByCategoryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRecommendationResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostSearchQueryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostSearchResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostUserRetrofit;

public interface PostApi {

  @DELETE("/v1/posts/{post_id}")
  Single<Void> deletePost(@Path("post_id") @NonNull String postId);

  /**
   * Because encoded is true, map values are sent exactly as given, so callers must percent-encode
   * them first. A null map or a null value makes Retrofit throw IllegalArgumentException.
   */
  @GET("/4.0/posts/{share_id}")
  Single<PostRetrofit> getPostByShareId(@Path("share_id") String shareId, @QueryMap(encoded = true) Map<String, String> params);

  @GET("/4.0/posts/{post_id}")
  Single<PostRetrofit> getPost(@Path("post_id") @NonNull String postId);

  /**
   * Uses the same path as the GET recommendPosts overload and differs only in reading the body as
   * a JSON array of posts.
   */
  @GET("/4.0/posts")
  Single<List<PostRetrofit>> getPostsByEntity(@QueryMap(encoded = true) Map<String, String> params);

  @GET("/4.0/posts")
  Single<PostRecommendationResponse> recommendPosts(@QueryMap(encoded = true) Map<String, String> params);

  /**
   * Retrofit drops a null query value, which would request /v1/posts with no filter, so the id
   * must be present. The same holds for the avatar and event variants.
   */
  @GET("/v1/posts")
  Single<List<PostRetrofit>> getPostsByUserId(@Query("user_id") @NonNull String userId);

  @GET("/v1/posts")
  Single<List<PostRetrofit>> getPostsByAvatarId(@Query("avatar_id") @NonNull String avatarId);

  @GET("/v1/posts")
  Single<List<PostRetrofit>> getPostsByEventId(@Query("event_id") @NonNull String eventId);

  @POST("/4.0/posts")
  Single<PostRetrofit> createPost(@Body PostRetrofit post);

  /**
   * Overloads the GET recommendPosts. The body list is serialized as a JSON array of query
   * objects, and each one omits its null fields.
   */
  @POST("/4.0/communities/search/posts")
  Single<PostRecommendationResponse> recommendPosts(@QueryMap(encoded = true) Map<String, String> queryMap, @Body List<PostSearchQueryRetrofit> queries);

  @POST("/4.0/circle/search/posts")
  Single<PostRecommendationResponse> fetchCommunityPosts(@QueryMap(encoded = true) Map<String, String> queryMap, @Body List<PostSearchQueryRetrofit> queries);

  @POST("/v2/search/posts")
  Single<PostSearchResponse> searchPosts(@QueryMap(encoded = true) Map<String, String> queryParams, @Body SearchByCategoryRetrofit searchQuery);

  /**
   * A null communityId is left out of the URL. The body names the user and avatar doing the like.
   */
  @POST("/4.0/posts/{post_id}/likes")
  Single<Response<Map<String, String>>> likePost(@Path("post_id") String postId, @Query("community_id") String communityId, @Body PostUserRetrofit avatar);

  // DELETE with a request body needs the generic HTTP annotation
  @HTTP(method = "DELETE", path = "/4.0/posts/{post_id}/likes", hasBody = true)
  Single<Response<Map<String, String>>> unlikePost(@Path("post_id") String postId, @Body PostUserRetrofit avatar);

  @GET("/4.0/posts/{post_id}/likes")
  Single<List<AvatarRetrofit>> getPostLikes(@Path("post_id") String postId);

  @GET("/4.0/posts/stats")
  Single<List<Map<String, String>>> getPostStatsByEntity(@QueryMap(encoded = true) Map<String, String> params);

}
