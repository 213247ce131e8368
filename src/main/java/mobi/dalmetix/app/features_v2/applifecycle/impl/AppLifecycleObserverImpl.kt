/*
 * Tracks the activity that is currently started. When the whole process returns to the foreground,
 * it opens either a sync-in-progress screen or a stored app-update prompt. start() must be called
 * first: it registers with ProcessLifecycleOwner and with the application's activity callbacks,
 * and without it neither currentActivity nor the foreground hook is ever updated. The update
 * record is read from preferences under APP_UPDATE. After the prompt is shown, the record's
 * fileSize field is overwritten with the current time and saved back, so that field works as a
 * last-shown timestamp.
 */
package mobi.dalmetix.app.features_v2.applifecycle.impl

import android.util.Log

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.feed.callbacks.ListItemListener
import app.ui.permission.Startable
import java.io.IOException
import app.log.Logger
import mobi.dalmetix.app.domain.models.AppUpdate
import mobi.dalmetix.app.features_v2.appupdate.presentation.AppUpdateActivity
import mobi.dalmetix.app.features_v2.profile.presentation.syncinprogress.SyncInProgressActivity

class AppLifecycleObserverImpl(
    val application: Application,
    val preferenceHelper: PreferenceHelper,
    val dbSyncManager: ListItemListener
) : Startable, LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set when an activity starts and cleared when one stops; while it is null, the foreground
     * handling does nothing.
     */
    var currentActivity: Activity? = null

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity?) {
        currentActivity = null
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Logger.log("App in background", Log.ERROR)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Logger.log("App in foreground", Log.ERROR)
        if (currentActivity != null) {
            // A running sync takes precedence, and the update prompt is not considered until sync
            // is off.
            if (dbSyncManager.isEnabled()) {
                Logger.log("DBSyncInProgress..", Log.ERROR)
                SyncInProgressActivity.start(currentActivity!!)
            } else {
                try {
                    val appUpdate = preferenceHelper.getObject(APP_UPDATE, AppUpdate::class.java)
                    if (appUpdate != null) {
                        // Show only once the stored interval since it was last shown has passed
                        // and its version code is above 144
                        if (System.currentTimeMillis() - appUpdate.fileSize > appUpdate.expiresAt
                                && appUpdate.versionCode > 144
                        ) {
                            // Example: with fileSize = 1,000,000, expiresAt = 86,400,000 and a
                            // current time of 90,000,000, the difference is 89,000,000, which
                            // exceeds 86,400,000, so with versionCode 150 the prompt shows.
                            AppUpdateActivity.show(currentActivity!!, appUpdate)
                            appUpdate.fileSize = System.currentTimeMillis()
                            preferenceHelper.putObject(APP_UPDATE, appUpdate)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun start() {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    companion object {
        /**
         * Preference key under which the AppUpdate object is read and written back.
         */
        private const val APP_UPDATE = "pref_20"
    }
}
