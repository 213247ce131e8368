/*
 * Drives the community wall screen by building a SearchFeedPresenter for the wall tab in onCreated
 * and passing itself as that controller's search view. The controller's results, progress and tab
 * changes come back through the SearchView2 overrides and go on to WallView. A location observer
 * writes the selected location into the shared CameraState, which the controller reads through
 * getSearchLocation. loadWall resets the controller's paging and replays its last search, but
 * header updates are skipped until setSearchText sets loaded. For the fixed community id the
 * presenter also takes one sticky SectionResults event from the EventBus and then unregisters.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.wall

import android.util.Log
import androidx.lifecycle.Observer
import reactive.CompletableCallback
import reactive.Disposable
import reactive.ResultCallback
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

/**
 * locationFacade supplies the location and search-text LiveData, dbAccessManager the current user,
 * and preferenceHelper the boolean flag whose negation goes to the story creators.
 */
class WallPresenter(
    @JvmField val locationFacade: LocationSelector,
    private val dbAccessManager: UserRepository,
    val postManager: PostRepository,
    val reportManager: EntityModerator,
    val preferenceHelper: PreferenceHelper
) : WallContract.Presenter(),
    SearchPresenter.SearchView2 {
    /**
     * Assigned only in onCreated, so loadWall or onDestroyed reached before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wallTabController: SearchFeedPresenter
    /**
     * Read from the view in onCreated; the header flag, menu visibility and post-click routing all
     * depend on it.
     */
    lateinit var community: Community
    /**
     * Set by the current-user LiveData; a null emission makes the !! in that observer throw.
     */
    var currentUser: User? = null
    /**
     * Stays false until setSearchText runs, and until then loadPostsWithPermissions leaves the
     * header alone.
     */
    private var loaded = false
    /** Set while the wall is the shown tab of the community page. */
    var isTabVisible = false

    /**
     * The controller reads this same object through getSearchLocation, and loadWall does nothing
     * until its location is non-null.
     */
    private val locationState = CameraState(null, null, 0.0)
    /** The post being reported, kept until the report dialog returns its text. */
    @JvmField var pendingPost: Post? = null
    /** What the create-post menu of the wall makes once the community is known (set by its entries). */
    var creationMode = CreationMode.IMAGE_STORY_CREATION

    enum class CreationMode {
        TEXT_STORY_CREATION,
        IMAGE_STORY_CREATION,
        EVENT_CREATION
    }

    val locationLiveData = locationFacade.selectedLocation
    val locationObserver: Observer<Location> =
        Observer {
            locationState.location = it
            // Only a wall opened at offset 0 reloads when the location changes; a wall opened with
            // a positive offset does not reload here.
            if (view.getInitialPostsOffset() == 0) {
                loadWall()
            }
        }
    val filterLiveData = locationFacade.searchText
    val filterObserver: Observer<String> =
        Observer {
            // Each new search text is passed to the view as its stories mode.
            view.changeStoriesMode(it)
        }

    /**
     * Filled by the sticky SectionResults event, which is only subscribed to for the fixed
     * community id; null otherwise.
     */
    var communitiesMap: NewHomePageActivity.SectionResults? = null

    override fun onCreated() {
        community = view.getCommunity()

        // The subscriber below unregisters after its first event, so this registration yields at
        // most one delivery.
        if (community.id == "5cd29ef3f625a6f3912158d3") {
            EventBus.getDefault().register(this)
        }

        // Bound to lifecycleOwner, so updates stop when that owner is destroyed.
        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, Observer {
            currentUser = it
            view.setUser(currentUser!!)
        })

        // A positive offset starts the controller at that offset with 1 as the seventh argument
        // and the view's alternate stories mode; offset 0 keeps the default seventh argument and
        // uses "all" as the second mode.
        if (view.getInitialPostsOffset() > 0) {
            wallTabController = SearchFeedPresenter(
                Tab.WALL,
                view.getContext(),
                community.id,
                community.name,
                this,
                view.getInitialPostsOffset(),
                1,
                community.isMember
            )
            wallTabController.setStoriesMode(view.getCurrentStoriesMode(), view.getAlternateStoriesMode())
        } else {
            // the seventh constructor argument keeps its default value here
            wallTabController = SearchFeedPresenter(
                Tab.WALL,
                view.getContext(),
                community.id,
                community.name,
                this,
                view.getInitialPostsOffset(),
                communityFilter = community.isMember
            )
            wallTabController.setStoriesMode(view.getCurrentStoriesMode(), "all")
        }

        // Runs after community is set, since every branch reads its id, permissions or privacy.
        updateCreatePostButton()
    }

    override fun onDestroyed() {
        locationLiveData.removeObserver(locationObserver)
        filterLiveData.removeObserver(filterObserver)
        // Relies on onCreated having assigned wallTabController.
        wallTabController.clearSearch()
    }

    /**
     * The third header flag is true only for a community other than the fixed id that is private,
     * hidden or has a permissions maxCount above 0; a public, visible community with maxCount 0
     * gets false.
     */
    private fun loadPostsWithPermissions(name: String) {
        if (loaded) {
            // For any community but the fixed id, a null isPrivate or isHidden counts as false.
            view.updateHeader(
                name,
                true,
                community.id != "5cd29ef3f625a6f3912158d3" && (community.isPrivate == true || community.isHidden == true ||
                        community.permissions?.maxCount?.let { it > 0 } ?: false),
                false
            )
        }
    }

    /**
     * Branches are tried in order: fixed id shows the menu, missing permissions or level 0 hide
     * it, level 1 on a non-private community hides it, level 2 or a private community shows it.
     * Level 1 with isPrivate true skips the third branch and is shown by the fourth; level 3 on a
     * public community matches none and leaves visibility unchanged.
     */
    private fun updateCreatePostButton() {
        if (community.id == "5cd29ef3f625a6f3912158d3") {
            view.setStoryPostMenuVisible(true)
        } else if (community.permissions == null || community.permissions!!.level == 0) {
            view.setStoryPostMenuVisible(false)
        } else if ((community.permissions == null || community.permissions!!.level == 1) &&
            (community.isPrivate == null || !community.isPrivate!!)
        ) {
            view.setStoryPostMenuVisible(false)
        } else if (community.permissions != null && community.permissions!!.level == 2 ||
            community.isPrivate != null && community.isPrivate!!
        ) {
            view.setStoryPostMenuVisible(true)
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        TODO("not implemented")
    }

    override fun onCommunitySelected(selectedCommunity: Community) {
        // creationMode picks the creator; both story creators get the negation of the stored flag,
        // so an unset flag (default false) passes true.
        when (creationMode) {
            CreationMode.IMAGE_STORY_CREATION -> {
                val isStoriesViewed: Boolean =
                    preferenceHelper.getBoolean("pref_21", false)
                view.openPhotoStoryCreator(
                    !isStoriesViewed, selectedCommunity.id, selectedCommunity.name, selectedCommunity.categories
                )
            }
            CreationMode.TEXT_STORY_CREATION -> {
                val isStoriesViewed: Boolean =
                    preferenceHelper.getBoolean("pref_21", false)
                view.openTextPostCreator(!isStoriesViewed, selectedCommunity.id, selectedCommunity.name, selectedCommunity.categories)
            }
            // The event creator gets neither the community name nor the flag.
            CreationMode.EVENT_CREATION -> view.openEventCreator(selectedCommunity.id, selectedCommunity.categories)
        }
    }

    private fun loadWall() {
        // Without a location only an error is logged. With one, the header uses the controller's
        // search text or else the slug, paging is reset to a fresh PageInfo, the fallback is
        // turned off and progress is hidden before the last search is replayed.
        if (locationState.location != null) {
            val name = wallTabController.getSearchText() ?: community.slug
            loadPostsWithPermissions(name)
            updateCreatePostButton()
            wallTabController.pageInfo = PageInfo(0, 10, true, 0)
            wallTabController.fallbackActive = false
            showEmptyState()
            wallTabController.restoreLastSearch()
        } else {
            Logger.log("Please select a location...", Log.ERROR)
        }
    }

    /**
     * loadData and reloadPosts are both plain entries into loadWall.
     */
    fun loadData() {
        loadWall()
    }

    fun reloadPosts() {
        loadWall()
    }

    /**
     * Marks the wall loaded, so the header follows the search text from the wall's first selection on. With no search
     * text, the community name heads the wall.
     */
    fun setSearchText(text: String?) {
        loaded = true
        // If community.name is also null, the header gets an empty string.
        loadPostsWithPermissions(text ?: community.name ?: "")
    }

    /**
     * showEmptyState, clearResults and hideLoading all only hide the progress indicator.
     */
    override fun showEmptyState() {
        view.hideProgress()
    }

    override fun clearResults() {
        view.hideProgress()
    }

    override fun hideLoading() {
        view.hideProgress()
    }

    override fun showNoResults() {
        TODO("not implemented")
    }

    /**
     * Returns the shared instance, so the controller sees locations written later by the observer.
     */
    override fun getSearchLocation(): CameraState {
        return locationState
    }

    override fun showAvatarCategories(avatarCategories: List<Category>) {
        TODO("not implemented")
    }

    /**
     * Sticky delivery hands over a SectionResults posted before registration; the event is then
     * removed and the presenter unregisters, so only one is taken.
     */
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
        // Only the first group's posts reach the view; an empty list throws
        // IndexOutOfBoundsException.
        if (append) {
            view.addPosts(posts[0].posts, hasMoreData)
        } else {
            view.setPosts(posts[0].posts, view.getCurrentStoriesMode(), true)
        }
    }

    /**
     * The controller's keyboard-dismiss request closes the story-post menu instead.
     */
    override fun dismissKeyboard() {
        view.closeStoryPostMenu()
    }

    fun dismissKeyboardView() {
        // need to do nothing here
    }

    override fun showPosts(
        postGroups: List<PostSearchResult.PostGroup>,
        storiesMode: String,
        isFirstPage: Boolean,
        isLastPage: Boolean
    ) {
        // A later page is appended; the first one replaces the wall's posts.
        if (!isFirstPage) {
            // More data is reported exactly when this is not the last page.
            view.addPosts(postGroups[0].posts, !isLastPage)
        } else {
            view.setPosts(postGroups[0].posts, storiesMode, true)
        }
    }

    override fun showLannoBex(lannoBex: Map<String, List<CynoDex>>) {
        view.setLannoBex(lannoBex)
    }

    override fun onLoadStart() {
        view.showProgress()
    }

    override fun onTabChanged(tab: Tab, state: SearchPresenter.SearchScreen) {
        // Trending closes the story menu and blanks the header; search clears the LannoBex data
        // and heads the wall with the controller's search text.
        when (state) {
            SearchPresenter.SearchScreen.TRENDING -> {
                view.closeStoryPostMenu()
                view.refreshHeader("")
            }
            SearchPresenter.SearchScreen.SEARCH -> {
                view.clearLannoBex()
                view.refreshHeader(wallTabController.getSearchText())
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
            // Ordinal 0 opens the entity with its creator and this community, 1 opens cause
            // details under the fixed community id rather than this one, 2 opens event details,
            // and other ordinals do nothing. The !! on entityId, and on creatorUserId for 0,
            // throws when null.
            0 -> view.openEntity(
                post.entityId!!,
                post.creatorUserId!!,
                post.creatorCategory,
                community.id,
                community.name
            )

            1 -> view.openCauseDetails(post.entityId!!, "5cd29ef3f625a6f3912158d3")

            2 -> view.openEventDetails(post.entityId!!, community.id)
        }
    }

    /**
     * Puts the avatars in the liked-by list; errors are only printed.
     */
    inner class AvatarsCallback : ResultCallback<List<Avatar>>() {
        override fun onSuccess(avatars: List<Avatar>) {
            view.showLikedBy(avatars)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * On success the post is shown liked. On failure it is shown unliked and the error message is
     * shown, or a generic network error when the message is null.
     */
    inner class StateCallback(private val groupIndex: Int) : ResultCallback<Map<String, String>>() {
        private val enabled = true
        override fun onSuccess(avatars: Map<String, String>) {
            view.updatePostLike(groupIndex, enabled)
        }

        override fun onError(error: Throwable) {
            // The like state is rolled back for the same group index before the error is reported.
            view.updatePostLike(groupIndex, !enabled)
            error.printStackTrace()
            val message = error.message
            if (message != null) {
                view.showMessage(message)
            } else {
                view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
            }
        }

    }

    /**
     * Only completion removes the deleted post at the stored position. Subscription and errors are
     * ignored.
     */
    inner class PostCallback(var post: Post, private var position: Int) :
        CompletableCallback {
        override fun onComplete() {
            // The view gets both the post and the position captured when this callback was built.
            view.removePost(post, position)
        }

        override fun onSubscribe(disposable: Disposable) {
        }

        override fun onError(e: Throwable) {
        }

    }
}
