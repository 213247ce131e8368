/*
 * Declares the HTTP endpoints for user accounts, login and logout, profile summaries and allow or
 * block lists as a Retrofit service interface, which Retrofit implements at runtime. Methods that
 * return Single or Observable need an RxJava 1 call adapter and send their request when
 * subscribed. Those that return Call send it on execute, which blocks the calling thread, or on
 * enqueue. Bodies and responses pass through the Retrofit instance's converter to and from the
 * models package.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.user.api;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.LogoutRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.ProfileSummaryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.UserRetrofit;

public interface UserApi {
    /**
     * A leading slash resolves against the host root and drops any path in the base URL. Paths
     * without one, such as v1/users/{id}, resolve relative to the base URL.
     */
    @GET("/v1/users")
    Single<UserRetrofit> getUser(@Query("country_code") @NonNull String countryCode, @Query(
            "number") @NonNull Long number);

    @GET("v1/users/{id}")
    Single<UserRetrofit> getUser(@Path("id") String id);

    @PUT("v1/users/{id}")
    Call<UserRetrofit> updateUserMetadataSync(
            @Path("id") String id,
            @Body Map<String, Object> stringUserMetaDataRequestMap

    );

    @PUT("v2/users/{id}")
    Observable<UserRetrofit> updateUser(
            @Path("id") String id,
            @Body UserRetrofit userRetrofit

    );

    /**
     * The fixed fields=all query stays in the relative URL while the id is substituted into the
     * path. A null id makes Retrofit throw instead of building the request.
     */
    @GET("v1/users/{id}?fields=all")
    Call<UserRetrofit> getUserSync(
            @Path("id") String id
    );

    @POST("v1/users")
    Observable<UserRetrofit> createUser(@Body UserRetrofit userRetrofit);

    @POST("/v1/login")
    Single<UserRetrofit> login(
            @Body UserRetrofit userRetrofit,
            @Query(value = "mode") String mode,
            @Query(value = "install_id") String installationId
    );

    @DELETE("/v1/users/{id}")
    Single<Void> delete(@Path("id") String id
    );

    @GET("/v1/users")
    Call<UserRetrofit> getUserSync(@Query("country_code") @NonNull String countryCode,
                                   @Query("number") @NonNull Long number);

    @PUT("/4.0/user/silentUpdate")
    Single<Object> updateTokenAndBaseLocation(
            @Query("latitude") @NonNull Double latitude,
            @Query("longitude") @NonNull Double longitude,
            @Query("token") @NonNull String token,
            @Query("app_version") @NonNull String appVersion
    );


    @POST("/v1/logout")
    Single<Map<String, String>> logout(@Body LogoutRetrofit logout);


    @GET("/4.0/users/{id}/summary")
    Single<ProfileSummaryRetrofit> getProfileSummary(@Path("id") String id);

    @POST("/4.0/users/{id}/favorites")
    Single<Object> allowOrBlockUser(@Path("id") String id, @Query(
            "type") @NonNull String type);

    @GET("/4.0/users/{id}/favorites")
    Call<Object> getAllowedOrBlockedUsers(@Path("id") String id,
                                          @Query(
                                                  "type") @NonNull String type
    );
}
