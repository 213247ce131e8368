/*
 * Shows the signed-in user's profile section as one recycler list and passes the user's actions on
 * it to the neighbourhood presenter. After injection in onCreate, onViewCreated attaches the
 * fragment to the presenter, which then calls back through the view methods to fill the adapter
 * with communities, posts and a joined count. Clicks from the adapter return through the listener
 * methods, most of which cast the presenter to its concrete class to reach its post manager,
 * current user and callback classes. The adapter exists only between setupAdapter and
 * onDestroyView, and the fragment's posts and avatarTypes lists are handed to it by reference.
 */
package mobi.dalmetix.app.features_v3.userprofile.presentation.section

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.community.suggest.CommunityListener
import app.main.core.features.userprofile.presentation.CommunityListView
import app.myprofile.adapter.MyProfileAdapter2
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.links.ShareLinks
import app.links.shareText
import butterknife.ButterKnife
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment
import mobi.dalmetix.app.features_v2.helper.AvatarHelper
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity
import mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaActivity
import mobi.dalmetix.app.features_v3.profile.presentation.MyJoinedEventsActivity
import mobi.dalmetix.app.features_v3.userprofile.presentation.neighbourhood.CurrentUserNeighbourhoodContract
import mobi.dalmetix.app.features_v3.userprofile.presentation.neighbourhood.CurrentUserNeighbourhoodPresenter
import dagger.android.support.AndroidSupportInjection
import app.userprofile.neighbourhood.CurrentUserNeighbourhoodView
import app.userprofile.neighbourhood.LikesLoadedCallback

