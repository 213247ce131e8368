/*
 * Plays story posts on a main-thread Handler: bindPost arms the next Runnable for interval
 * milliseconds, and onPostViewClick, reached by that timer or a tap, steps index within the
 * current group or position across groups. The presenter drives the screen through onUserLoaded,
 * showPostGroup, bindPost and the setters, and this view calls back into it for likes, comments
 * and the next post. The group list travels through the static pendingGroups, set by start before
 * the intent fires and released in onDestroy.
 */
package mobi.dalmetix.app.features_v2.stories.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.MediaImageLoader
import app.injection.component.AppComponent
import app.shared.common.features.stories.view.StoriesView
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.links.DateParser
import app.timeago.TimeAgoFormatter
import butterknife.ButterKnife
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.IamHereApplication
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.models.Comment
import mobi.dalmetix.app.domain.models.Media
import story.comments.CommentAdapter
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity

/**
 * Shows the posts of the given story groups one after the other through StoriesViewPresenterImpl,
 * from the group at the given position: each post stays for the given interval, a tap on the
 * overlay moves on (to the next group after a group's last post), and the screen closes after the
 * last post of the last group. A story opened by id (from a notification or banner) is loaded first. The
 * comments of the shown post are listed, added and deleted here; likes go through the presenter.
 */
