package mobi.dalmetix.app.ui.profile.presentation.edit

import android.app.Activity
import android.view.View

/**
 * Toolbar navigation of the profile edit screen: goes back as the back key does.
 */
class ToolbarNavigationListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
