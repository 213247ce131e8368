/*
 * Drives a stories viewer: it loads the signed-in user, then shows groups of posts one post at a
 * time and handles likes, comments, media and view metrics for the post on screen. Posts arrive
 * either as a list of groups through showGroups or as one fetched post that openPost wraps in a
 * single-post group, and both paths end in showPost. showPost pushes the post's fields to the
 * view, picks the avatar used for interactions and swaps the media-list and community observers.
 * The current group and post indexes are shared state, so answer callbacks capture the group and
 * index at request time and update the view only while that post is still shown.
 */
package mobi.dalmetix.app.features_v2.stories.presentation

import android.util.Log

import android.text.TextUtils
import app.comment.CommentService
import app.community.CommunityService
import app.media.service.MediaService
import app.metrics.MetricsRepository
import app.post.PostRepository
import app.entity.moderation.EntityModerator
import app.user.repository.UserRepository
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.core.main.ui.stories.view.CommunityObserver
import app.core.main.ui.stories.view.MediaListObserver
import reactive.CompletableCallback
import reactive.Disposable
import reactive.ResultCallback
import app.log.Logger
import mobi.dalmetix.app.domain.models.Comment
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex

class StoriesViewPresenterImpl(
    private val dbAccessManager: UserRepository,
    private val postManager: PostRepository,
    private val mediaManager: MediaService,
    private val commentManager: CommentService,
    private val metricsManager: MetricsRepository,
    val communityManager: CommunityService,
    private val reportManager: EntityModerator
) : StoriesContract.Presenter() {

    /**
     * Set by UserLoadObserver; showPost and resolveAvatarId dereference it with !!, so posts may
     * only be shown after the view has been told the user is loaded.
     */
    private var user: User? = null
    /**
     * Recomputed by showPost for each post; toggleLike and addComment silently do nothing while it
     * is null.
     */
    private var currentAvatar: PostInteractionAvatar? = null
    /**
     * Position in postGroups; getCurrentGroup turns an index at or past the end into null instead
     * of failing.
     */
    private var currentGroupIndex: Int = 0
    private var currentPostIndex: Int = 0
    /**
     * Only written by LannoBexObserver; while null, resolveAvatarId skips the card scan and can
     * only return the creator's own avatar or null.
     */
    private var lannoBex: List<CynoDex>? = null
    private var currentPost: Post? = null
    private var postGroups: MutableList<PostSearchResult.PostGroup> = arrayListOf()
    /**
     * Each release detaches the observer that showPost attached for the previous post, so at most
     * one media-list and one community observer are live at a time.
     */
    private var mediaListRelease: (() -> Unit)? = null
    private var communityRelease: (() -> Unit)? = null

    override fun onCreated() {
        dbAccessManager.fetchUser(UserLoadObserver())
    }

    override fun onDestroyed() {
        // Stops playback of the post on screen; with no groups loaded there is nothing to stop.
        getCurrentGroup()?.let { group ->
            view.stopPlayback(group.posts[currentPostIndex] as Post)
        }
    }

    override fun selectCamera(index: Int) {
        getCurrentGroup()?.let { group ->
            if (currentPostIndex >= 0) {
                view.stopPlayback(group.posts[currentPostIndex] as Post)
                currentPostIndex = index
                showPost(group.posts[index] as Post)
            }
        }
    }

    /** Shows the given story groups from the one at position, once the user is loaded. */
    fun showGroups(groups: List<PostSearchResult.PostGroup>, position: Int, interval: Int) {
        // A copy is kept, so later changes to the caller's list do not affect the viewer.
        postGroups = groups.toMutableList()
        currentGroupIndex = position
        currentPostIndex = 0
        getCurrentGroup()?.let { group ->
            view.showPostGroup(group, interval)
            // The selected group must hold at least one post, because the first one is shown
            // directly.
            showPost(group.posts[0])
        }
    }

    /** Opens one post by id (a notification or banner names it). */
    fun openPost(postId: String) {
        // The fetched post replaces all groups through PostOpenObserver; a failure closes the
        // viewer.
        postManager.getPostById(postId, true, PostOpenObserver())
    }

    fun toggleLike(communityId: String?) {
        // Like and comment actions act on the post at currentPostIndex and are ignored when no
        // group or post is current.
        val post = getCurrentGroup()?.posts?.getOrNull(currentPostIndex) ?: return
        val avatar = currentAvatar ?: return
        @Suppress("UNCHECKED_CAST")
        val callback = LikeToggleObserver(currentPostIndex) as ResultCallback<Map<String, String>>
        // The post's current likeStatus decides which call is made; the local status and count
        // only change once the server answers.
        if (post.likeStatus) postManager.unlikePost(post.id, avatar.userId, communityId, avatar.avatarId, callback)
        else postManager.likePost(post.id, avatar.userId, communityId, avatar.avatarId, callback)
    }

    fun addComment(text: String) {
        val post = getCurrentGroup()?.posts?.getOrNull(currentPostIndex) ?: return
        val avatar = currentAvatar ?: return
        commentManager.addComment(post.id, avatar.userId, avatar.avatarId, null, text, CommentAddObserver())
    }

    fun deleteComment(position: Int, comment: Comment) {
        val post = getCurrentGroup()?.posts?.getOrNull(currentPostIndex) ?: return
        val callback = CommentDeleteCallback(position)
        // Adapts the rx subscriber that deleteComment expects to CommentDeleteCallback, forwarding
        // completion and errors unchanged.
        commentManager.deleteComment(post.id, comment.id, object : rx.CompletableSubscriber {
            override fun onCompleted() = callback.onComplete()
            override fun onError(error: Throwable) = callback.onError(error)
            override fun onSubscribe(subscription: rx.Subscription) {}
        })
    }

    fun loadComments(index: Int) {
        // Uses the given index rather than currentPostIndex, and requires a current group.
        val post = getCurrentGroup()!!.posts[index] as Post
        commentManager.getComments(
            post.id!!, CommentsLoadObserver()
        )
        // The loading state is shown after the request is started; CommentsLoadObserver replaces
        // it with the list or an error.
        view.showCommentsLoading()
    }

    /** Whether the post at postIndex of group is the one on screen, so a late answer may update the view. */
    private fun isShown(group: PostSearchResult.PostGroup, postIndex: Int) =
        group === getCurrentGroup() && postIndex == currentPostIndex

    fun getCurrentGroup(): PostSearchResult.PostGroup? {
        // Returns null both when no groups are loaded and when currentGroupIndex is at or past the
        // end of the list.
        return if (postGroups.isNotEmpty() && currentGroupIndex < postGroups.size)
            postGroups[currentGroupIndex]
        else
            null
    }

    fun showPost(post: Post) {
        view.setCreatorName(post.creatorName)

        view.setCategory(post.category)
        // Builds the address line from locality and city, falling back to address1 when both are
        // blank.
        post.contactInfo?.let { contactInfo ->
            var locality = ""
            if (contactInfo.locality != null && contactInfo.locality!!.isNotEmpty()) {
                locality = contactInfo.locality!!
            }
            var city = ""
            if (contactInfo.city != null && contactInfo.city!!.isNotEmpty()) {
                city = contactInfo.city!!
            }
            // For example locality "Old Town" and city "Springfield" give "Old Town,Springfield"
            // with no space; only a city gives "Springfield"; neither gives address1 unless it is
            // empty or "undefined" in any case, which gives "".
            if (locality.isNotEmpty() && city.isNotEmpty()) {
                locality = "$locality,$city"
            } else if (locality.isEmpty()) {
                locality = if (city.isNotEmpty()) {
                    city
                } else {
                    val addressBuilder = StringBuilder()
                    val address1 = contactInfo.address1
                    if (!TextUtils.isEmpty(address1) && !address1.equals("undefined", true)) {
                        addressBuilder.append(contactInfo.address1)
                    }
                    addressBuilder.toString()
                }
            }

            Logger.log("address $locality", Log.ERROR)
            view.setAddress(locality)
        }

        view.setStartDate(post.startDate)

        // Text posts get the text-message view plus their style; every other type goes through
        // showMessage.
        if (post.postType == "text") {
            view.showTextMessage(post.message)
            view.applyTextStyle(post.textStyle)
        } else {
            view.showMessage(post.message)
        }

        view.setCreatorPic(post.creatorPic)

        view.setLikeState(post.likeStatus, post.likes)

        view.setCommentCount(post.comments)
        // The interaction avatar is the post's own entity when the signed-in user created an
        // AVATAR post, otherwise the user's id with User.language as the avatar id.
        val creatorId = post.creatorUserId

        // Avatar used when interacting with this post
        currentAvatar =
            if (creatorId == user!!.userId && post.entity == Post.Entity.AVATAR) {
                // the current user created this post
                PostInteractionAvatar(creatorId!!, post.entityId!!)
            } else {
                PostInteractionAvatar(user!!.userId, user!!.language) // the profile avatar (profile_avatar) stands in User.language
            }

        // Observe the media list of the resolved avatar
        mediaListRelease?.invoke()
        // The previous post's observer was released just above; the key prefers resolveAvatarId
        // and falls back to the interaction avatar's id.
        val mediaList = mediaManager.observeMediaListByKey(
            currentAvatar!!.userId, resolveAvatarId(post) ?: currentAvatar!!.avatarId, 0
        )
        val mediaListObserver = MediaListObserver(this)
        mediaList.observe(lifecycleOwner, mediaListObserver)
        mediaListRelease = { mediaList.removeObserver(mediaListObserver) }
        view.bindPost(post)

        // Sent each time a post is shown, so going back to a post reports it again.
        metricsManager.sendPostViewMetric(post.id!!)

        // Cleared even when the new post has no communities, so no observer from an earlier post
        // outlives it.
        communityRelease?.invoke()
        communityRelease = null
        if (post.communities.size > 0) {
            // Only the first community is observed, and only when that entry is non-null.
            post.communities[0]?.let {
                val currentUser = dbAccessManager.observeCurrentUser()
                val communityObserver = CommunityObserver(this, it)
                currentUser.observe(lifecycleOwner, communityObserver)
                communityRelease = { currentUser.removeObserver(communityObserver) }
            }

        }
        // Check type of post and set the label
        if (post.entity == Post.Entity.EVENT) {
            view.setActionLabel("KNOW MORE")
        } else {
            view.setActionLabel("CHAT")
        }

    }

    /**
     * Picks the avatar id for the media lookup; a null result makes showPost fall back to
     * currentAvatar.
     */
    fun resolveAvatarId(post: Post): String? {
        var businessAvatarId: String? = null
        var PersonaAvatarId: String? = null
        var defaultAvatarId: String? = null

        // Posts tied to a community keep the interaction avatar chosen by showPost, which must
        // already be set.
        if (post.community != null) {
            return currentAvatar!!.avatarId
        }

        val postCreatorId = post.creatorUserId!!
        if (postCreatorId == user!!.userId &&
            post.entity == Post.Entity.AVATAR
        ) {
            return post.entityId
        }

        val cards = lannoBex

        // The scan keeps the last visible PEOPLE card, the last visible BUSINESS card and any card
        // whose id equals the creator id, whether hidden or not.
        if (cards != null) {
            for (card in cards) {
                if (card.tab == Tab.PEOPLE && !card.hidden) {
                    PersonaAvatarId = card.cynoDexId
                } else if (card.tab === Tab.BUSINESS && !card.hidden) {
                    businessAvatarId = card.cynoDexId
                }
                if (postCreatorId == card.cynoDexId) {
                    defaultAvatarId = card.cynoDexId
                }
            }
        }
        // Selection criteria based on creator avatar card
        if (defaultAvatarId != null) {
            // Priority is creator match, then PEOPLE, then BUSINESS. For example a visible PEOPLE
            // card "p1" and a visible BUSINESS card "b1", neither matching the creator, give "p1";
            // with only "b1" visible the result is "b1".
            return defaultAvatarId
        }
        if (PersonaAvatarId != null) {
            return PersonaAvatarId
        }
        return businessAvatarId
    }

    private fun handleError(e: Throwable) {
        e.printStackTrace()
        val errorMessage = e.message
        // A null or empty message falls back to the generic network error code; otherwise the raw
        // message is shown.
        if (errorMessage == null || errorMessage.isEmpty()) {
            view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
        } else {
            view.showError(errorMessage)
        }
    }

    /**
     * Pair of user id and avatar id sent with likes, comments and the media lookup.
     */
    data class PostInteractionAvatar(val userId: String, val avatarId: String)

    inner class LannoBexObserver : ResultCallback<List<CynoDex>?>() {
        override fun onSuccess(cards: List<CynoDex>?) {
            // Stored as is, including null, replacing any earlier list.
            lannoBex = cards
        }

        override fun onError(e: Throwable?) {
            e?.printStackTrace()
        }

    }

    inner class UserLoadObserver : ResultCallback<User>() {
        override fun onSuccess(user: User) {
            Logger.log("User OnSuccess ", Log.ERROR)
            this@StoriesViewPresenterImpl.user = user
            // Tells the view it may now call showGroups or openPost, which need the stored user.
            view.onUserLoaded()
        }

        override fun onError(error: Throwable) {
            // Without a user nothing can be shown, so the viewer closes after reporting the error.
            handleError(error)
            view.close()
        }

    }

    inner class AvatarListObserver :
        ResultCallback<List<Any?>>() {
        override fun onSuccess(avatars: List<Any?>) {
            view.showAvatars(avatars)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }

    }

    inner class PostOpenObserver : ResultCallback<Post>() {
        override fun onSuccess(post: Post) {
            // Wraps the single post in a group built from two empty strings so the usual group and
            // index logic applies.
            val context = PostSearchResult.PostGroup("", "")
            context.posts = arrayListOf(post)
            postGroups = arrayListOf(context)
            currentGroupIndex = 0
            currentPostIndex = 0
            // Uses a fixed interval of 7000 where showGroups takes it from its caller.
            view.showPostGroup(context, 7000)
            showPost(post)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showError(ErrorCode.POST_OPEN_ERROR)
            view.close()
        }

    }

    inner class LikeToggleObserver(val postIndex: Int) : ResultCallback<Map<*, *>?>() {
        /**
         * Captured at construction, so a current group must exist when the like is sent.
         */
        private val requestGroup = getCurrentGroup()!!

        override fun onSuccess(obj: Map<*, *>?) {
            val group = requestGroup
            val post = group.posts[postIndex] as Post
            // toggle
            post.likeStatus = !post.likeStatus

            // update likes count
            if (post.likeStatus) {
                // For example a liked post with 10 likes becomes unliked with 9 after a successful
                // unlike, and liked with 11 after a like.
                post.likes += 1
            } else {
                post.likes -= 1
            }
            // update UI
            if (isShown(group, postIndex)) {
                view.setLikeState(post.likeStatus, post.likes)
            }
        }

        override fun onError(error: Throwable) {
            val group = requestGroup
            val post = group.posts[postIndex] as Post
            // set current UI state again
            if (isShown(group, postIndex)) {
                view.setLikeState(post.likeStatus, post.likes)
            }
            handleError(error)
        }
    }

    inner class CommentsLoadObserver : ResultCallback<List<Comment>?>() {
        override fun onSuccess(comments: List<Comment>?) {
            view.showComments(comments)
        }

        override fun onError(error: Throwable) {
            handleError(error)
        }

    }

    inner class CommentAddObserver : ResultCallback<Comment?>() {
        /**
         * Captured when addComment builds the observer, so the count changes on the post that was
         * commented even if the user has moved on.
         */
        private val requestGroup = getCurrentGroup()!!
        private val requestPostIndex = currentPostIndex

        override fun onSuccess(comment: Comment?) {
            val group = requestGroup
            val post = group.posts[requestPostIndex] as Post
            // The count goes up by one on every success, even when the returned comment is null.
            post.comments += 1
            if (isShown(group, requestPostIndex)) {
                view.addCommentItem(comment)
                view.setCommentCount(post.comments)
            }
        }

        override fun onError(error: Throwable) {
            handleError(error)
        }

    }

    inner class CommentDeleteCallback(val commentPosition: Int) : CompletableCallback {
        /**
         * Like CommentAddObserver, the group and post index are fixed when deleteComment is
         * called.
         */
        private val requestGroup = getCurrentGroup()!!
        private val requestPostIndex = currentPostIndex

        override fun onSubscribe(d: Disposable?) {

        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            view.showError(ErrorCode.DEFAULT)
        }

        /**
         * The success message is shown even when the post is no longer on screen; only the list
         * and count updates are skipped then.
         */
        override fun onComplete() {
            view.showSuccess(SuccessCode.COMMENT_DELETED_SUCCESS)
            val group = requestGroup
            val post = group.posts[requestPostIndex] as Post
            post.comments -= 1
            if (isShown(group, requestPostIndex)) {
                view.removeCommentAt(commentPosition)
                view.setCommentCount(post.comments)
            }
        }

    }

    /**
     * Closes the viewer once the completable finishes; errors are ignored and leave it open.
     */
    inner class CloseCallback : CompletableCallback {
        override fun onSubscribe(d: Disposable?) {

        }

        override fun onError(e: Throwable?) {

        }

        override fun onComplete() {
            view.close()
        }

    }
}
