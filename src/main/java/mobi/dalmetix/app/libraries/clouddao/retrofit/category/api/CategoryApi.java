/*
 * Retrofit service interface for category lookups; Retrofit builds the implementation at runtime,
 * and each method maps to one HTTP request. Most methods return an RxJava 1 Observable, which
 * needs an Rx call adapter on the Retrofit instance. Methods typed on the body emit it directly
 * and signal an error for non-2xx replies. Those wrapped in Response emit the reply whatever its
 * status, so callers must check it themselves. suggestEntityCategories instead returns a plain
 * Call that the caller executes or enqueues.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.category.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.category.model.CategoriesPageRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.category.model.CategorySuggestionsRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofit;

/**
 * Category REST API for Retrofit
 */
public interface CategoryApi {

    /**
     * Paths begin with "/", so Retrofit resolves them from the host root of the base URL and drops
     * any path segment in the base URL; the "/v1" and "/4.0" routes thus share one host.
     */
    @GET("/v1/categories")
    Observable<List<String>> getAllPostCategories(@Query("entity") @NonNull String circleId);

    @GET("/4.0/communities/list/categories")
    Observable<Response<CategorySuggestionsRetrofit>> getAllCategorySuggestions(@Query("community_id") @NonNull String communityId,
                                                                                      @Query("latitude") @NonNull Double lat,
                                                                                      @Query("longitude") @NonNull Double lng,
                                                                                      @Query("avatar_type") @Nullable String mapAvatarType);

    @GET("/4.0/communities/posts/categories")
    Observable<List<String>> getPostTopicsByCommunityId(@Query("community_id") @NonNull String communityId,
                                                              @Query("community") @Nullable String circleId);

    /**
     * The map is written as the request body by the converter configured on the Retrofit instance,
     * each key pointing to an array of strings.
     */
    @POST("/v1/categories/{entity}")
    Observable<List<String>> getAllFromHashCategories(@Path("entity") @NonNull String entity,
                                                            @Body HashMap<String, String[]> categories);

    @GET("/v1/subcategories/{entity}")
    Observable<List<String>> getAllEntitySubCategories(@Path("entity") @NonNull String entity);

    @GET("/v1/categories/{entity}")
    Observable<List<String>> getAllEntityCategories(@Path("entity") @NonNull String entity);

    /**
     * Every entry of options becomes a query parameter; Retrofit rejects a map holding a null key
     * or value with an IllegalArgumentException when the request is built.
     */
    @GET("/v1/suggestions/{entity}")
    Call<List<CategoryRetrofit>> suggestEntityCategories(@Path("entity") @NonNull String entity,
                                                         @QueryMap @NonNull Map<String, String> options);

    @GET("/v1/search/{entity}")
    Observable<List<CategoryRetrofit>> recommendEntityCategories(@Path("entity") @NonNull String entity,
                                                                       @QueryMap @NonNull Map<String, String> options);

    /**
     * Double and Integer arguments are sent in their string forms, so lat 12.5 with offset 20 and
     * size 10 yields latitude=12.5, offset=20 and size=10 in the query string.
     */
    @GET("/4.0/circle/recommend/categories")
    Observable<Response<CategoriesPageRetrofit>> getCommunityCategories(@Query("community") @Nullable String community,
                                                                              @Query("circle_id") @Nullable String circleId,
                                                                              @Query("avatar_type") @Nullable String avatarType,
                                                                              @Query("latitude") @NonNull Double lat,
                                                                              @Query("longitude") @NonNull Double lng,
                                                                              @Query("radius") @NonNull Double radius,
                                                                              @Query("offset") @NonNull Integer offset,
                                                                              @Query("size") @NonNull Integer size,
                                                                              @Query("req_type") @Nullable String reqType);

    /**
     * communityId and community carry no nullability mark; if either is null, its parameter is
     * simply left out of the request.
     */
    @GET("/4.0/communities/recommend/categories")
    Observable<Response<CategoriesPageRetrofit>> getRecommendedCommunityCategories(@Query("community_id") String communityId,
                                                                                         @Query("avatar_type") @Nullable String avatarType,
                                                                                         @Query("latitude") @NonNull Double lat,
                                                                                         @Query("longitude") @NonNull Double lng,
                                                                                         @Query("radius") @NonNull Double radius,
                                                                                         @Query("offset") @NonNull Integer offset,
                                                                                         @Query("size") @NonNull Integer size,
                                                                                         @Query("req_type") @Nullable String reqType,
                                                                                         @Query("community") String community);

    /**
     * Unlike the other location-based methods, latitude and longitude are marked nullable here, so
     * a call without a location sends only user_id, radius and avatar_type.
     */
    @GET("/v1/categories/recommendations")
    Observable<List<String>> getRecommendedCategories(@Query("user_id") @NonNull String userId,
                                                            @Query("latitude") @Nullable Double lat,
                                                            @Query("longitude") @Nullable Double lng,
                                                            @Query("radius") @NonNull Double radius,
                                                            @Query("avatar_type") @NonNull String aType);
}
