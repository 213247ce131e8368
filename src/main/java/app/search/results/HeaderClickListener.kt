package app.search.results

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds

/** A tap on a result section header shows or hides that section's items. */
class HeaderClickListener(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val items = holder.itemView.findViewById<View>(ViewIds.subsection_items_view)
        items.visibility = if (items.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
