package mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.api;

import androidx.annotation.NonNull;

import retrofit2.http.PUT;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofitRequest;

/**
 * Retrofit URL-encodes path values, so a slash inside entity stays one segment rather than adding
 * path levels.
 */
public interface FavoriteApi {

    /**
     * Create favorites belonged entity
     *
     * @param entity
     */
    @POST("/v1/users/{user_id}/{entity}/favorites")
    Observable<Void> addEntityToFavorites(@Path("user_id") @NonNull String entityId,
                                 @Path("entity") @NonNull String entity,
                                 @Body FavoriteRetrofitRequest entities);

    /**
     * Create favorite event
     *
     * @param favoriteEntityRequest
     */
    @POST("/v1/users/{user_id}/events/favorites")
    Observable<Void> addEventToFavorites(@Path("user_id") String user_id,
                                @Body FavoriteRetrofitRequest favoriteEntityRequest);

    /**
     * Create favorites
     *
     * @param favoriteEntityRequest
     */
    @POST("/v2/users/{id}/favorites")
    Observable<Void> addFavorites(@Path("id") String user_id,
                         @Body FavoriteRetrofitRequest favoriteEntityRequest);


    /**
     * list the user's entity favorites
     *
     * @param entityId
     * @param entity
     */
    @GET("/v1/users/{user_id}/{entity}/favorites")
    Observable<List<FavoriteRetrofit>> getEntityFavorites(@Path("user_id") @NonNull String entityId,
                                                 @Path("entity") @NonNull String entity);

    /**
     * list favorites
     * @param userId
     */
    @GET("/v1/users/{id}/favorites")
    Observable<FavoriteRetrofit[][][]> getFavorites(@Path("id") String userId);

    /**
     * list favorites sync
     * @param userId
     */
    @GET("/v1/users/{id}/favorites")
    Call<FavoriteRetrofit[][][]> getFavoritesSync(@Path("id") String userId);

    /**
     * list favorites
     *
     * @param userId
     */
    @GET("/v1/users/{user_id}/favorites")
    Observable<FavoriteRetrofit[][][]> getEventFavorites(@Path("user_id") String userId);


    /**
     * list the user's entity favorites sync
     *
     * @param userId
     * @param entity
     */
    @GET("/v1/users/{user_id}/{entity}/favorites")
    Call<FavoriteRetrofit[][][]> getEntityFavoritesSync(@Path("user_id") @NonNull String userId,
                                                        @Path("entity") @NonNull String entity);
    /**
     * delete favorite
     *
     * @param userId
     * @param favoriteId
     */
    @PUT("/v1/users/{id}/favorites/{favorite_id}")
    Observable<Void> deleteFavorite(@Path("id") String userId, @Path("favorite_id") String favoriteId);

    /**
     * delete favorite event
     *
     * @param userId
     * @param favoriteId
     */
    @PUT("/v1/users/{user_id}/favorites/{favorite_id}")
    Observable<Void> deleteEventFavorite(@Path("user_id") String userId, @Path("favorite_id") String favoriteId);
    /**
     * delete favorite belonged entity
     *
     * @param entityId
     * @param entity
     * @param favoriteId
     */
    @PUT("/v1/users/{user_id}/{entity}/favorites/{favorite_id}")
    Observable<Void> deleteEntityFavorite(@Path("user_id") @NonNull String entityId,
                                 @Path("entity") @NonNull String entity,
                                 @Path("favorite_id") @NonNull String favoriteId);
}
