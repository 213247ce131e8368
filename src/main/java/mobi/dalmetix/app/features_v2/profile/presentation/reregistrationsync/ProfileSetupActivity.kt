/*
 * Runs the profile setup screen, which hands its work to an injected presenter and waits for a
 * local broadcast that reports the end of the media sync. onCreate binds the layout, attaches this
 * view to the presenter and records a screen event. When registerMediaSyncReceiver is called, it
 * starts MediaSyncService and listens for the completion action until onDestroy unregisters the
 * listener. On success the receiver calls the presenter's onSetupComplete, which goes home and
 * closes this screen. On failure it shows a failure toast and logs the user out. The receiver
 * casts the presenter to ProfileSetupPresenterImpl, so the injected presenter must be that class.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.ButterKnife

import javax.inject.Inject

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import app.analytics.AnalyticsTracker
import mobi.dalmetix.app.domain.services.media.job.MediaSyncService
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity
import mobi.dalmetix.app.ui.profile.presentation.setup.ProfileSetupView
import mobi.dalmetix.app.ui.profile.presentation.setup.SyncCallback
import app.links.DeepLinkChecker

class ProfileSetupActivity : PermissionsBaseActivity(),
    ProfileSetupView {

    @Inject
    lateinit var presenter: ProfileSetupContract.Presenter
    @Inject
    lateinit var analytics: AnalyticsTracker


    companion object {
        @JvmStatic
        fun start(context: Context, flags: Int, contextUri: Uri?) {
            val callingIntent = Intent(context, ProfileSetupActivity::class.java)
            callingIntent.putExtra("sync_flags", flags)
            callingIntent.data = contextUri
            context.startActivity(callingIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_setup)
        ButterKnife.bind(this)
        presenter.attachView(this)
        analytics.trackProfileSetupScreen()
    }


    /**
     * The service is started before the receiver is registered. The receiver is registered on
     * LocalBroadcastManager, so only in-process broadcasts with this action reach it.
     */
    override fun registerMediaSyncReceiver() {
        startService(Intent(this, MediaSyncService::class.java))
        val intentFilter = IntentFilter()
        intentFilter.addAction("mobi.dalmetix.app.broadcast_action.MEDIA_SYNC_COMPLETE")
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mediaSyncBroadcastReceiver, intentFilter)
    }

    /**
     * Only a value of exactly 2 counts, so a missing extra (default 0) gives false, and so does 3.
     */
    override fun isSyncRequested(): Boolean {
        val syncOptions = intent.getIntExtra("sync_flags", 0)
        return (syncOptions == 2)
    }

    override fun openHomeScreen() {

        val intent = intent
        // When DeepLinkChecker handles the launching intent, which carries the contextUri given to
        // start, the home screen is not opened at all.
        if (DeepLinkChecker.handle(this, intent)) {
            return
        }

        val launchIntent = Intent(this, NewHomePageActivity::class.java)
        // NEW_TASK together with CLEAR_TASK empties the existing task, so back from home does not
        // return to setup.
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(launchIntent)
    }

    override fun close() {
        finish()
    }

    override fun openLoginScreen() {
        val intent = Intent(this, SocialLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun onDestroy() {
        // The receiver is unregistered on every destroy, and the animation-end event is recorded
        // each time too.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mediaSyncBroadcastReceiver)
        analytics.trackProfileSetupAnimationEnd()
        super.onDestroy()
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun showSetupResult(success: Boolean) {
        if (success) {
            Toast.makeText(this, "Profile setup complete", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, "Profile setup failed", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Reacts only to the media-sync-complete action. A missing status extra reads as false and
     * takes the failure path.
     */
    private val mediaSyncBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("mobi.dalmetix.app.broadcast_action.MEDIA_SYNC_COMPLETE" == action) {
                val isSuccess = intent.getBooleanExtra("com.myapp.extra.PARAM_MEDIA_SYNC_STATUS", false)
                // Throws ClassCastException if a different Presenter implementation is injected.
                val presenter = presenter as ProfileSetupPresenterImpl
                if (isSuccess) {
                    presenter.onSetupComplete()
                } else {
                    // On failure the result is shown first, then logout runs with a SyncCallback
                    // wrapping the presenter.
                    presenter.view.showSetupResult(false)
                    presenter.profileManager.logout("user_initiated", SyncCallback(presenter))
                }
            }
        }
    }
}
