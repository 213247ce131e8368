package mobi.dalmetix.app.screens.common.search

import android.view.View
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog

/**
 * Keeps the newest selected chip in view: each layout change of the chip row scrolls it to its end.
 */
class SearchLayoutChangeListener(private val searchDialog: SearchDialog<*, *, *>) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        searchDialog.chipGroupContainer.fullScroll(View.FOCUS_RIGHT)
    }
}
