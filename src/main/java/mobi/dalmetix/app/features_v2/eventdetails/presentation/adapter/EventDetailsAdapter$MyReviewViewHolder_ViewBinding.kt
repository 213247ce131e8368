package mobi.dalmetix.app.features_v2.eventdetails.presentation.adapter

import android.view.View

import androidx.annotation.UiThread
import androidx.appcompat.widget.PopupMenu

import butterknife.Unbinder

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Review
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventPresenterImpl

import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

/**
 * Binds the viewer's own review row of the event page, in the form of the cause page's
 * `CauseDetailsAdapter$MyReviewViewHolder_ViewBinding`: the holder reads its views itself, so this
 * wires the menu (edit or delete, handled by the page) and the submit control.
 */
class `EventDetailsAdapter$MyReviewViewHolder_ViewBinding` @UiThread constructor(
        target: EventDetailsAdapter.MyReviewViewHolder, source: View) : Unbinder {

    init {
        Utils.findRequiredView(source, R.id.iv_three_dot_menu, "method 'onClickOnThreeDotMenu'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                val activity = source.context as EventDetailsActivity
                val popupMenu = PopupMenu(activity, target.threeDotMenu)
                popupMenu.menuInflater.inflate(R.menu.rating_edit_delete, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(activity)
                popupMenu.show()
            }
        })
        // Submit sends the chosen rating and comment as the user's review of the event: a first
        // review adds to the event's counts (AddReviewCallback), an edited one is shown again.
        Utils.findRequiredView(source, R.id.text_view_submit, "method 'onClickOnSubmit'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                val presenter = (source.context as EventDetailsActivity).presenter as EventPresenterImpl
                val review = Review()
                review.rating = target.ratingBar.rating.toDouble()
                review.comment = target.editReview.text.toString()
                presenter.reviewService.postReview(presenter.event!!.id, review,
                        if (presenter.review == null) presenter.AddReviewCallback() else presenter.ReviewAddedCallback())
            }
        })
    }

    override fun unbind() {
    }
}