class StoriesViewActivity : DaggerBaseActivity(), StoriesView, CommentAdapter.CommentListActionsListener {
    @Inject
    lateinit var presenter: StoriesContract.Presenter
    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    /**
     * Created in onCreate before attachView, so it exists before any presenter callback.
     */
    lateinit var commentAdapter: CommentAdapter
    /**
     * The group being shown, set only by showPostGroup; while it is null, onPostViewClick closes
     * the screen.
     */
    var group: PostSearchResult.PostGroup? = null
    var groups: List<PostSearchResult.PostGroup> = emptyList()
    /**
     * Index of the shown group in groups; it only grows, as onPostViewClick moves to the next
     * group.
     */
    var position = 0
    /**
     * Index of the shown post within group, reset to 0 by showPostGroup.
     */
    var index = 0
    /**
     * Milliseconds a post stays before the timer advances; 7000 unless the intent or showPostGroup
     * sets another value.
     */
    var interval = 7000L
    var communityId: String? = null
    /**
     * Every postDelayed of next follows a removeCallbacks(next), so at most one advance is pending
     * at a time.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val next = Runnable { onPostViewClick() }
    /**
     * The calls made through this cast need the injected presenter to be StoriesViewPresenterImpl.
     */
    private val stories get() = presenter as StoriesViewPresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stories_view)
        ButterKnife.bind(this)
        communityId = intent.getStringExtra(EXTRA_COMMUNITY_ID)
        interval = intent.getLongExtra(EXTRA_INTERVAL, 7000L)
        commentAdapter = CommentAdapter(this, this, mediaPlayerFactory, R.drawable.people_default_pic_1)
        findViewById<RecyclerView>(R.id.stories_comments).apply {
            layoutManager = LinearLayoutManager(this@StoriesViewActivity)
            adapter = commentAdapter
        }
        // attachView comes last, so the adapter and the extras are in place before any presenter
        // callback.
        presenter.attachView(this)
    }

    /** The groups (or the post id) of the intent are shown once the presenter has the user. */
    override fun onUserLoaded() {
        // The adapter's current user id comes from the app component and is null when
        // getCurrentUser returns null.
        commentAdapter.currentUserId = (application as IamHereApplication).appComponent
            .let { (it as AppComponent).userRepositoryProvider.get().getCurrentUser()?.userId }
        // The groups are handed over in memory, as they are not parcelable.
        val groups = if (intent.getBooleanExtra(EXTRA_GROUPS, false)) pendingGroups else null
        if (groups != null) {
            this.groups = groups
            // Position defaults to 0, the first group, when the extra is missing.
            position = intent.getIntExtra(EXTRA_POSITION, 0)
            stories.showGroups(groups, position, interval.toInt())
        } else {
            // With neither groups nor a post id there is nothing to show, so the screen closes.
            val postId = intent.getStringExtra(EXTRA_POST_ID) ?: return close()
            stories.openPost(postId)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacks(next)
        // pendingGroups is dropped only when this finishing screen still holds that same list. A
        // recreated screen keeps the list, and a list from a newer start survives.
        if (isFinishing && pendingGroups === groups) pendingGroups = null
        super.onDestroy()
    }

    override fun showPostGroup(group: PostSearchResult.PostGroup, interval: Int) {
        this.group = group
        this.interval = interval.toLong()
        // A new group always starts at its first post.
        index = 0
    }

    override fun bindPost(post: Post) {
        // Cancels the previous post's timer so it cannot skip this one.
        handler.removeCallbacks(next)
        // The comments are listed once asked for (onCommentClick), those of each post anew.
        findViewById<View>(R.id.stories_comments).visibility = View.GONE
        // A text post shows on its colour, any other post shows its first picture.
        val text = post.postType == "text"
        // A text post uses its backgroundColor when set; every other case falls back to black.
        findViewById<View>(R.id.frame_container_overlay).setBackgroundColor(
            if (text && post.backgroundColor != null) Color.parseColor(post.backgroundColor) else Color.BLACK)
        val picture = findViewById<ImageView>(R.id.image_view_story)
        // The picture shows only for a non-text post with at least one media, and it loads the
        // first media's thumbnail.
        picture.visibility = if (text || post.mediaList.isEmpty()) View.GONE else View.VISIBLE
        if (picture.visibility == View.VISIBLE) {
            (mediaPlayerFactory.create(post.mediaList[0]) as MediaImageLoader).loadThumbnail(this, picture, R.drawable.default_media)
        }
        // With EXTRA_COMMENTS, the comments load for each post and no timer is armed, so the story
        // waits. Otherwise next fires after interval, e.g. 7000 ms.
        if (intent.getBooleanExtra(EXTRA_COMMENTS, false)) onCommentClick() else handler.postDelayed(next, interval)
    }

    override fun stopPlayback(post: Post) {
        handler.removeCallbacks(next)
    }

    override fun setCreatorName(name: String?) {
        findViewById<TextView>(R.id.text_view_profile_name).text = name
    }

    override fun setCreatorPic(picture: Media?) {
        val view = findViewById<CircleImageView>(R.id.image_profile)
        // A null picture shows the default drawable; a media with no loader leaves the view
        // unchanged.
        if (picture == null) view.setImageResource(R.drawable.people_default_pic_1)
        else mediaPlayerFactory.createLoaderForMedia(picture)?.let { it.loadUrlImage(this, view, it.thumbnailUrl) }
    }

    override fun setCategory(category: String?) {
        findViewById<TextView>(R.id.text_view_topic).text = category
    }

    override fun setAddress(address: String) {
    }

    override fun setStartDate(date: String?) {
        // A null date clears the text; otherwise the date is parsed and formatted by
        // TimeAgoFormatter.
        findViewById<TextView>(R.id.text_view_posted_time).text = date?.let { TimeAgoFormatter(this).getTimeAgo(DateParser.parse(it).time) }
    }

    override fun showMessage(message: String?) {
        findViewById<TextView>(R.id.text_view_message).text = message
    }

    override fun showTextMessage(message: String?) {
        showMessage(message)
    }

    override fun applyTextStyle(style: Int?) {
        val text = findViewById<TextView>(R.id.text_view_message)
        // Keeps the current typeface and applies the style, or NORMAL when none is given.
        text.setTypeface(text.typeface, style ?: Typeface.NORMAL)
    }

    override fun setLikeState(liked: Boolean, likes: Int) {
        findViewById<TextView>(R.id.text_view_likes).text = likes.toString()
        findViewById<View>(R.id.image_view_likes).isSelected = liked
    }

    override fun setCommentCount(count: Int) {
        findViewById<TextView>(R.id.text_view_comment).text = count.toString()
    }

    override fun setActionLabel(label: String) {
        findViewById<TextView>(R.id.material_button_chat).text = label
    }

    override fun setAvatarMedia(media: List<Media>?) {
    }

    override fun showAvatars(avatars: List<Any?>) {
    }

    override fun showCommentsLoading() {
        findViewById<View>(R.id.stories_comments).visibility = View.VISIBLE
        // The list is null while loading; showComments then replaces it.
        commentAdapter.comments = null
        commentAdapter.notifyDataSetChanged()
    }

    override fun showComments(comments: List<Comment>?) {
        // Copies the list, turning null into an empty one.
        commentAdapter.comments = ArrayList(comments ?: emptyList())
        commentAdapter.notifyDataSetChanged()
    }

    override fun addCommentItem(comment: Comment?) {
        comment ?: return
        findViewById<View>(R.id.stories_comments).visibility = View.VISIBLE
        // Appends to the current list, or to an empty one if none was loaded, then clears the
        // input field.
        commentAdapter.comments = (commentAdapter.comments ?: emptyList()) + comment
        commentAdapter.notifyDataSetChanged()
        findViewById<EditText>(R.id.edit_text_comment).text = null
    }

    override fun removeCommentAt(position: Int) {
        // Rebuilds the list without that index: [a, b, c] with position 1 gives [a, c]. With no
        // list, it stays null.
        commentAdapter.comments = commentAdapter.comments?.filterIndexed { i, _ -> i != position }
        commentAdapter.notifyDataSetChanged()
    }

    override fun showError(error: ErrorCode) {
        Toast.makeText(this, error.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showSuccess(success: SuccessCode) {
        Toast.makeText(this, success.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun close() {
        finish()
    }

    override fun onCommentClick(comment: Comment?) {
    }

    override fun onCommentDelete(position: Int, comment: Comment?) {
        // A null comment is ignored; otherwise the presenter gets the comment together with its
        // adapter position.
        comment?.let { stories.deleteComment(position, it) }
    }

    /** The next post of the group, else the next group's first post; the screen closes after the last. */
    fun onPostViewClick() {
        // With no group there is nothing to advance in, so the screen closes.
        val posts = group?.posts ?: return close()
        // A group of 3 posts at index 1 moves to index 2. At index 2, the next group is asked for,
        // or the screen closes when position is already the last group.
        if (index + 1 < posts.size) {
            index++
            presenter.selectCamera(index)
        } else if (position + 1 < groups.size) {
            // ++position updates the field before showGroups receives it.
            stories.showGroups(groups, ++position, interval.toInt())
        } else close()
    }

    fun onClickCross() {
        finish()
    }

    fun onLikeClick() {
        // The like toggles through the presenter with the community id from the intent, which may
        // be null.
        stories.toggleLike(communityId)
    }

    fun onLikesTextClick() {
        onLikeClick()
    }

    /** Stops the story on the shown post and lists its comments. */
    fun onCommentClick() {
        handler.removeCallbacks(next)
        stories.loadComments(index)
    }

    fun clickedOnSend() {
        handler.removeCallbacks(next)
        // The timer stops even when the trimmed text is empty and nothing is sent.
        val text = findViewById<EditText>(R.id.edit_text_comment).text.toString().trim()
        if (text.isNotEmpty()) stories.addComment(text)
    }

    /** KNOW MORE (an event's post) opens the event's page; CHAT starts a chat about the post with its creator. */
    fun onChatClick() {
        handler.removeCallbacks(next)
        // Does nothing when the group or the post at index is missing.
        val post = group?.posts?.getOrNull(index) ?: return
        // Event posts need an entityId; the !! throws when it is null.
        if (post.entity == Post.Entity.EVENT) EventDetailsActivity.startWithCommunity(this, post.entityId!!, communityId, -1)
        else ((application as IamHereApplication).appComponent as AppComponent).chatNotifierProvider.get().notifyPost(post)
    }

    fun onOptionsMenuClick() {
        // Only stops the timer, leaving the story on this post.
        handler.removeCallbacks(next)
    }

    fun onClickShare() {
        // Shares the post's message as plain text through the system chooser; the timer keeps
        // running.
        val post = group?.posts?.getOrNull(index) ?: return
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, post.message)
        startActivity(Intent.createChooser(share, getString(R.string.share)))
    }

    fun onCreatorProfilePicClicked() {
        handler.removeCallbacks(next)
    }

    fun onTopicClick() {
        handler.removeCallbacks(next)
    }

    companion object {
        const val EXTRA_GROUPS = "extra_groups"
        const val EXTRA_POSITION = "extra_position"
        const val EXTRA_INTERVAL = "extra_interval"
        const val EXTRA_COMMENTS = "extra_comments"
        const val EXTRA_COMMUNITY_ID = "extra_community_id"
        const val EXTRA_POST_ID = "extra_post_id"

        /**
         * Holds the groups between start and onUserLoaded within the same process, since the
         * intent carries only the EXTRA_GROUPS flag.
         */
        var pendingGroups: List<PostSearchResult.PostGroup>? = null

        @JvmStatic
        fun start(context: Context, communityId: String?, groups: List<PostSearchResult.PostGroup>, position: Int, interval: Long, openComments: Boolean) {
            // Takes a copy, so later changes to the caller's list do not reach the screen.
            pendingGroups = ArrayList(groups)
            context.startActivity(Intent(context, StoriesViewActivity::class.java)
                .putExtra(EXTRA_COMMUNITY_ID, communityId)
                .putExtra(EXTRA_GROUPS, true)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_INTERVAL, interval)
                .putExtra(EXTRA_COMMENTS, openComments))
        }

        @JvmStatic
        fun start(context: Context, communityId: String?, group: PostSearchResult.PostGroup, interval: Long, openComments: Boolean) =
            start(context, communityId, listOf(group), 0, interval, openComments)

        @JvmStatic
        fun startWithGroup(context: Context, communityId: String?, group: PostSearchResult.PostGroup, interval: Long, openComments: Boolean) =
            start(context, communityId, listOf(group), 0, interval, openComments)

        @JvmStatic
        fun launch(context: Context, communityId: String?, groups: List<PostSearchResult.PostGroup>, position: Int, interval: Long, openComments: Boolean) =
            start(context, communityId, groups, position, interval, openComments)

        /** Opens one post by id, as a push notification or a banner names it. */
        @JvmStatic
        fun start(context: Context, postId: String, communityId: String?) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
            context.startActivity(Intent(context, StoriesViewActivity::class.java)
                .putExtra(EXTRA_POST_ID, postId)
                .putExtra(EXTRA_COMMUNITY_ID, communityId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
