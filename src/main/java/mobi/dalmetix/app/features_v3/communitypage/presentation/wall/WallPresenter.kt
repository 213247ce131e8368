package mobi.dalmetix.app.features_v3.communitypage.presentation.wall

import android.util.Log
import androidx.lifecycle.Observer
import g0.a0_2
import g0.c0_2
import g0.m
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.PageInfo
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.entity.moderation.EntityModerator
import app.post.PostRepository
import app.user.repository.UserRepository
import app.status.codes.ErrorCode
import app.location.LocationSelector
import app.search.avatar.CameraState
import app.search.avatar.SearchFeedPresenter
import app.search.avatar.SearchPresenter
import app.log.Logger

class WallPresenter(
    private val locationFacade: LocationSelector,
    private val dbAccessManager: UserRepository,
    private val postManager: PostRepository,
    private val reportManager: EntityModerator,
    private val preferenceHelper: PreferenceHelper
) : WallContract.Presenter(),
    SearchPresenter.SearchView2 {
    private lateinit var wallTabController: SearchFeedPresenter
    private lateinit var community: Community
    private var currentUser: User? = null
    private var loaded = false

    /**
     * The location starts null, so loadWall only logs until the location observer sets it.
     */
    private val locationState = CameraState(null, null, 0.0)
    private var pendingPost: Post? = null
    private var creationMode = CreationMode.IMAGE_STORY_CREATION

    enum class CreationMode {
        TEXT_STORY_CREATION,
        IMAGE_STORY_CREATION,
        EVENT_CREATION
    }

    private val locationLiveData = locationFacade.selectedLocation
    private val locationObserver: Observer<Location> =
        Observer {
            locationState.location = it
            // A new location reloads only an empty wall. Once posts are shown, later location
            // changes leave them in place.
            if (view.getPostCount() == 0) {
                loadWall()
            }
        }
    private val filterLiveData = locationFacade.searchText
    private val filterObserver: Observer<String> =
        Observer {
            view.showWarning(it)
        }

    private var communitiesMap: NewHomePageActivity.SectionResults? = null

    override fun onCreated() {
        community = view.getCommunity()

        // Only the community with this fixed id subscribes to EventBus. Unregistering happens in
        // the sticky handler.
        if (community.id == "5cd29ef3f625a6f3912158d3") {
            EventBus.getDefault().register(this)
        }

        // A null current user throws at the !!.
        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, Observer {
            currentUser = it
            view.showUserProfile(currentUser!!)
        })

        // With posts already shown, the controller is sized to them and keeps the view's post
        // type. Otherwise it starts in "all" mode.
        if (view.getPostCount() > 0) {
            wallTabController = SearchFeedPresenter(
                Tab.WALL,
                view.getContext(),
                community.id,
                community.name,
                this,
                view.getPostCount(),
                1,
                community.isMember
            )
            wallTabController.setStoriesMode(view.getUserId(), view.getPostType())
        } else {
            // the seventh constructor argument keeps its default value here
            wallTabController = SearchFeedPresenter(
                Tab.WALL,
                view.getContext(),
                community.id,
                community.name,
                this,
                view.getPostCount(),
                isMember = community.isMember
            )
            wallTabController.setStoriesMode(view.getUserId(), "all")
        }

        updateCreatePostButton()
    }

    /**
     * The controller is lateinit, so this must not run before onCreated.
     */
    override fun onDestroyed() {
        locationLiveData.removeObserver(locationObserver)
        filterLiveData.removeObserver(filterObserver)
        wallTabController.clearSearch()
    }

    private fun loadPostsWithPermissions(name: String) {
        if (loaded) {
            // For any community but the fixed id, isPrivate must be non-null, and isHidden too
            // when isPrivate is false, or the !! throws.
            view.updateFilters(
                name,
                true,
                community.id != "5cd29ef3f625a6f3912158d3" && (community.isPrivate!! || community.isHidden!! ||
                        community.permissions?.maxCount?.let { it > 0 } ?: false),
                false
            )
        }
    }

    private fun updateCreatePostButton() {
        // The branches are checked in order. For example, level 1 with isPrivate true skips the
        // third branch and reaches the last one, giving true. Other combinations, such as level 3
        // and not private, make no call.
        if (community.id == "5cd29ef3f625a6f3912158d3") {
            view.setRefreshing(true)
        } else if (community.permissions == null || community.permissions!!.level == 0) {
            view.setRefreshing(false)
        } else if ((community.permissions == null || community.permissions!!.level == 1) &&
            (community.isPrivate == null || !community.isPrivate!!)
        ) {
            view.setRefreshing(false)
        } else if (community.permissions != null && community.permissions!!.level == 2 ||
            community.isPrivate != null && community.isPrivate!!
        ) {
            view.setRefreshing(true)
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        TODO("not implemented")
    }

    override fun onCommunitySelected(selectedCommunity: Community) {
        when (creationMode) {
            CreationMode.IMAGE_STORY_CREATION -> {
                val isStoriesViewed: Boolean =
                    preferenceHelper.getBoolean("pref_21", false)
                view.showFilteredCommunityInfo(
                    !isStoriesViewed, selectedCommunity.id, selectedCommunity.name, selectedCommunity.image
                )
            }
            CreationMode.TEXT_STORY_CREATION -> {
                val isStoriesViewed: Boolean =
                    preferenceHelper.getBoolean("pref_21", false)
                view.showCommunityInfo(!isStoriesViewed, selectedCommunity.id, selectedCommunity.name, selectedCommunity.image)
            }
            CreationMode.EVENT_CREATION -> view.showTags(selectedCommunity.id, selectedCommunity.image)
        }
    }

    private fun loadWall() {
        if (locationState.location != null) {
            // With no search text, the community slug is used.
            val name = wallTabController.getSearchText() ?: community.slug
            loadPostsWithPermissions(name)
            updateCreatePostButton()
            // Paging and fallback are reset before the last search is restored.
            wallTabController.pageInfo = PageInfo(0, 10, true, 0)
            wallTabController.fallbackActive = false
            wallTabController.result2.showEmptyState()
            wallTabController.restoreLastSearch()
        } else {
            Logger.log("Please select a location...", Log.ERROR)
        }
    }

    override fun showEmptyState() {
        view.hideEmptyState()
    }

    override fun clearResults() {
        view.hideSpinner()
    }

    override fun showNoResults() {
        TODO("not implemented")
    }

    /**
     * This returns the same instance the location observer writes to, not a copy made at call
     * time.
     */
    override fun getSearchLocation(): CameraState {
        return locationState
    }

    override fun showAvatarCategories(avatarCategories: List<Category>) {
        TODO("not implemented")
    }

    @Subscribe(sticky = true)
    fun onCommunitiesToSearchResponseMapEvent(dataMap: NewHomePageActivity.SectionResults) {
        communitiesMap = dataMap
        EventBus.getDefault().removeStickyEvent(NewHomePageActivity.SectionResults::class.java)
        EventBus.getDefault().unregister(this)
    }

    override fun showCategoriesError(error: Throwable) {
        TODO("not implemented")
    }

    override fun showNames(filters: List<String>) {
        view.showFilters(filters)
    }

    override fun showPostsPage(
        posts: List<PostSearchResult.PostGroup>,
        append: Boolean,
        hasMoreData: Boolean
    ) {
        if (append) {
            // Only the first group is shown, so the list must hold at least one group.
            view.appendPosts(posts[0].posts, view.getUserId(), hasMoreData)
        } else {
            view.showPostList(posts[0].posts, hasMoreData)
        }
    }

    override fun dismissKeyboard() {
        view.hideKeyboard()
    }

    override fun dismissKeyboardView() {
        // need to do nothing here
    }

    override fun showPosts(
        postGroups: List<PostSearchResult.PostGroup>,
        storiesMode: String,
        append: Boolean,
        hasMoreData: Boolean
    ) {
        if (append) {
            // Only the first group is shown; an empty list throws.
            view.appendPosts(postGroups[0].posts, storiesMode, hasMoreData)
        } else {
            view.showPostList(postGroups[0].posts, hasMoreData)
        }
    }

    override fun showLannoBex(lannoBex: Map<String, List<CynoDex>>) {
        view.showLannoBex(lannoBex)
    }

    override fun onLoadStart() {
        view.showLoading()
    }

    override fun onTabChanged(tab: Tab, state: SearchPresenter.SearchScreen) {
        when (state) {
            SearchPresenter.SearchScreen.AVATAR_SELECTION -> {
                view.dismissDialogs()
                view.showInfo("")
            }
            // Old posts are cleared before the current search text is shown.
            SearchPresenter.SearchScreen.RESULTS -> {
                view.clearPosts()
                view.showInfo(wallTabController.getSearchText())
            }
        }
    }

    override fun showTrendingError(error: Throwable) {
        TODO("not implemented")
    }

    override fun showSearchError(error: Throwable) {
        TODO("not implemented")
    }

    override fun onPostClicked(post: Post) {
        // entity types are told apart by their ordinal
        when (post.entity.ordinal) {
            0 -> view.showDialog(
                post.entityId!!,
                post.creatorUserId!!,
                post.creatorCategory,
                community.id,
                community.name
            )

            1 -> view.showConfirmDialog(post.entityId!!, "5cd29ef3f625a6f3912158d3")

            2 -> view.showEditDialog(post.entityId!!, community.id)
        }
    }

    private inner class AvatarsCallback : a0_2<List<Avatar>>() {
        override fun a(avatars: List<Avatar>) {
            view.showAvatars(avatars)
        }

        override fun a(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * On success the tab is marked selected. On failure it is unmarked and the error message is
     * shown, or a generic network error when the message is null.
     */
    private inner class StateCallback(private val groupIndex: Int) : a0_2<Map<String, Boolean?>>() {
        private val enabled = true
        override fun a(avatars: Map<String, Boolean?>) {
            view.setTabSelected(groupIndex, enabled)
        }

        override fun a(error: Throwable) {
            view.setTabSelected(groupIndex, !enabled)
            error.printStackTrace()
            val message = error.message
            if (message != null) {
                view.showToast(message)
            } else {
                view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
            }
        }

    }

    /**
     * Only completion updates the likes at the stored position. Subscription and errors are
     * ignored.
     */
    inner class PostCallback(var post: Post, private var position: Int) :
        m {
        public override fun a() {
            view.updatePostLikes(post, position)
        }

        override fun a(disposable: c0_2) {
        }

        override fun a(e: Throwable) {
        }

    }
}
