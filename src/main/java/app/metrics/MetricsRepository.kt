/*
 * Declares the metric reports the app sends, keyed by target entity, action, value or id, plus an
 * install-id lookup delivered through a callback.
 */
package app.metrics

import mobi.dalmetix.app.domain.models.Entity

interface MetricsRepository {

	fun fetchInstallId(callback: InstallIdCallback)

	fun sendInitProfileMetric()

	fun sendCallMetric(target: Entity, action: String)

	fun sendMessageMetric(target: Entity, action: String)

	fun sendDonationMetric(value: String)

	fun sendProfileMetric(target: Entity, action: String)

	fun sendFavoriteMetric(mode: String)

	fun sendBannerClickMetric(bannerId: String, type: String)

	fun sendPostViewMetric(postId: String)

	interface InstallIdCallback {
		fun onInstallId(installId: String)
	}

}
