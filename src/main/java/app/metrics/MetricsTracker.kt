/*
 * Implements MetricsRepository by handing each event to one of three send tasks along with a
 * subscriber that ignores the result and prints any error. Most events go through
 * MetricSendTask.setParams as a metric type plus two string values; the others go through the
 * screen and referrer tasks. The only state kept between calls is the install id, which is stored
 * in preferences under one key. When that id is missing, it comes from an INIT_PROFILE request
 * whose result map holds "profile_id".
 */
package app.metrics

import app.metrics.MetricsRepository
import app.metrics.tasks.MetricSendTask
import app.metrics.tasks.MetricSendTask.MetricType
import app.metrics.tasks.ReferrerMetricTask
import app.metrics.tasks.ScreenMetricTask
import app.mobile.core.main.util.prefs.PreferenceHelper
import mobi.dalmetix.app.domain.models.Entity
import rx.SingleSubscriber

class MetricsTracker(
    private val sendMetricsUseCase: MetricSendTask,
    private val sendScreenMetricUseCase: ScreenMetricTask,
    private val sendReferrerMetricUseCase: ReferrerMetricTask,
    private val preferenceHelper: PreferenceHelper
): MetricsRepository {

    // The profile id is requested from the server once and then kept in preferences.
    override fun fetchInstallId(listener: MetricsRepository.InstallIdCallback) {
        var installId = preferenceHelper.getString("pref_15", null)
        if (installId == null) {
            sendMetricsUseCase.setParams(MetricType.INIT_PROFILE, null, null, object: SingleSubscriber<Map<String, String>>() {
                override fun onSuccess(map: Map<String, String>) {
                    // installId is the captured local var, reassigned inside the callback; a later
                    // fetchInstallId call sees the stored preference, not this variable.
                    installId = map["profile_id"]
                    preferenceHelper.putString("pref_15", installId)
                    listener.onInstallId(installId!!)
                }

                override fun onError(error: Throwable) { error.printStackTrace() }
            })
        } else {
            listener.onInstallId(installId!!)
        }
    }

    override fun sendCallMetric(entity: Entity, entityId: String) {
        // The entity's name fills the first value slot and the id fills the second, the same
        // layout the message and profile metrics use.
        sendMetricsUseCase.setParams(MetricType.CALL, entity.name, entityId, CallSubscriber())
    }

    override fun sendDonationMetric(screenName: String) {
        sendScreenMetricUseCase.setScreenName(screenName, ScreenSubscriber())
    }

    override fun sendMessageMetric(entity: Entity, entityId: String) {
        sendMetricsUseCase.setParams(MetricType.MESSAGE, entity.name, entityId, MessageSubscriber())
    }

    override fun sendFavoriteMetric(referrer: String) {
        sendReferrerMetricUseCase.setReferrer(referrer, ReferrerSubscriber())
    }

    override fun sendProfileMetric(entity: Entity, entityId: String) {
        sendMetricsUseCase.setParams(MetricType.DONATION, entity.name, entityId, DonationSubscriber())
    }

    override fun sendBannerClickMetric(bannerId: String, type: String) {
        // The banner id and type take the two value slots that entity metrics use for name and id.
        sendMetricsUseCase.setParams(MetricType.BANNER_CLICK, bannerId, type, BannerClickSubscriber())
    }

    override fun sendPostViewMetric(postId: String) {
        // An empty string is passed for the first slot where the other metrics pass a name.
        sendMetricsUseCase.setParams(MetricType.POST, "", postId, PostViewSubscriber())
    }

    override fun sendInitProfileMetric() {
        // This is the same request fetchInstallId makes, but CallSubscriber discards the returned
        // map, so no id is saved in preferences.
        sendMetricsUseCase.setParams(MetricType.INIT_PROFILE, null, null, CallSubscriber())
    }

    /**
     * Each subscriber class below does the same thing: onSuccess does nothing with the map and
     * onError only prints the stack trace.
     */
    class CallSubscriber: SingleSubscriber<Map<String, String>>() {
        override fun onSuccess(value: Map<String, String>) { }
        override fun onError(error: Throwable) { error.printStackTrace() }
    }

    class MessageSubscriber: SingleSubscriber<Map<String, String>>() {
        override fun onSuccess(value: Map<String, String>) { }
        override fun onError(error: Throwable) { error.printStackTrace() }
    }

    class ScreenSubscriber: SingleSubscriber<Map<String, String>>() {
        override fun onSuccess(value: Map<String, String>) { }
        override fun onError(error: Throwable) { error.printStackTrace() }
    }

    class DonationSubscriber: SingleSubscriber<Map<String, String>>() {
        override fun onSuccess(value: Map<String, String>) { }
        override fun onError(error: Throwable) { error.printStackTrace() }

    }

    class ReferrerSubscriber : SingleSubscriber<Map<String, String>>() {
        override fun onSuccess(value: Map<String, String>) { }
        override fun onError(error: Throwable) { error.printStackTrace() }
    }

    class BannerClickSubscriber : SingleSubscriber<Map<String, String>>() {
        override fun onSuccess(value: Map<String, String>) { }

        override fun onError(error: Throwable) { error.printStackTrace() }

    }

    class PostViewSubscriber : SingleSubscriber<Map<String, String>>() {
        override fun onSuccess(value: Map<String, String>) { }

        override fun onError(error: Throwable) { error.printStackTrace() }

    }
}
