/*
 * Binds a review row's views into CauseDetailsAdapter.ReviewsHolder: the reviewer picture, name,
 * rating and text are found under the source view, type-checked and stored, while the date view is
 * only checked to exist. No click listeners are attached. Construction throws on the first missing
 * or mistyped view.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder

import mobi.dalmetix.app.R

import butterknife.internal.Utils

class `CauseDetailsAdapter$ReviewsHolder_ViewBinding` @UiThread constructor(
        target: CauseDetailsAdapter.ReviewsHolder, source: View) : Unbinder {

    init {
        target.ivReviewerPic = Utils.findRequiredViewAsType(source, R.id.iv_review_pic, "field 'ivReviewerPic'",
                ImageView::class.java)
        target.reviewerCauseName = Utils.findRequiredViewAsType(source,
                R.id.tv_reviewer_name,
                "field 'reviewerCauseName'",
                TextView::class.java)
        // Looked up only to verify the view is present; the holder keeps no reference to it
        Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'date'", TextView::class.java)
        target.rating = Utils.findRequiredViewAsType(source, R.id.text_view_rating, "field 'rating'", TextView::class.java)
        target.textReview = Utils.findRequiredViewAsType(source,
                R.id.text_view_review,
                "field 'textReview'",
                TextView::class.java)
    }

    /**
     * Does nothing; the stored view references remain set.
     */
    override fun unbind() {
    }
}
