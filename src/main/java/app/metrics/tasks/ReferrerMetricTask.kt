/*
 * Reports an install referrer. setReferrer stores the value and starts the task, and
 * createObservable first gets the install id, then sends both to the repository.
 */
package app.metrics.tasks

import app.mobile.core.main.util.prefs.PreferenceHelper
import core.usecase.SingleUseCase
import rx.SingleSubscriber
import rx.Single
import java.util.concurrent.ThreadPoolExecutor

class ReferrerMetricTask(
	threadPoolExecutor: ThreadPoolExecutor,
	val preferenceHelper: PreferenceHelper,
	private val repository: MetricsRepository
) : SingleUseCase<Map<String, String>>(threadPoolExecutor) {

	private var referrer: String? = null

	fun setReferrer(referrer: String, subscriber: SingleSubscriber<Map<String, String>>) {
		this.referrer = referrer
		execute(subscriber)
	}

	override fun createObservable(): Single<Map<String, String>> {
		// The local copy lets the flatMap lambda use the referrer read when the chain is built.
		val referrer = referrer
		return Single.fromCallable(InstallIdCallable(this))
			.flatMap { installId -> repository.sendReferrerMetric(referrer!!, installId!!) }
	}

}
