/*
 * Handles the install-referrer broadcast. On every receive it fetches MetricsRepository from the
 * application's AppComponent, and when the action is INSTALL_REFERRER and the referrer extra is
 * non-empty, it logs the referrer at error level and passes it to sendFavoriteMetric.
 */
package mobi.dalmetix.app.features_v2.firstlaunch

import android.util.Log

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.injection.component.AppComponent
import app.metrics.MetricsRepository
import app.util.AppUtils
import app.log.Logger

import mobi.dalmetix.app.IamHereApplication

class FirstLaunchBroadcastReceiver : BroadcastReceiver() {
    lateinit var metricsManager: MetricsRepository

    override fun onReceive(context: Context, intent: Intent?) {
        val application = context.applicationContext as IamHereApplication
        val appComponent: AppComponent = application.appComponent as AppComponent
        metricsManager = appComponent.settingsStore
        intent?.let {
            if ("com.android.vending.INSTALL_REFERRER" == intent.action) { // Pull out the referrer details
                val referrer: String? = intent.getStringExtra("referrer")
                // A missing or empty referrer ends handling with nothing logged or sent.
                if (referrer.isNullOrEmpty()) return
                Logger.log(AppUtils.newBuilder("AppLaunched...").append(intent.action).append(" ").append(referrer).toString(), Log.ERROR)
                metricsManager.sendFavoriteMetric(referrer)
            }
        }
    }
}
