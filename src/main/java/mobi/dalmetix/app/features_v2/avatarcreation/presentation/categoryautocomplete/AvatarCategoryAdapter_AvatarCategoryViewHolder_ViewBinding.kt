/*
 * Looks up the holder's two views by id in the row and assigns them to its lateinit fields.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind does nothing,
 * so the fields stay set.
 */
package mobi.dalmetix.app.features_v2.avatarcreation.presentation.categoryautocomplete

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import mobi.dalmetix.app.R

class `AvatarCategoryAdapter$AvatarCategoryViewHolder_ViewBinding` : Unbinder {
    @UiThread
    constructor(target: AvatarCategoryAdapter.AvatarCategoryViewHolder, source: View?) {
        target.categoryImageView = Utils.findRequiredViewAsType<ImageView>(source, R.id.image_view_category, "field 'categoryImageView'", ImageView::class.java)
        target.categoryTextView = Utils.findRequiredViewAsType<TextView>(source, R.id.text_view_category, "field 'categoryTextView'", TextView::class.java)
    }

    override fun unbind() {

    }
}
