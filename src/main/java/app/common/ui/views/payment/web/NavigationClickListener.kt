package app.common.ui.views.payment.web

import android.app.Activity
import android.view.View

/**
 * Toolbar navigation of the payment screen: goes back as the back key does.
 */
class NavigationClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