class ProfileSectionFragment : Fragment(), CommunityListView, CurrentUserNeighbourhoodView, CommunityListener,
    MyProfileAdapter2.MyProfileListener {

    /**
     * Many listener methods cast this to CurrentUserNeighbourhoodPresenter, so an injected
     * implementation of another class makes them throw ClassCastException.
     */
    @Inject
    lateinit var presenter: CurrentUserNeighbourhoodContract.Presenter

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    /**
     * Null before setupAdapter and after onDestroyView; the callbacks that use adapter!!
     * (showPosts, updateHeaderCount, the removals and like updates) throw if they arrive in those
     * windows.
     */
    private var adapter: MyProfileAdapter2? = null
    /**
     * Passed to the adapter at construction and never changed here; post lists from the presenter
     * go to the adapter's stories instead.
     */
    private val posts: MutableList<Post> = ArrayList();
    /**
     * The same list object is given to the adapter, so when setupAdapter refills it the adapter
     * sees the new contents.
     */
    private var avatarTypes: ArrayList<AvatarType> = ArrayList();

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter and media player factory are set
        // before any restored state can reach them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_current_user_neighbourhood,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter lets the next setupAdapter call after a new view build a fresh one
        // bound to the new recycler.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are bound before attaching, because the presenter may call back at once into
        // methods that touch loading or the recycler.
        ButterKnife.bind(this, view)
        presenter.attachView(this)
    }

    override fun setupAdapter() {
        // Clearing first keeps repeated calls from stacking duplicates; the order stays people,
        // business, event, cause.
        avatarTypes.clear()
        avatarTypes.add(AvatarType.AVATAR_TYPE_PEOPLE)
        avatarTypes.add(AvatarType.AVATAR_TYPE_BUSINESS)
        avatarTypes.add(AvatarType.AVATAR_TYPE_EVENT)
        avatarTypes.add(AvatarType.AVATAR_TYPE_CAUSE)

        // The adapter is built on the first call for each view. Later calls keep the existing one and its
        // recycler binding.
        if (adapter == null) {
            // The fragment is passed in two listener slots, so community and profile events from
            // the adapter both land in this class; context!! needs the fragment attached.
            adapter = MyProfileAdapter2(
                context!!,
                mediaPlayerFactory,
                this,
                true,
                posts,
                avatarTypes,
                this
            )
            recycler_view_my_profile.adapter = adapter;
        }
    }

    override fun getCommunityId(): String? {

       // Reads the extra from the host activity's launching intent; null when the fragment is
       // detached or the extra is absent.
       return activity?.intent?.getStringExtra("community_id")
    }


    override fun showError(error: ErrorCode) {
        // Both toasts show the code's string resource; context!! throws if the call comes after
        // detach.
        Toast.makeText(context!!, error.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showSuccess(success: SuccessCode) {
        Toast.makeText(context!!, success.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        // loading looks the view up through requireView, so this needs a live view.
        loading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    override fun showMessage(message: String?) {
    }

    override fun close() {

    }


    override fun checkCommunity(community: Community) {

    }

    override fun showCommunities(communities: List<Community>) {
        // The circles may come before the signed-in user (whose arrival sets the adapter up).
        if (adapter == null) setupAdapter()
        adapter!!.apply {
            this.communities.clear()
            this.communities.addAll(communities)
            this.notifyDataSetChanged()
        }
    }

    override fun showStories(stories: List<Post>, storiesMode: String) {
        TODO("Not yet implemented")
    }

    override fun showPosts(posts: List<Post>) {

        // Unlike showCommunities there is no setupAdapter fallback here. The copy into a new
        // ArrayList is what lets the removal methods cast stories to MutableList and remove from
        // it.
        adapter!!.apply {
            this.stories = ArrayList(posts)
            this.notifyDataSetChanged()
        }

    }

    override fun onEmptyFeed() {
        TODO("Not yet implemented")
    }

    override fun updateHeaderCount(count: Int) {
        adapter!!.apply {
            this.joinedCount = count
            // Only the row at adapter position 1 is redrawn, so the joined count must be rendered
            // by that row.
            this.notifyItemChanged(1)
        }
    }

    override fun showLikedByDialog(avatars: List<Avatar>) {
        SelectAvatarDialogFragment.showSelectAvatarDialog(
            activity!!.supportFragmentManager, "Liked By",
            avatars,
            object : SelectAvatarDialogFragment.AvatarSelectionListener {
                // The chosen avatar is routed through the presenter's view reference, set by
                // attachView, rather than called on this fragment directly.
                override fun onAvatarChosen(avatar: Avatar) {
                    (presenter as CurrentUserNeighbourhoodPresenter).view.openAvatarProfile(
                        avatar.userId,
                        avatar.avatarId,
                        avatar.gender,
                        avatar.avatarType
                    )
                }

                override fun onDismissed() {

                }
            })
    }

    /**
     * feedPosition indexes the stories list while position is the row to animate; removing
     * feedPosition 3 with position 5 drops stories[3] and animates row 5, so both must point at
     * the same post.
     */
    override fun removePostFromFeed(position: Int, feedPosition: Int) {
        adapter!!.apply {
            (this.stories as MutableList<Post>).removeAt(feedPosition)
            this.notifyItemRemoved(position)
        }
    }

    /**
     * One index serves both the list and a full redraw, so no offset between list and rows is
     * assumed.
     */
    override fun removePostAt(position: Int) {
        adapter!!.apply {
            (this.stories as MutableList<Post>).removeAt(position)
            this.notifyDataSetChanged()
        }
    }

    /**
     * The post changes only when isLiked is true: likeStatus flips and likes moves one step the
     * same way, e.g. false with 4 likes becomes true with 5. The row is redrawn in both cases.
     */
    override fun updatePostLikeStatus(position: Int, postPosition: Int, isLiked: Boolean) {
        adapter!!.apply {
            if (isLiked) {
                this.stories[postPosition].apply {
                    likeStatus = !likeStatus;
                    if (likeStatus) {
                        likes = likes + 1
                    } else {
                        likes = likes - 1
                    }
                }
            }
        }

        adapter!!.notifyItemChanged(position)
    }

    override fun sharePost(post: Post, creatorImage: String?) {
        shareText(context!!, ShareLinks.postShareUrl(context!!, post, creatorImage, false))
    }

    override fun openAvatarProfile(
        userId: String,
        avatarId: String,
        gender: String?,
        avatarType: AvatarType
    ) {
        AvatarHelper.launchCommunityDetails(context!!, userId, avatarId, getCommunityId() ?: "", avatarId, avatarType.value, null)
    }

    override fun openTelriLia(id: String?, community: Community) {
        // community.name!! throws for a community without a name.
        TelriLiaActivity.start(context!!, community.id, id, community.name!!, community.attributes, 101)
    }

    /**
     * Fixed answers: never reports loading more and never supplies a location.
     */
    override fun isLoadingMore(): Boolean = false;

    override fun getLocation(): Location? {
        return null;
    }

    override fun setStoriesMode(mode: String) {
        TODO("Not yet implemented")
    }

    override fun openCreateAvatar() {
        startActivity(Intent(context, CreateAvatarActivity::class.java))
    }

    override fun onCommentClicked(post: Post) {
        // The single post is wrapped in a one-element group with empty strings, the same shape
        // onPostsSelected builds for each post.
        val postGroup = PostSearchResult.PostGroup("", "")
        postGroup.posts = mutableListOf(post)

        StoriesViewActivity.start(
            context!!,
            getCommunityId(),
            postGroup,
            7000L,
            true
        )
    }

    override fun onDeleteClicked(post: Post, position: Int) {
        val neighbourhoodPresenter = presenter as CurrentUserNeighbourhoodPresenter
        // The callback gets the position so the presenter can remove the matching row once the
        // delete finishes.
        neighbourhoodPresenter.postManager.deletePost(
            post,
            neighbourhoodPresenter.StoryDeleteCallback(position)
        )
    }

    override fun onDeleteFromFeedClicked(post: Post, position: Int, feedPosition: Int) {
        val neighbourhoodPresenter = presenter as CurrentUserNeighbourhoodPresenter
        // Only feedPosition reaches the callback; position goes unused here.
        neighbourhoodPresenter.postManager.deletePost(
            post,
            neighbourhoodPresenter.StoryDeleteCallback(feedPosition)
        )
    }

    override fun onLikesClicked(post: Post, position: Int, storyIndex: Int) {
        val neighbourhoodPresenter = presenter as CurrentUserNeighbourhoodPresenter
        // post.id!! throws for a post that has no id yet.
        neighbourhoodPresenter.postManager.getPostLikes(
            post.id!!,
            LikesLoadedCallback(neighbourhoodPresenter)
        )
    }

    override fun openCommunityPage(community: Community, location: Location) {
        CommunityPageActivity.startCommunity(context!!, community.id, location, 1)
    }

    override fun onLikeClicked(post: Post, position: Int, storyIndex: Int) {
        val neighbourhoodPresenter = presenter as CurrentUserNeighbourhoodPresenter
        // Throws unless the presenter has already loaded the current user.
        val user = neighbourhoodPresenter.currentUser!!
        val userId = user.userId
        val defaultAvatarId = user.defaultAvatarId
        // Own avatar posts are liked as that avatar, anything else as the user's default avatar
        val avatarId = if (post.creatorUserId!! == userId && post.entity == Post.Entity.AVATAR)
            post.entityId else defaultAvatarId
        // The current likeStatus decides the request, so each click toggles; the observer carries
        // both the adapter position and the story index.
        if (post.likeStatus) {
            neighbourhoodPresenter.postManager.unlikePost(
                post.id!!,
                userId,
                neighbourhoodPresenter.view.getCommunityId(),
                avatarId,
                neighbourhoodPresenter.PostLikeObserver(position, storyIndex)
            )
        } else {
            neighbourhoodPresenter.postManager.likePost(
                post.id!!,
                userId,
                neighbourhoodPresenter.view.getCommunityId(),
                avatarId,
                neighbourhoodPresenter.PostLikeObserver(position, storyIndex)
            )
        }
    }

    override fun onShareClicked(post: Post) {
        val neighbourhoodPresenter = presenter as CurrentUserNeighbourhoodPresenter
        val community = neighbourhoodPresenter.currentCommunity
        // Sharing needs a community chosen earlier through onCommunitySelected; without one the
        // click does nothing.
        if (community != null) {
            neighbourhoodPresenter.view.sharePost(post, community.id)
        }
    }


    override fun onSwipeRefresh() {
        TODO("Not yet implemented")
    }

    override fun onRetry() {
        TODO("Not yet implemented")
    }

    override fun onBannerClicked(banner: BannerItem) {
    }

    override fun onPostsSelected(posts: List<Post>, position: Int, storiesMode: String) {
        val postGroupList: ArrayList<PostSearchResult.PostGroup> = ArrayList()

        // Each post becomes its own group, and position picks the starting group: three posts with
        // position 1 open on the second.
        posts.forEach { post ->
            val postGroup = PostSearchResult.PostGroup("", "")
            postGroup.posts = mutableListOf(post)
            postGroupList.add(postGroup)
        }

        StoriesViewActivity.start(
            context!!,
            "5cd29ef3f625a6f3912158d3",
            postGroupList,
            position,
            7000L,
            false
        )
    }

    override fun isExternalUser(): Boolean = false

    override fun onPostOpened(post: Post, adapterPosition: Int, position: Int) {
        // The post opens alone at index 0; onPostsSelected does not read the empty stories mode.
        onPostsSelected(listOf(post), 0, "")
    }

    override fun onHeaderClick() {
        // The user id may be null when the presenter has no current user.
        MyJoinedEventsActivity.launch(
            context!!,
            (presenter as CurrentUserNeighbourhoodPresenter).currentUser?.userId
        )
    }

    override fun onTabSelected(tab: Tab) {
        TODO("Not yet implemented")
    }

    override fun onSectionSelected(communitySection: CommunitySection) {
        TODO("Not yet implemented")
    }

    override fun onCommunitySelected(community: Community) {
        val neighbourhoodPresenter = presenter as CurrentUserNeighbourhoodPresenter
        // The selection is stored before the coordinate check, so later shares use it even when no
        // page opens.
        neighbourhoodPresenter.currentCommunity = community;
        val coordinates = neighbourhoodPresenter.preferenceHelper.getDoubleList("pref_16")

        // The preference list needs at least two values, read as the two Location arguments; when
        // it is absent nothing opens.
        if (coordinates != null) {
            val location = Location(coordinates[0], coordinates[1])
            neighbourhoodPresenter.view.openCommunityPage(community, location);
        }
    }

    override fun onCommunityAvatarsClicked(community: Community) {
        val neighbourhoodPresenter = presenter as CurrentUserNeighbourhoodPresenter
        // The user id is null when the presenter has no current user, and it is passed on as it
        // stands.
        neighbourhoodPresenter.view.openTelriLia(neighbourhoodPresenter.currentUser?.userId, community)
    }

    override fun onCommunityRemoved(community: Community) {
        TODO("Not yet implemented")
    }

}

/**
 * Each access repeats findViewById on requireView, which throws IllegalStateException when the
 * fragment has no view.
 */
internal val ProfileSectionFragment.recycler_view_my_profile: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recycler_view_my_profile)
internal val ProfileSectionFragment.loading: android.widget.ProgressBar get() = requireView().findViewById(R.id.loading)
