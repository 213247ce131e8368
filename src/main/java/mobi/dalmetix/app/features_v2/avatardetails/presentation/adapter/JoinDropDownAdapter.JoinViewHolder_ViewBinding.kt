/*
 * Wires a drop-down row's views into its holder. It looks up the check image and the title by id
 * and stores them in the holder's fields. It also sends taps on the row container to the holder's
 * click handler through a debouncing listener, which collapses rapid repeat taps. Each lookup
 * throws if its required view is missing from the inflated layout.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import mobi.dalmetix.app.R

class `JoinDropDownAdapter$JoinViewHolder_ViewBinding` @UiThread constructor(
    holder: JoinDropDownAdapter.JoinViewHolder, view: View
) : Unbinder {
    init {
        val imageCheck = Utils.findRequiredViewAsType(view, R.id.image_check, "field 'imageCheck'", ImageView::class.java)
        holder.imageCheck = imageCheck
        val title = Utils.findRequiredViewAsType(view, R.id.text_view_title, "field 'title'", TextView::class.java)
        holder.title = title
        // The click goes on the row container, not on the title or image, so a tap anywhere on the
        // row selects it.
        val joinItem = Utils.findRequiredView(view, R.id.relative_join_item, "method 'itemOnClick'")
        joinItem.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                holder.itemOnClick()
            }
        })
    }

    override fun unbind() {
        // Nothing to release.
    }
}
