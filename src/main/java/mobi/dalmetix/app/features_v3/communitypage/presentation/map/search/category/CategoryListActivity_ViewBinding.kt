/*
 * Wires the activity's back button and search icon to click handlers through debounced listeners,
 * which drop repeated taps that arrive together. The back handler repeats onBackPressed's logic,
 * but it calls finish() where onBackPressed calls super.onBackPressed().
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.dalmetix.app.R

class CategoryListActivity_ViewBinding @UiThread
constructor(target: CategoryListActivity, source: View) : Unbinder {

    init {
        // findRequiredView throws if the layout lacks this id, and the description string names
        // the handler in that error.
        Utils.findRequiredView(source, R.id.image_view_back_button, "method 'onBackButtonPress'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                // Back button: hide the keyboard, then close the search view or the screen
                val inputManager = target.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(target.findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).windowToken, 0)
                if (target.findViewById<AutoCompleteTextView>(R.id.auto_complete_search_view).visibility == View.VISIBLE) {
                    target.hideSearchView()
                } else {
                    target.finish()
                }
            }
        })
        Utils.findRequiredView(source, R.id.image_view_search_icon, "method 'onSearchIconClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onSearchIconClick()
            }
        })
    }

    override fun unbind() {
    }
}
