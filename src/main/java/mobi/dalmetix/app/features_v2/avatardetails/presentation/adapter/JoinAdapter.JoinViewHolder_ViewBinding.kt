package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter

import android.view.View
import android.widget.ImageView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import mobi.dalmetix.app.R

/**
 * Construction never completes, because init always throws after the lookup.
 */
class `JoinAdapter$JoinViewHolder_ViewBinding` @UiThread constructor(
    holder: `JoinAdapter$JoinViewHolder`, view: View
) : Unbinder {
    init {
        // This throws first if the view lacks image_check or it is not an ImageView.
        Utils.findRequiredViewAsType(view, R.id.image_check, "field 'imageCheck'", ImageView::class.java)
        // The holder has no field to receive the bound view.
        throw NullPointerException()
    }

    override fun unbind() {
        // Nothing to release.
    }
}
