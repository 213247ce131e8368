/*
 * Shows an app-update prompt whose contents arrive as a sticky EventBus event, posted by show()
 * before the activity starts. Registering in onCreate delivers that event on the main thread. The
 * handler fills the title and message views, and for a mandatory update it hides the later option
 * and blocks back presses. It then unregisters, so later posts do not change the screen.
 */
package mobi.dalmetix.app.features_v2.appupdate.presentation

import android.util.Log

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.ButterKnife
import app.log.Logger
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.domain.models.AppUpdate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppUpdateActivity : DaggerBaseActivity() {
    /**
     * Set only by the event handler; once true, onBackPressed swallows the back press.
     */
    var mandatory = false

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAppUpdateEvent(event: AppUpdateEvent) {
        val appUpdate = event.appUpdate
        txt_title!!.text = appUpdate.versionName
        txt_message!!.text = appUpdate.downLoadUrl
        if (appUpdate.mandatory) {
            mandatory = true
            txt_later!!.visibility = View.INVISIBLE
        }
        EventBus.getDefault().unregister(this)
    }

    private var txt_title: TextView? = null
    private var txt_message: TextView? = null
    private var txt_later: TextView? = null

    override fun onBackPressed() {
        if (mandatory) {
            Logger.log("Ignoring back press", Log.ERROR)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_update)
        ButterKnife.bind(this)
        txt_title = findViewById(R.id.text_view_title)
        txt_message = findViewById(R.id.text_view_message)
        txt_later = findViewById(R.id.text_view_later)
        // Registration must come after the findViewById calls, because the sticky event can be
        // delivered during register and the handler dereferences the views with !!.
        EventBus.getDefault().register(this)
    }

    data class AppUpdateEvent(val appUpdate: AppUpdate)

    companion object {
        fun show(context: Context, appUpdate: AppUpdate) {
            val appUpdateEvent = AppUpdateEvent(appUpdate)
            // The event is posted sticky before the activity is launched so that it is already
            // waiting when the new activity registers.
            EventBus.getDefault().postSticky(appUpdateEvent)
            val intent = Intent()
            intent.setClass(context, AppUpdateActivity::class.java)
            context.startActivity(intent)
        }
    }
}
