/*
 * Lists what the story viewer's presenter asks of its screen: show a group of posts with an
 * interval, bind or stop one post, and fill in the creator, category, address and start date. It
 * also covers the like state with its count, the comment count, and showing, adding or removing
 * comments. Errors arrive either as an ErrorCode or as a ready message, and success as a
 * SuccessCode.
 */
package app.shared.common.features.stories.view

import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.models.Comment
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult

/**
 * The story viewer screen as its presenter (StoriesContract.Presenter) sees it.
 */
interface StoriesView {
    fun onUserLoaded()

    fun showPostGroup(group: PostSearchResult.PostGroup, interval: Int)

    fun bindPost(post: Post)

    fun stopPlayback(post: Post)

    fun setCreatorName(name: String?)

    fun setCreatorPic(picture: Media?)

    fun setCategory(category: String?)

    fun setAddress(address: String)

    fun setStartDate(date: String?)

    fun showMessage(message: String?)

    fun showTextMessage(message: String?)

    fun applyTextStyle(style: Int?)

    fun setLikeState(liked: Boolean, likes: Int)

    fun setCommentCount(count: Int)

    fun setActionLabel(label: String)

    /** The pictures of the avatar the user comments and likes as. */
    fun setAvatarMedia(media: List<Media>?)

    fun showAvatars(avatars: List<Any?>)

    fun showCommentsLoading()

    fun showComments(comments: List<Comment>?)

    fun addCommentItem(comment: Comment?)

    fun removeCommentAt(position: Int)

    fun showError(error: ErrorCode)

    fun showError(message: String)

    fun showSuccess(success: SuccessCode)

    fun close()
}
