package app.shared.core.ui.profile.view

import android.app.Activity
import android.view.View

/**
 * A toolbar back click runs the activity's own back handling, as the system back key does.
 */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
