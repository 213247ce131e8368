/*
 * Connects taps in a card row to the ViewHolder's handlers. The message view calls onMessageClick,
 * and the bottom_sheet_item root calls onBottomSheetItemClick. ButterKnife.bind in the
 * ViewHolder's init creates it, and the debouncing listeners ignore quick repeated taps.
 */
package mobi.dalmetix.app.features_v2.home.presentation

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.dalmetix.app.R

class `ItemsAdapter$ViewHolder_ViewBinding` @UiThread constructor(target: ItemsAdapter.ViewHolder, source: View) : Unbinder {
    init {
        var view: View
        // Throws if the view is missing, and the text names the method in that error.
        view = Utils.findRequiredView(source, R.id.text_view_message, "method 'onMessageClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onMessageClick()
            }
        })
        view = Utils.findRequiredView(source, R.id.bottom_sheet_item, "method 'onBottomSheetItemClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onBottomSheetItemClick()
            }
        })
    }

    override fun unbind() {
    }
}
