/*
 * Declares the analytics calls under /v1/metrics plus a banner click count and a post request.
 * Every method returns a Single of a string map, and Retrofit sends the request only when that
 * Single is subscribed. Install id, screen name, banner and referrer values go into the URL, while
 * donation, call and message events send an EntityRetrofit body.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.metrics.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Single

import mobi.dalmetix.app.libraries.clouddao.retrofit.metrics.model.EntityRetrofit

interface MetricsApi {

    @POST("/v1/metrics/initprofile")
    fun sendInitProfileMetric(): Single<Map<String, String>>

    /**
     * screenType becomes the last path segment, so "home" posts to
     * /v1/metrics/home?install_id=<installId>.
     */
    @POST("/v1/metrics/{screen_name}")
    fun sendScreenMetric(
        @Path("screen_name") screenType: String,
        @Query("install_id") installId: String
    ): Single<Map<String, String>>

    @GET("/4.0/banners/clickcount")
    fun sendBannerClickMetric(
        @Query("banner_id") bannerId: String,
        @Query("type") type: String
    ): Single<Map<String, String>>

    /**
     * A GET on the post itself with the static fields=id query; the reply is still read as a
     * string map.
     */
    @GET("/v1/posts/{post_id}?fields=id")
    fun sendPostViewMetric(
        @Path("post_id") postId: String
    ): Single<Map<String, String>>

    /**
     * Donations, calls and messages share the EntityRetrofit body and differ only in the final
     * path segment.
     */
    @POST("/v1/metrics/donations")
    fun sendDonationsMetric(
        @Body entity: EntityRetrofit
    ): Single<Map<String, String>>

    @POST("/v1/metrics/calls")
    fun sendCallMetric(
        @Body entity: EntityRetrofit
    ): Single<Map<String, String>>

    @POST("/v1/metrics/messages")
    fun sendMessageMetric(
        @Body entity: EntityRetrofit
    ): Single<Map<String, String>>

    @PUT("/v1/metrics/updatecampaign")
    fun sendReferrerMetric(
        @Query("referrer") referrerLink:String,
        @Query("install_id") installId:String
    ): Single<Map<String, String>>

}
