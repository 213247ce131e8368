/*
 * Finds the RecyclerView by id in the inflated row and assigns it to the holder's lateinit field.
 * findRequiredViewAsType throws if the view is absent or not a RecyclerView.
 */
package mobi.dalmetix.app.features_v2.avatarcreation.presentation.categoryautocomplete

import android.view.View

import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.Utils

import mobi.dalmetix.app.R

class `AvatarCategoryAutoCompleteAdapter$ViewHolder_ViewBinding` : Unbinder {
    @UiThread
    constructor(target: AvatarCategoryAutoCompleteAdapter.ViewHolder, source: View?) {
        target.categoryRecyclerView = Utils.findRequiredViewAsType<RecyclerView>(source, R.id.recycler_view_avatar_categories, "field 'categoryRecyclerView'", RecyclerView::class.java)
    }

    /**
     * Does nothing, so the bound field keeps its reference.
     */
    override fun unbind() {

    }
}
