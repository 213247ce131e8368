/*
 * Retrofit endpoints for claiming an entity by type and id, and for reading or posting a claim on
 * a user's avatar, each giving one ClaimRetrofit through an RxJava Single.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.claim.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Single;

import mobi.dalmetix.app.libraries.clouddao.retrofit.claim.model.ClaimRetrofit;

public interface ClaimApi {

    @POST("v1/{entity}/{entity_id}/claim")
    Single<ClaimRetrofit> claimEntity(
            @Path(value = "entity") String entity,
            @Path(value = "entity_id") String entity_id,
            @Body ClaimRetrofit claim);

    @GET("v1/users/{id}/avatar/{avatar_id}/claim")
    Single<ClaimRetrofit> getclaimAvatar(
            @Path(value = "id")String id,
            @Path(value = "avatar_id") String avatar_id,
            @Query("claimer_id") String claimer_id);

    /**
     * Unlike the other two paths, this one starts with a slash, so Retrofit resolves it from the
     * host root and drops any path in the base URL.
     */
    @POST("/v1/users/{id}/avatar/{avatar_id}/claim")
    Single<ClaimRetrofit> claimAvatar(
            @Path(value = "id") String id,
            @Path(value = "avatar_id") String avatar_id,
            @Body ClaimRetrofit claim);

}
