/*
 * Binds the my-review row's views into CauseDetailsAdapter.MyReviewViewHolder when the binding is
 * constructed. Each id is found under the source view, checked against the field's type and
 * stored. The three-dot menu and the submit view are also routed through debounced click listeners
 * to onClickOnThreeDotMenu and onClickOnSubmit. A missing or mistyped view throws during
 * construction, before any later field is set, and unbind leaves everything in place.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation.adapter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatRatingBar

import butterknife.Unbinder

import mobi.dalmetix.app.R

import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

class `CauseDetailsAdapter$MyReviewViewHolder_ViewBinding` @UiThread constructor(
        target: CauseDetailsAdapter.MyReviewViewHolder, source: View) : Unbinder {

    init {
        // Looked up untyped first, so that one reference serves both the cast into threeDotMenu
        // and the listener below.
        var view = Utils.findRequiredView(source, R.id.iv_three_dot_menu, "field 'threeDotMenu' and method 'onClickOnThreeDotMenu'")
        target.threeDotMenu = Utils.castView(view, R.id.iv_three_dot_menu, "field 'threeDotMenu'", ImageView::class.java)
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onClickOnThreeDotMenu()
            }
        })
        target.profilePic = Utils.findRequiredViewAsType(source, R.id.review_profile_pic, "field 'profilePic'", ImageView::class.java)
        // text_view_rating is resolved only under this row's source view, so the same id used in
        // the adapter's other rows does not clash.
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.text_view_rating, "field 'tvRating'", TextView::class.java)
        target.tvMyReview = Utils.findRequiredViewAsType(source, R.id.tv_myreview, "field 'tvMyReview'", TextView::class.java)
        target.myReviewDetails = Utils.findRequiredViewAsType(source, R.id.linear_my_review_details, "field 'myReviewDetails'",
                LinearLayout::class.java)
        target.ratingAndReview = Utils.findRequiredViewAsType(source, R.id.linear_rating_review, "field 'ratingAndReview'", LinearLayout::class.java)
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_avatar, "field 'ratingBar'", AppCompatRatingBar::class.java)
        target.editReview = Utils.findRequiredViewAsType(source, R.id.edit_text_review, "field 'editReview'", EditText::class.java)
        view = Utils.findRequiredView(source, R.id.text_view_submit, "field 'tvSubmit' and method 'onClickOnSubmit'")
        target.tvSubmit = Utils.castView(view, R.id.text_view_submit, "field 'tvSubmit'", TextView::class.java)
        // A repeat tap on submit that arrives before the debounce turns clicks back on is dropped,
        // so onClickOnSubmit is not called twice for it.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onClickOnSubmit()
            }
        })
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView::class.java)
    }

    override fun unbind() {
    }
}
