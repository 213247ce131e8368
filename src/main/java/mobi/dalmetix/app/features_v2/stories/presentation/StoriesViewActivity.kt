package mobi.dalmetix.app.features_v2.stories.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.post.PostRepository
import app.user.repository.UserRepository
import butterknife.ButterKnife
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import reactive.ResultCallback

/**
 * Shows the posts of the given story groups one after the other: each post stays for the given
 * interval, a tap on the overlay moves on, and the screen closes after the last post. A story
 * opened by id (from a notification or banner) is loaded from the post repository first.
 */
class StoriesViewActivity : DaggerBaseActivity() {
    @Inject
    lateinit var postRepository: PostRepository
    @Inject
    lateinit var userRepository: UserRepository

    var posts: MutableList<Post> = ArrayList()
    var index = 0
    var interval = 7000L
    var communityId: String? = null
    private val handler = Handler(Looper.getMainLooper())
    private val next = Runnable { onPostViewClick() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stories_view)
        ButterKnife.bind(this)
        communityId = intent.getStringExtra(EXTRA_COMMUNITY_ID)
        interval = intent.getLongExtra(EXTRA_INTERVAL, 7000L)
        // The groups are handed over in memory, as they are not parcelable.
        val groups = if (intent.getBooleanExtra(EXTRA_GROUPS, false)) pendingGroups else null
        pendingGroups = null
        if (groups != null) {
            // Groups before the selected one are skipped; the rest are shown in order.
            val start = intent.getIntExtra(EXTRA_POSITION, 0)
            for (group in groups.drop(start)) posts.addAll(group.posts ?: emptyList())
            showPost()
        } else {
            val postId = intent.getStringExtra(EXTRA_POST_ID)
            if (postId == null) { finish(); return }
            postRepository.getPostById(postId, true, object : ResultCallback<Post>() {
                override fun onSuccess(post: Post) {
                    posts.add(post)
                    showPost()
                }

                override fun onError(e: Throwable) {
                    finish()
                }
            })
        }
        if (intent.getBooleanExtra(EXTRA_COMMENTS, false)) onCommentClick()
    }

    override fun onDestroy() {
        handler.removeCallbacks(next)
        super.onDestroy()
    }

    val currentPost: Post? get() = posts.getOrNull(index)

    fun showPost() {
        handler.removeCallbacks(next)
        val post = currentPost ?: run { finish(); return }
        findViewById<TextView>(R.id.text_view_profile_name).text = post.creatorName
        findViewById<TextView>(R.id.text_view_topic).text = post.category
        findViewById<TextView>(R.id.text_view_message).text = post.message
        findViewById<TextView>(R.id.text_view_likes).text = post.likes.toString()
        handler.postDelayed(next, interval)
    }

    fun onPostViewClick() {
        index++
        showPost()
    }

    fun onClickCross() {
        finish()
    }

    fun onLikeClick() {
        val post = currentPost ?: return
        val user = userRepository.getCurrentUser() ?: return
        val callback = object : ResultCallback<Map<String, String>>() {
            override fun onSuccess(result: Map<String, String>) {
                // The like state flips only once the server has accepted it.
                post.likeStatus = !post.likeStatus
                post.likes += if (post.likeStatus) 1 else -1
                findViewById<TextView>(R.id.text_view_likes).text = post.likes.toString()
            }

            override fun onError(e: Throwable) {
            }
        }
        if (post.likeStatus) postRepository.unlikePost(post.id, user.userId, communityId, user.defaultAvatarId, callback)
        else postRepository.likePost(post.id, user.userId, communityId, user.defaultAvatarId, callback)
    }

    fun onLikesTextClick() {
        onLikeClick()
    }

    fun onCommentClick() {
        handler.removeCallbacks(next)
    }

    fun clickedOnSend() {
        handler.removeCallbacks(next)
    }

    fun onChatClick() {
        handler.removeCallbacks(next)
    }

    fun onOptionsMenuClick() {
        handler.removeCallbacks(next)
    }

    fun onClickShare() {
        val post = currentPost ?: return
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

        var pendingGroups: List<PostSearchResult.PostGroup>? = null

        @JvmStatic
        fun start(context: Context, communityId: String?, groups: List<PostSearchResult.PostGroup>, position: Int, interval: Long, openComments: Boolean) {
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
            context.startActivity(Intent(context, StoriesViewActivity::class.java)
                .putExtra(EXTRA_POST_ID, postId)
                .putExtra(EXTRA_COMMUNITY_ID, communityId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
