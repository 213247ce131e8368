/*
 * Waits for a view to be measured with a nonzero size, then reads which rows of the activity's
 * category list are on screen and passes the matching categories to the presenter's active tab
 * controller. The listener removes itself on the first measured pass, so each registration yields
 * at most one update.
 */
package mobi.dalmetix.app.features_v2.home.presentation

import android.util.Log

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.log.Logger

class CategoryLayoutListener(private val view: View, val activity: HomeActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // A pass with zero width or height is skipped and the listener stays registered, so a
        // later layout pass tries again.
        if ((view.measuredWidth <= 0) || (view.measuredHeight <= 0))
            return
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val rvCategories = view as RecyclerView
        val rvLayout = activity.findViewById<RecyclerView>(ViewIds.recycler_view_categories)
        val mgr =
            rvLayout.layoutManager as LinearLayoutManager
        val first = mgr.findFirstVisibleItemPosition()
        val last = mgr.findLastVisibleItemPosition()
        Logger.log("AfterMeasured First $first Last $last", Log.ERROR)
        // first and last come straight from the layout manager, so an empty or unlaid list yields
        // RecyclerView.NO_POSITION (-1) for both.
        val visibleCategories = HomeActivity.visibleCategories(activity, first, last)
        (activity.presenter as HomePresenterImpl).activatedTabController.setCategories(visibleCategories)
    }
}
