/*
 * Shows the single message row of an empty reviews or stories list, choosing its text, colour and
 * clickability from the screen type, whether an avatar exists and an avatar id. ButterKnife binds
 * the text view during construction, and its original colours are saved just after, so that each
 * updateEmptyState call can reset the view before applying one case. Only the create-first-story
 * case makes the text clickable, and a click on it goes to the EmptyReviewListener.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.review

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import mobi.dalmetix.app.R

class EmptyReviewViewHolder(
    val context: Context,
    itemView: View,
    val listener: EmptyReviewListener
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    @BindView(R.id.tv_reviews)
    lateinit var tvReviews: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Property initializers run in source order, so this must stay after the init block; before
     * ButterKnife.bind the lateinit tvReviews would throw on access.
     */
    private val defaultTextColors = tvReviews.textColors

    override fun onClick(v: View?) {
        // Clicks only reach this method in the create-first-story case, because that is the only
        // place this holder is set as the click listener.
        if (v == tvReviews) {
            listener.onCreateStoryClicked()
        }
    }

    fun updateEmptyState(
        screenType: Int,
        hasAvatar: Boolean?,
        avatarId: String? = null
    ) {
        // The holder is reused, so a previous call may have hidden the text, coloured it blue or
        // attached a listener; all four are reset before any case runs.
        tvReviews.visibility = View.VISIBLE
        tvReviews.setTextColor(defaultTextColors)
        tvReviews.setOnClickListener(null)
        tvReviews.isClickable = false
        // Screen type 2 lists stories, every other type lists reviews
        when (screenType) {
            2 -> {
                when {
                    // For example, screenType 2, hasAvatar true and avatarId "x" hide the message;
                    // with avatarId null the blue, clickable prompt is shown instead.
                    avatarId != null && hasAvatar == true -> {
                        tvReviews.visibility = View.GONE
                    }
                    hasAvatar == true -> {

                        tvReviews.text = context.getString(R.string.create_first_story)
                        tvReviews.setTextColor(context.resources.getColor(R.color.bright_blue))
                        tvReviews.setOnClickListener(this)

                    }
                    else -> {
                        // A hasAvatar of null counts the same as false here.
                        tvReviews.text = context.getString(R.string.no_stories)
                    }
                }
            }
            else -> {
                tvReviews.text = context.getString(R.string.no_reviews)
            }
        }
    }

    interface EmptyReviewListener {
        fun onCreateStoryClicked()
    }
}
