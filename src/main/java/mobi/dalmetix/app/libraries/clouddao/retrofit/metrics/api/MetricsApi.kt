package mobi.dalmetix.app.libraries.clouddao.retrofit.metrics.api

import f0.t.a
import f0.t.f
import f0.t.m
import f0.t.n
import f0.t.q_2
import f0.t.r
import g0.w_2

import mobi.dalmetix.app.libraries.clouddao.retrofit.metrics.model.EntityRetrofit

interface MetricsApi {

    @m("/v1/metrics/initprofile")
    fun sendInitProfileMetric(): w_2<Map<String, String>>

    /**
     * Shares the /v1/metrics/ prefix with the fixed routes below. A screenType equal to
     * initprofile, donations, calls or messages would reach that route instead.
     */
    @m("/v1/metrics/{screen_name}")
    fun sendScreenMetric(
        @q_2("screen_name") screenType: String,
        @r("install_id") installId: String
    ): w_2<Map<String, String>>

    /**
     * Unlike the other metrics, this one sits under the 4.0 prefix.
     */
    @f("/4.0/banners/clickcount")
    fun sendBannerClickMetric(
        @r("banner_id") bannerId: String,
        @r("type") type: String
    ): w_2<Map<String, String>>

    /**
     * Asks the post route for its id field only. The reply is read as a plain string map, not as a
     * post.
     */
    @f("/v1/posts/{post_id}?fields=id")
    fun sendPostViewMetric(
        @q_2("post_id") postId: String
    ): w_2<Map<String, String>>

    @m("/v1/metrics/donations")
    fun sendDonationsMetric(
        @a entity: EntityRetrofit
    ): w_2<Map<String, String>>

    @m("/v1/metrics/calls")
    fun sendCallMetric(
        @a entity: EntityRetrofit
    ): w_2<Map<String, String>>

    @m("/v1/metrics/messages")
    fun sendMessageMetric(
        @a entity: EntityRetrofit
    ): w_2<Map<String, String>>

    @n("/v1/metrics/updatecampaign")
    fun sendReferrerMetric(
        @r("referrer") referrerLink:String,
        @r("install_id") installId:String
    ): w_2<Map<String, String>>

}
