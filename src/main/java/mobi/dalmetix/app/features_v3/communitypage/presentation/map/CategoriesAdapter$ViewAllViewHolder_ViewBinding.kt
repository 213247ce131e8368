package mobi.dalmetix.app.features_v3.communitypage.presentation.map

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.dalmetix.app.R

/** Routes clicks on the "view all" item to the adapter's listener. */
class `CategoriesAdapter$ViewAllViewHolder_ViewBinding` @UiThread constructor(target: CategoriesAdapter.ViewAllViewHolder, view: View?) : Unbinder {
    init {
        // The layout must contain text_view_view_all. findRequiredView throws if the view is
        // absent.
        val viewAll = Utils.findRequiredView(view, R.id.text_view_view_all, "method \'onViewAllClick\'")
        // Rapid repeated taps are debounced, so only one call reaches the listener.
        viewAll.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewAllClick()
            }
        })
    }

    override fun unbind() {
        // nothing is held that needs releasing
    }
}
