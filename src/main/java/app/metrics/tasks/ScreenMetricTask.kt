package app.metrics.tasks

import app.mobile.core.main.util.prefs.PreferenceHelper
import core.usecase.SingleUseCase
import rx.SingleSubscriber
import rx.Single
import java.util.concurrent.ThreadPoolExecutor

/**
 * Task to send screen metric.
 */
class ScreenMetricTask(
	threadPoolExecutor: ThreadPoolExecutor,
	val preferenceHelper: PreferenceHelper,
	private val repository: MetricsRepository
) : SingleUseCase<Map<String, String>>(threadPoolExecutor) {

	/**
	 * Stays null until setScreenName runs; building the task before that throws
	 * NullPointerException.
	 */
	private var screenName: String? = null

	/**
	 * Sets current screen name and executes the task.
	 *
	 * @param screenName the name to set.
	 * @param subscriber the callback to receive result.
	 */
	fun setScreenName(screenName: String, subscriber: SingleSubscriber<Map<String, String>>) {
		this.screenName = screenName
		execute(subscriber)
	}

	override fun createObservable(): Single<Map<String, String>> {
		// The install id is looked up first, then passed with the screen name in a single request.
		// The name is taken now, so a call made before this one is sent keeps its own name.
		val name = screenName
		return Single.fromCallable(InstallIdLookup(this))
			.flatMap { installId -> repository.sendScreenMetric(name!!, installId) }
	}

}
