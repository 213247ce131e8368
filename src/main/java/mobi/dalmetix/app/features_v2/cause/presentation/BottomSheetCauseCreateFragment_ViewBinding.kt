/*
 * Handles OK on the category bottom sheet. It reads the selections from the adapter's categories
 * page and chips page, using an empty list for any page that does not exist yet. It sends both
 * lists to the activity only when that activity implements CategorySelectionListener, and it does
 * nothing otherwise.
 */
package mobi.dalmetix.app.features_v2.cause.presentation

import android.view.View

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Category

class BottomSheetCauseCreateFragment_ViewBinding @UiThread constructor(target: BottomSheetCauseCreateFragment, view: View) : Unbinder {

    init {

        Utils.findRequiredView(view, R.id.text_view_ok, "method 'onOkClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                // The page may be null when it was never created, so the fallback sends an empty
                // list rather than failing.
                val categories: List<Category> = target.adapter.categoriesFragment?.getSelectedCategories()
                        ?: emptyList()
                val chipCategories: List<Category> = target.adapter.chipsFragment?.getSelectedCategories()
                        ?: emptyList()

                val activity = target.activity
                // A detached fragment has a null activity, which fails this type check, so the
                // click is ignored.
                if (activity is BottomSheetCauseCreateFragment.CategorySelectionListener) {
                    activity.onCategoriesSelected(categories, chipCategories)
                }
            }
        })

    }

    override fun unbind() {

    }
}
