/*
 * Declares the Retrofit endpoints for reading, creating, updating, deleting and searching causes,
 * each returning an RxJava Single except the delete call. Paths start with a slash, so Retrofit
 * resolves them against the host root, and the 4.0, v1 and v2 paths sit side by side.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.cause.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import rx.Observable
import rx.Single
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseSearchResponseBody
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseSearchRetrofit

interface CauseApi {
    /**
     * Reads causes from the avatars endpoint with avatar_type fixed in the path, and Retrofit
     * leaves req_type out when it is null.
     */
    @GET("/4.0/avatars/?avatar_type=cause")
    fun getByUserId(@Query("user_id") userId: String, @Query("req_type") reqType: String?): Single<List<CauseRetrofit>>

    @POST("/v1/causes")
    fun createCause(@Body cause: CauseRetrofit): Single<CauseRetrofit>

    @PUT("/v1/causes")
    fun updateCauseLocation(@Body causes: Map<String, CauseRetrofit>): Single<Map<String, Any>>

    @GET("/v1/causes/")
    fun getCauses(): Single<List<CauseRetrofit>>

    @GET("/4.0/avatars/{share_id}?description=long&type=share&avatar_type=cause")
    fun getByShareId(@Path("share_id") shareId: String): Single<CauseRetrofit>

    /**
     * A null communityId leaves community_id out of the request, while avatarType is always sent.
     */
    @GET("/4.0/avatars/{cause_id}")
    fun getCause(@Path("cause_id") causeId: String, @Query("community_id") communityId: String?, @Query("avatar_type") avatarType: String): Single<CauseRetrofit>

    @GET("/v1/legalnames/causes")
    fun getLegalNames(): Single<List<String>>

    /**
     * This returns Observable<Void> rather than Single, so no cause comes back.
     */
    @DELETE("/v1/causes/{cause_id}")
    fun deleteCause(@Path("cause_id") causeId: String): Observable<Void>

    @PUT("/v1/causes/{cause_id}")
    fun updateCause(@Path("cause_id") causeId: String, @Body cause: CauseRetrofit): Single<CauseRetrofit>

    /**
     * With encoded = true, Retrofit sends the map's keys and values as given, so callers must
     * percent-encode them first.
     */
    @POST("/v2/search/causes")
    fun searchCauses (
        @QueryMap(encoded = true) queryParams: Map<String, String>,
        @Body causeSearchRetrofit: CauseSearchRetrofit
    ): Single<CauseSearchResponseBody>
}
