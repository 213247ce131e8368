package app.currentusercommunity.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.links.ShareLinks
import app.links.shareText
import app.myprofile.adapter.MyProfileAdapter2
import app.square.CommunityListener
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.userprofile.neighbourhood.LikesLoadedCallback
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment
import mobi.dalmetix.app.features_v2.helper.AvatarHelper
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity
import mobi.dalmetix.app.features_v3.profile.presentation.MyJoinedEventsActivity
import mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaActivity
import mobi.dalmetix.app.features_v3.userprofile.presentation.community.CurrentUserCommunityContract
import mobi.dalmetix.app.features_v3.userprofile.presentation.community.CurrentUserCommunityPresenter
import dagger.android.support.AndroidSupportInjection

/**
 * A page of the user profile for one community (arguments "community_id" and "user_id"): the
 * user's communities in that circle and the count of the user's posts, loaded by CurrentUserCommunityPresenter,
 * above those communities and posts in the rows of the HOME page's adapter (ProfileSectionFragment's
 * MyProfileAdapter2, in list mode). A like or a delete goes through the post repository with the presenter's
 * PostLikeObserver or StoryDeleteCallback; the other taps open what HOME's open, with this page's circle.
 */
class CurrentUserCommunityFragment : Fragment(), CurrentUserCommunityView, MyProfileAdapter2.MyProfileListener,
    CommunityListener {

    @Inject
    lateinit var presenter: CurrentUserCommunityContract.Presenter

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    private var adapter: MyProfileAdapter2? = null
    private val communityPresenter get() = presenter as CurrentUserCommunityPresenter

    val communities: MutableList<Community> = ArrayList()
    val posts: MutableList<Post> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_current_user_community, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = MyProfileAdapter2(requireContext(), mediaPlayerFactory, this, false, posts, ArrayList(), this)
        view.findViewById<RecyclerView>(R.id.recycler_view_my_profile).adapter = adapter
        presenter.attachView(this)
    }

    fun getCommunityId(): String? = arguments?.getString(ARG_COMMUNITY_ID)

    override fun getUserId(): String? = arguments?.getString(ARG_USER_ID)

    /** The page's circle, which the presenter searches the user's circles and filters the posts by. */
    override fun getLanguage(): String? = getCommunityId()

    override fun refreshUser() {
        render()
    }

    override fun showLoading() {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
    }

    override fun setCommunities(communities: List<Community>) {
        // Only the community of this page is listed when one is given.
        val id = getCommunityId()
        this.communities.clear()
        this.communities.addAll(communities.filter { id == null || it.id == id || it.communityId == id })
        render()
    }

    override fun showPosts(posts: List<*>) {
        this.posts.clear()
        this.posts.addAll(posts.filterIsInstance<Post>())
        render()
    }

    override fun removeItem(itemPosition: Int, itemIndex: Int) {
        if (itemIndex in communities.indices) communities.removeAt(itemIndex)
        render()
    }

    override fun removeStory(position: Int) {
        if (position in posts.indices) posts.removeAt(position)
        render()
    }

    /** liked: the like (or unlike) went through, so the post's like flips with its count; the row is drawn from the post. */
    override fun updatePostLike(postPosition: Int, sectionPosition: Int, liked: Boolean) {
        if (liked) posts.getOrNull(postPosition)?.apply { likeStatus = !likeStatus; likes += if (likeStatus) 1 else -1 }
        adapter?.notifyItemChanged(sectionPosition)
    }

    override fun showError(error: ErrorCode) {
        Toast.makeText(context, error.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showSuccess(success: SuccessCode) {
        Toast.makeText(context, success.messageResId, Toast.LENGTH_SHORT).show()
    }

    private fun render() {
        val root = view ?: return
        root.findViewById<TextView>(R.id.text_view_communities).text =
            communities.joinToString("\n") { it.name ?: "" }
        root.findViewById<TextView>(R.id.text_view_posts_count).text =
            getString(R.string.posts_count, posts.size)
        adapter?.apply {
            this.communities.clear()
            this.communities.addAll(this@CurrentUserCommunityFragment.communities)
            notifyDataSetChanged()
        }
    }

    override fun onTabSelected(tab: Tab) {}

    /** As on the HOME page: the user's own card's post is liked as that card, any other as the default card; a liked one is unliked. */
    override fun onLikeClicked(post: Post, adapterPosition: Int, position: Int) {
        val user = communityPresenter.currentUser!!
        val avatarId = if (post.creatorUserId == user.userId && post.entity == Post.Entity.AVATAR) post.entityId else user.defaultAvatarId
        val like = if (post.likeStatus) communityPresenter.postManager::unlikePost else communityPresenter.postManager::likePost
        like(post.id, user.userId, getCommunityId(), avatarId, communityPresenter.PostLikeObserver(position, adapterPosition))
    }

    override fun onLikesClicked(post: Post, adapterPosition: Int, position: Int) {
        communityPresenter.postManager.getPostLikes(post.id!!, LikesLoadedCallback { avatars ->
            SelectAvatarDialogFragment.showSelectAvatarDialog(requireActivity().supportFragmentManager, "Liked By", avatars,
                object : SelectAvatarDialogFragment.AvatarSelectionListener {
                    override fun onAvatarChosen(avatar: Avatar) = AvatarHelper.launchCommunityDetails(requireContext(),
                        avatar.userId, avatar.avatarId, getCommunityId() ?: "", avatar.avatarId, avatar.avatarType.value, null)
                    override fun onDismissed() {}
                })
        })
    }

    override fun onShareClicked(post: Post) = shareText(requireContext(), ShareLinks.postShareUrl(requireContext(), post, getCommunityId()))
    override fun onCommentClicked(post: Post) = openViewer(listOf(post), 0, true)
    override fun onDeleteClicked(post: Post, position: Int) =
        communityPresenter.postManager.deletePost(post, communityPresenter.StoryDeleteCallback(position))
    override fun isExternalUser(): Boolean = false
    override fun onPostsSelected(posts: List<Post>, position: Int, title: String) = openViewer(posts, position, false)

    /** As on HOME, each post in a group of its own and the viewer at the tapped one; here with the page's circle. */
    private fun openViewer(posts: List<Post>, position: Int, comments: Boolean) = StoriesViewActivity.start(requireContext(),
        getCommunityId(), posts.map { post -> PostSearchResult.PostGroup("", "").apply { this.posts = listOf(post) } }, position, 7000L, comments)

    override fun onPostOpened(post: Post, adapterPosition: Int, position: Int) {}
    override fun onHeaderClick() = MyJoinedEventsActivity.launch(requireContext(), communityPresenter.currentUser?.userId)
    /** As on HOME: the circle's page opens at the place stored under "pref_16", and nothing opens without one. */
    override fun onCommunityClick(community: Community) {
        communityPresenter.currentCommunity = community
        communityPresenter.preferenceHelper.getDoubleList("pref_16")
            ?.let { CommunityPageActivity.startCommunity(requireContext(), community.id, Location(it[0], it[1]), 1) }
    }
    override fun onCommunityAvatarsClick(community: Community) =
        TelriLiaActivity.start(requireContext(), community.id, communityPresenter.currentUser?.userId, community.name!!, community.attributes, 101)
    override fun onAddCommunityClick() = startActivity(Intent(context, CreateAvatarActivity::class.java))
    override fun onButtonClick(community: Community) {}
    override fun onCommunityDetails(community: Community) {}

    companion object {
        const val ARG_COMMUNITY_ID = "community_id"
        const val ARG_USER_ID = "user_id"

        @JvmStatic
        fun newInstance(communityId: String, userId: String?): CurrentUserCommunityFragment {
            val fragment = CurrentUserCommunityFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_COMMUNITY_ID, communityId)
                putString(ARG_USER_ID, userId)
            }
            return fragment
        }
    }
}
