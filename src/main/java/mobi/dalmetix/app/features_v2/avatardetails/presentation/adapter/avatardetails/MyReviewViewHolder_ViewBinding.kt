/*
 * Binds the current user's own review row onto MyReviewViewHolder and wires two click handlers.
 * The three-dot icon opens a popup inflated from rating_edit_delete, and the hosting
 * AvatarDetailsActivity itself receives that popup's item clicks. Submit reads the rating bar and
 * the text field and passes them to the activity's presenter. Both handlers cast the context to
 * AvatarDetailsActivity, so the row works only inside that activity.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.avatardetails

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.PopupMenu
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.dalmetix.app.R
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarPresenterImpl

internal class `AvatarDetailsAdapter$MyReviewViewHolder_ViewBinding` @UiThread constructor(target: AvatarDetailsAdapter.MyReviewViewHolder, source: View) : Unbinder {
    init {
        val threeDotMenuView = Utils.findRequiredView(source, R.id.iv_three_dot_menu, "field 'threeDotMenu' and method 'onClickOnThreeDotMenu'")
        target.threeDotMenu = Utils.castView(threeDotMenuView, R.id.iv_three_dot_menu, "field 'threeDotMenu'", ImageView::class.java)
        threeDotMenuView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                val ctx = target.itemView.context as AvatarDetailsActivity
                // The popup is anchored to the icon view, so it opens next to the three-dot icon.
                val popupMenu = PopupMenu(ctx, target.threeDotMenu!!)
                popupMenu.menuInflater.inflate(R.menu.rating_edit_delete, popupMenu.menu)

                // The activity is passed as the item-click listener, so AvatarDetailsActivity has
                // to implement PopupMenu.OnMenuItemClickListener and tell the edit and delete
                // items apart by their ids.
                popupMenu.setOnMenuItemClickListener(ctx)
                popupMenu.show()
            }
        })
        target.profilePic = Utils.findRequiredViewAsType(source, R.id.review_profile_pic, "field 'profilePic'", ImageView::class.java)
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.text_view_rating, "field 'tvRating'", TextView::class.java)
        target.tvMyReview = Utils.findRequiredViewAsType(source, R.id.tv_myreview, "field 'tvMyReview'", TextView::class.java)
        target.myReviewDetails = Utils.findRequiredViewAsType(source, R.id.linear_my_review_details, "field 'myReviewDetails'", LinearLayout::class.java)
        target.ratingAndReview = Utils.findRequiredViewAsType(source, R.id.linear_rating_review, "field 'ratingAndReview'", LinearLayout::class.java)
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_avatar, "field 'ratingBar'", AppCompatRatingBar::class.java)
        target.editReview = Utils.findRequiredViewAsType(source, R.id.edit_text_review, "field 'editReview'", EditText::class.java)
        val submitView = Utils.findRequiredView(source, R.id.text_view_submit, "field 'tvSubmit' and method 'onClickOnSubmit'")
        target.tvSubmit = Utils.castView(submitView, R.id.text_view_submit, "field 'tvSubmit'", TextView::class.java)
        submitView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                val act =  target.itemView.context as AvatarDetailsActivity
                // The comment and rating are read when submit is tapped, so whatever the user
                // typed or set last is what gets sent; an empty field is sent as an empty string.
                val comment = target.editReview.text.toString()
                // The presenter is cast to AvatarPresenterImpl on the next line, so submitting
                // works only when the activity's presenter is that implementation.
                val rating = target.ratingBar.rating
                 (act.presenter as AvatarPresenterImpl).onRatedReview(rating, comment)
            }
        })
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView::class.java)
    }

    override fun unbind() {
    }
}
