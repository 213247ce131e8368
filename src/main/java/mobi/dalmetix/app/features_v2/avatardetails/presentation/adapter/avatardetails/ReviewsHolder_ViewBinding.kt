/*
 * Binds a review row's reviewer picture, name, rating and review text onto ReviewsHolder, with no
 * click handlers; a missing id makes the lookup throw.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.avatardetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import mobi.dalmetix.app.R

class `AvatarDetailsAdapter$ReviewsHolder_ViewBinding` @UiThread constructor(target: AvatarDetailsAdapter.ReviewsHolder, source: View) : Unbinder {
    init {
        target.ivReviewerPic = Utils.findRequiredViewAsType(source, R.id.iv_review_pic, "field 'ivReviewerPic'", ImageView::class.java)
        target.reviewerAvatarName = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_name, "field 'reviewerAvatarName'", TextView::class.java)
        // Must be present in the layout even though the holder keeps no reference to it
        Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'date'", TextView::class.java)
        // The same text_view_rating id is used in the other row layouts, but each lookup only
        // searches within its own source view.
        target.rating = Utils.findRequiredViewAsType(source, R.id.text_view_rating, "field 'rating'", TextView::class.java)
        target.textReview = Utils.findRequiredViewAsType(source, R.id.text_view_review, "field 'textReview'", TextView::class.java)
    }

    override fun unbind() {
    }
}
