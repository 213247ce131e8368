/*
 * Wires the story screen's clickable views to handler methods on a StoriesViewActivity. The
 * constructor looks up each view by resource ID inside the given root view and attaches a
 * debouncing click listener that calls one handler on the target. Nothing is stored in fields, so
 * the activity is reached only through those listener closures. It must be built after the layout
 * holding all these IDs is in the view, since a missing ID aborts binding.
 */
package mobi.dalmetix.app.features_v2.stories.presentation

import android.view.View

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import mobi.dalmetix.app.R

class StoriesViewActivity_ViewBinding @UiThread constructor(
    target: StoriesViewActivity,
    view: View
) : Unbinder {
    init {
        // findRequiredView throws if the ID is absent from view, and the quoted text only labels
        // the binding in that error message; the exception leaves the initializer, so no later
        // view gets its listener.
        Utils.findRequiredView(view, R.id.image_view_likes, "method 'onLikeClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                // The debouncing listener ignores a click that arrives while an earlier debounced
                // click is still being handled, so rapid taps reach the handler once.
                public override fun doClick(p0: View) {
                    target.onLikeClick()
                }
            })
        Utils.findRequiredView(view, R.id.text_view_likes, "method 'onLikesTextClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.onLikesTextClick()
                }
            })
        Utils.findRequiredView(view, R.id.material_button_chat, "method 'onChatClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.onChatClick()
                }
            })
        Utils.findRequiredView(view, R.id.frame_container_overlay, "method 'onPostViewClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.onPostViewClick()
                }
            })
        Utils.findRequiredView(view, R.id.image_view_back_button, "method 'onClickCross'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.onClickCross()
                }
            })
        Utils.findRequiredView(view, R.id.image_menu_options, "method 'onOptionsMenuClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.onOptionsMenuClick()
                }
            })
        Utils.findRequiredView(view, R.id.text_view_share, "method 'onClickShare'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.onClickShare()
                }
            })
        Utils.findRequiredView(view, R.id.text_view_comment, "method 'onCommentClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.onCommentClick()
                }
            })
        // The profile picture, profile name and posted time views all call
        // onCreatorProfilePicClicked, whatever method their description strings name.
        Utils.findRequiredView(view, R.id.image_profile, "method 'onClickProfilePic'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.onCreatorProfilePicClicked()
                }
            })
        Utils.findRequiredView(view, R.id.text_view_profile_name, "method 'onClickProfileName'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.onCreatorProfilePicClicked()
                }
            })
        Utils.findRequiredView(view, R.id.text_view_topic, "method 'onTopicClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.onTopicClick()
                }
            })
        Utils.findRequiredView(view, R.id.text_view_posted_time, "method 'onClickPostedTime'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.onCreatorProfilePicClicked()
                }
            })
        Utils.findRequiredView(view, R.id.image_send, "method 'clickedOnSend'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.clickedOnSend()
                }
            })
    }

    /**
     * No fields are kept, so unbinding has nothing to clear; the click listeners stay set on the
     * views and keep their reference to the target.
     */
    override fun unbind() {
    }
}
