/*
 * Shows a single text prompt for an empty reviews or stories list. In one case it turns that
 * prompt into a blue, tappable link that reports taps through EmptyReviewClickListener.
 * showEmptyState picks the text, and resetPrompt undoes the link styling so a recycled holder
 * shows plain text again.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import mobi.dalmetix.app.R

class EmptyReviewViewHolder(val context: Context, itemView: View, val listener: EmptyReviewClickListener) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), View.OnClickListener {

    @BindView(R.id.tv_reviews)
    lateinit var tvReviews: TextView

    /**
     * Captured right after binding, from the layout's own styling, so that resetPrompt can restore
     * it after the blue link colour has been applied.
     */
    private val defaultTextColors: ColorStateList

    init {
        ButterKnife.bind(this, itemView)
        defaultTextColors = tvReviews.textColors
    }

    private fun resetPrompt() {
        tvReviews.setTextColor(defaultTextColors)
        // setOnClickListener(null) still marks the view clickable, so clickable is switched off
        // right after.
        tvReviews.setOnClickListener(null)
        tvReviews.isClickable = false
    }

    /**
     * Only type 2 with hasStories exactly true shows the blue create-first-story link. Type 2 with
     * false or null shows no_stories, and any other type shows no_reviews; neither of these is
     * clickable.
     */
    fun showEmptyState(type: Int, hasStories: Boolean?) {
        if (type == 2) {
            if (hasStories == true) {
                tvReviews.setText(context.getString(R.string.create_first_story))
                tvReviews.setTextColor(context.getResources().getColor(R.color.bright_blue))
                tvReviews.setOnClickListener(this)
            } else {
                tvReviews.setText(context.getString(R.string.no_stories))
                resetPrompt()
            }
        } else {
            tvReviews.setText(context.getString(R.string.no_reviews))
            resetPrompt()
        }
    }

    /**
     * Forwards only taps on tvReviews, the one view given this holder as its listener.
     */
    override fun onClick(view: View) {
        if (view == tvReviews) {
            listener.onEmptyReviewClick()
        }
    }

    interface EmptyReviewClickListener {
        abstract fun onEmptyReviewClick()
    }
}
