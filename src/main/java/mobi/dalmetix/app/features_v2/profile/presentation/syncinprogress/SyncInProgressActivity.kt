/*
 * Keeps a screen open while dbSyncManager.isEnabled() returns true and finishes it once that
 * returns false. The check first runs one second after creation and then repeats every second on
 * the Handler. Back presses are only logged, so the poll is the one shown way for the screen to
 * end. onDestroy clears every pending post, so no check runs on a destroyed activity.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.syncinprogress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log

import app.log.Logger

import javax.inject.Inject

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import app.feed.callbacks.ListItemListener

class SyncInProgressActivity : DaggerBaseActivity() {

    @Inject
    lateinit var dbSyncManager: ListItemListener

    /**
     * The no-argument Handler uses the Looper of the thread that creates the activity, so the
     * checks run on the main thread.
     */
    private val handler = Handler()

    private val pollTask = SyncPollTask()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, SyncInProgressActivity::class.java)
            // NEW_TASK lets start be called with a Context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_setup)
        handler.postDelayed(pollTask, 1000)
    }

    override fun onBackPressed() {
        Logger.log("Ignoring back press", Log.ERROR)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message, including the re-posted
        // SyncPollTask.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    // Closes the screen once the sync has finished, otherwise checks again every second
    inner class SyncPollTask : Runnable {
        override fun run() {
            if (!dbSyncManager.isEnabled()) {
                finish()
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }
}
