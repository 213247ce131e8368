/*
 * Sends startup analytics when the splash presenter is created. It records a donation metric
 * tagged splash, then sets user properties with OS, app version and any session token, and
 * flushes. The activity reaches dbAccessManager, preferenceHelper and lifecycleOwner through a
 * cast to this class.
 */
package mobi.dalmetix.app.features_v2.splashscreen.presentation

import app.mobile.core.main.util.prefs.PreferenceHelper
import app.user.repository.UserRepository
import app.metrics.MetricsRepository
import app.profile.ProfileManager
import app.feed.callbacks.ListItemListener
import app.tracking.EventTracker
import lib.ui.extensions.views.currentToken

class SplashPresenterImpl constructor (val dbAccessManager: UserRepository, val preferenceHelper: PreferenceHelper, dbSyncManager: ListItemListener, val profileManager : ProfileManager,
                                       val metricsManager :MetricsRepository,
val dataSyncManager : EventTracker
): SplashContract.Presenter() {

    override fun onCreated() {
        metricsManager.sendDonationMetric("splash")
        val props = HashMap<String, String>()
        props["os"] = "android"
        props["app_version"] = "4.1.2"
        // A null or empty token is left out, so those launches send only os and app_version.
        val sessionId = currentToken()
        if (sessionId != null && sessionId.isNotEmpty()) {
            props["token"] = sessionId
        }

        if (props.isNotEmpty()) {
                dataSyncManager.setUserProperties(props)
        }
        dataSyncManager.flush()
    }

    override fun onDestroyed() {
    }
}
