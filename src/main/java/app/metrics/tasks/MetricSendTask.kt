/*
 * Sends one metric, chosen by an enum, through the metrics repository as a use case run on the
 * given executor. setParams stores the metric kind, target id and payload, then starts execution,
 * and createObservable picks the repository call from the stored kind.
 */
package app.metrics.tasks

import core.usecase.SingleUseCase
import rx.SingleSubscriber
import rx.Single
import java.util.concurrent.ThreadPoolExecutor

class MetricSendTask(
	threadPoolExecutor: ThreadPoolExecutor,
	private val repository: MetricsRepository
) : SingleUseCase<Map<String, String>>(threadPoolExecutor) {

	private lateinit var metric: MetricType
	private var targetId: String? = null
	private var payload: String? = null

	fun setParams(
		metric: MetricType,
		targetId: String?,
		payload: String?,
		subscriber: SingleSubscriber<Map<String, String>>
	) {
		this.metric = metric
		this.targetId = targetId
		this.payload = payload
		execute(subscriber)
	}

	override fun createObservable(): Single<Map<String, String>> {
		// INIT_PROFILE needs no parameters and POST uses only the payload. Every other kind needs
		// both targetId and payload to be non-null, or the !! throws.
		return when (metric) {
			MetricType.INIT_PROFILE -> repository.sendInitProfileMetric()
			MetricType.CALL -> repository.sendCallMetric(targetId!!, payload!!)
			MetricType.MESSAGE -> repository.sendMessageMetric(targetId!!, payload!!)
			MetricType.DONATION -> repository.sendDonationMetric(targetId!!, payload!!)
			MetricType.POST -> repository.sendPostViewMetric(payload!!)
			MetricType.BANNER_CLICK -> repository.sendBannerClickMetric(targetId!!, payload!!)
		}
	}

	enum class MetricType {
		INIT_PROFILE,
		CALL,
		MESSAGE,
		DONATION,
		POST,
		BANNER_CLICK
	}
}
