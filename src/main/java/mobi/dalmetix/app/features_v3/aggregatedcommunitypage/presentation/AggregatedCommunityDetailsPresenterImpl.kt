/*
 * Presenter for an aggregated community page. It fetches the community for the selected location,
 * then sets the follow state and watches the current user; a chain of avatar loads ends in loading
 * the post filters. Once the filters arrive, it sets tab visibility and requests the first page of
 * posts for the current mode. Shared state is the community, which every callback reads and which
 * is set only by CommunityCallback, plus pageInfo, pagingReset and mode. Nearby and City searches
 * run in two passes, and PostSearchCallback switches between them.
 */
package mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation

import android.Manifest
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.community.CommunityService
import app.entity.moderation.EntityModerator
import app.post.PostRepository
import app.postfilter.PostFilterSource
import app.profile.ProfileManager
import app.user.repository.UserRepository
import app.location.LocationSelector
import app.mapper.cynodex.AvatarToCynoDexMapper
import app.community.aggregated.callbacks.CommunityUserObserver
import app.shared.core.presentation.community.aggregated.LocationPermissionCallback
import app.store.DataStores as GlobalDataHolder
import rx.SingleSubscriber
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import reactive.ResultCallback
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.PageInfo
import mobi.dalmetix.app.domain.models.PostFilter
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v3.communitypage.presentation.AggreatedCommunityPageContract

/**
 * The view, lifecycleOwner and requestPermission come from the contract's base Presenter; every
 * callback below reads and writes this instance's fields.
 */
class AggregatedCommunityDetailsPresenterImpl(
    @JvmField val locationFacade: LocationSelector,
    @JvmField val dbAccessManager: UserRepository,
    @JvmField val communityManager: CommunityService,
    @JvmField val reportManager: EntityModerator,
    @JvmField val profileManager: ProfileManager,
    private val filtersManager: PostFilterSource,
    @JvmField val postManager: PostRepository
) : AggreatedCommunityPageContract.Presenter() {

    /**
     * This is unset until CommunityCallback succeeds, and requireCommunity throws before then;
     * getCommunity gives a fallback instead.
     */
    private lateinit var community: Community
    /**
     * False while searching inside the mode's radius and true during the pass beyond it.
     * PostSearchCallback sets it, and resetPaging clears it.
     */
    private var pagingReset = false
    /**
     * It starts as an empty ArrayList because AvatarTypeCallback casts it to MutableList and
     * appends each loaded type to it.
     */
    @JvmField var avatars: List<CynoDex>? = ArrayList()
    /**
     * The same LiveData as locationFacade.selectedLocation. onCreated observes it, and
     * CommunityCallback and onDestroyed release it.
     */
    private val locationLiveData: MutableLiveData<Location> = locationFacade.selectedLocation
    private var currentUser: LiveData<User>? = null
    private var avatarConverter = AvatarToCynoDexMapper()
    /**
     * This is the search text used for post requests. It starts as "Nearby" and is replaced by
     * view.getSearchText() once the community loads.
     */
    var mode = "Nearby"
    /**
     * resetPaging and PostSearchCallback rebuild pageInfo with these same values.
     */
    var pageInfo = PageInfo(0, 45, true, 0)

    /**
     * reset runs before subscribe, so FiltersCallback receives a fresh load; its success is what
     * starts post loading.
     */
    fun loadFilters() {
        filtersManager.reset()
        filtersManager.subscribe(FiltersCallback())
    }

    override fun onCreated() {
        // Every location emission requests the community again, until CommunityCallback removes
        // this observer.
        locationLiveData.observe(lifecycleOwner, Observer {
            communityManager.getCommunity(
                view.getCommunityId(),
                it,
                view.isLoggedIn(),
                CommunityCallback()
            )
        })
        val location: Location? = view.getLocation()
        // A location from the view goes to locationFacade, whose selectedLocation is the LiveData
        // observed above. Without one, permission is requested first.
        if (location != null) {
            locationFacade.selectLocation(location)
        } else {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, LocationPermissionCallback(this))
        }
    }

    override fun onDestroyed() {
        // Both steps stop callbacks from arriving after the page is gone.
        locationLiveData.removeObservers(lifecycleOwner)
        communityManager.cancelRequests()
    }

    override fun getCommunity(): Community {
        // Before the community loads, callers get a Community holding only the view's id, so they
        // do not hit the uninitialized lateinit.
        return if (::community.isInitialized) community else Community(view.getCommunityId())
    }

    override fun refresh() {
        // Pending requests are cancelled first so an older CommunityCallback cannot finish after
        // the new one. The fetch reuses the last location value, which stays null if none was ever
        // selected.
        communityManager.cancelRequests()
        resetPaging()
        view.refresh()
        communityManager.getCommunity(
            view.getCommunityId(),
            locationLiveData.value,
            view.isLoggedIn(),
            CommunityCallback()
        )
    }

    fun resetPaging() {
        pageInfo = PageInfo(0, 45, true, 0)
        pagingReset = false
        view.refresh()
    }

    // The first pass searches inside the mode's radius, the second pass (after a reset) beyond it.
    fun loadPostsForMode(searchText: String) {
        // The repository is cleared before every request, and view.getLocation() is asserted
        // non-null on both passes.
        postManager.clearAll()
        if (!pagingReset) {
            postManager.recommendPosts(
                view.getLocation()!!,
                view.getCommunityId(),
                0,
                when (searchText) {
                    "Nearby" -> 5000
                    "City" -> 40000
                    else -> -1
                },
                pageInfo.offset,
                pageInfo.limit,
                null,
                null,
                false,
                null,
                null,
                PostSearchCallback(searchText),
                searchText, null
            )
        } else {
            // Each pass sends two values, and the second starts where the first ends. For "City",
            // the first pass sends 0 and 40000 and the second sends 40000 and -1. Other modes send
            // nothing in this pass, since PostSearchCallback only switches to it for Nearby and
            // City.
            when (searchText) {
                "Nearby" -> postManager.
                    recommendPosts(
                    view.getLocation()!!,
                    view.getCommunityId(),
                    5000,
                    -1,
                    pageInfo.offset,
                    pageInfo.limit,
                    null,
                    null,
                    false,
                        null,
                        null,
                        PostSearchCallback(searchText),
                    searchText, null
                )
                "City" -> postManager.
                    recommendPosts(
                    view.getLocation()!!,
                    view.getCommunityId(),
                    40000,
                    -1,
                    pageInfo.offset,
                    pageInfo.limit,
                    null,
                    null,
                    false,
                        null,
                        null,
                        PostSearchCallback(searchText),
                    searchText, null
                )
            }
        }
    }

    /**
     * Unlike getCommunity, this throws if no community has been loaded or set.
     */
    fun requireCommunity(): Community {
        return community
    }

    fun setLoadedCommunity(loaded: Community) {
        community = loaded
    }

    /**
     * Handles the community fetch: stores the result, updates the subtitle and mode, stops
     * location-driven refetching, and decides the follow state.
     */
    inner class CommunityCallback : SingleSubscriber<Community>() {
        override fun onSuccess(result: Community) {
            community = result
            view.setSubtitle(requireCommunity().name)
            mode = view.getSearchText()
            // Later location changes no longer refetch; refresh() fetches explicitly instead.
            locationLiveData.removeObservers(lifecycleOwner)
            // Each call gives a new LiveData, so the one observed last is kept to be released.
            currentUser?.removeObservers(lifecycleOwner)
            currentUser = dbAccessManager.observeCurrentUser()
            currentUser!!.observe(lifecycleOwner,
                CommunityUserObserver<User>(this@AggregatedCommunityDetailsPresenterImpl,
                    requireCommunity().id)
            )
            // This community is always treated as followed
            if (requireCommunity().id == "5cd29ef3f625a6f3912158d3") {
                view.setFollowing(true)
            } else if (requireCommunity().permissions != null &&
                        requireCommunity().permissions?.level != 0) {
                if ((requireCommunity().permissions == null || requireCommunity().permissions?.level == 1)
                    && requireCommunity().joined != true) {
                    view.setFollowing(false)
                    return
                }
                if (requireCommunity().permissions?.level == 2
                    || requireCommunity().joined == true) {
                    view.setFollowing(true)
                }
            } else {
                // Missing permissions or level 0 mean not following.
                view.setFollowing(false)
            }
        }

        override fun onError(error: Throwable) {
            // Failures are only printed: the subtitle and follow state stay unset, and the
            // location observer stays active.
            error.printStackTrace()
        }

    }

    inner class AvatarsCallback : SingleSubscriber<List<CynoDex>?>() {
        override fun onSuccess(result: List<CynoDex>?) {
            // This replaces the list with the result, which may be null, and then loads the
            // filters.
            avatars = result
            loadFilters()
        }

        override fun onError(error: Throwable?) {
            error?.printStackTrace()
        }
    }

    // Loads the avatar types one after another: people, business, cause, event, then the filters
    inner class AvatarTypeCallback(
        val userId: String,
        val avatarType: AvatarType
    ) : SingleSubscriber<List<Avatar>>() {
        override fun onSuccess(result: List<Avatar>) {
            val users = result.map { avatarConverter.map(it) }
            (avatars as MutableList<CynoDex>?)!!.addAll(users)
            // put overwrites any earlier entry for the same type, so a repeated load replaces
            // rather than adds.
            GlobalDataHolder.getInstance().cynoDexCache.lannoBexByType.put(
                avatarType,
                users)
            // Any other type ends the chain without loading filters.
            when (avatarType) {
                AvatarType.AVATAR_TYPE_PEOPLE -> {
                    profileManager.getAvatars(
                        userId,
                        AvatarType.AVATAR_TYPE_BUSINESS,
                        AvatarTypeCallback(userId, AvatarType.AVATAR_TYPE_BUSINESS)
                    )
                }
                AvatarType.AVATAR_TYPE_BUSINESS -> {
                    profileManager.getAvatars(
                        userId,
                        AvatarType.AVATAR_TYPE_CAUSE,
                        AvatarTypeCallback(userId, AvatarType.AVATAR_TYPE_CAUSE)
                    )
                }
                AvatarType.AVATAR_TYPE_CAUSE -> {
                    profileManager.getAvatars(
                        userId,
                        AvatarType.AVATAR_TYPE_EVENT,
                        AvatarTypeCallback(userId, AvatarType.AVATAR_TYPE_EVENT)
                    )
                }
                AvatarType.AVATAR_TYPE_EVENT -> {
                    loadFilters()
                }
                else -> {
                }
            }
        }

        /**
         * A failure at any step stops the chain, so the filters and posts are not loaded.
         */
        override fun onError(error: Throwable?) {
            error?.printStackTrace()
        }
    }

    inner class FiltersCallback : SingleSubscriber<PostFilter>() {
        override fun onSuccess(result: PostFilter) {
            // Marks global loading as done before the view is updated.
            GlobalDataHolder.getInstance().loadingStateHolder.loaded = true
            Log.e("OSKAR", "loadUiAfterAllDataAreLoaded")
            val suggestion: AvatarSearchSuggestion? = view.getSelectedSuggestion()
            // For a type of null or non-zero: with a suggestion, tab 2 is shown along with the
            // suggestion; without one, the current tab is shown. For type 0: if the current tab is
            // 1, tab 1 is hidden; otherwise tab 2 is hidden and any suggestion is still shown.
            if (suggestion != null && (requireCommunity().type == null || (requireCommunity().type != 0))) {
                view.setTabVisibility(2, true)
                view.showSuggestion(suggestion,
                    view.getLocation())
            } else if (requireCommunity().type == null || (requireCommunity().type != 0)) view.setTabVisibility(
                view.getCurrentItem(),
                true
            ) else {
                if (view.getCurrentItem() == 1) {
                    view.setTabVisibility(1, false)
                } else {
                    view.setTabVisibility(2, false)
                    if (suggestion != null) view.showSuggestion(
                        suggestion,
                        view.getLocation()
                    )
                }
            }
            // The filter is stored globally before posts load, and the request uses mode rather
            // than a value passed in.
            GlobalDataHolder.getInstance().postFiltersDataHolder.filter = result
            view.showTags(result.tags)
            view.refresh()
            loadPostsForMode(mode)
        }

        override fun onError(error: Throwable?) {
            error?.printStackTrace()
        }

    }

    /**
     * storiesMode is the mode the request was made for and is passed on to the view with the first
     * page.
     */
    inner class PostSearchCallback(val storiesMode: String) : ResultCallback<PostSearchResult>() {
        override fun onSuccess(result: PostSearchResult) {
            // A null groups list leaves the page state and the view untouched. Only the first
            // group's posts are shown.
            if (result.groups != null) {
                pageInfo.status = 1
                pageInfo.hasMore = result.hasMore
                // Offset 0 means a first page, so the empty state is shown before the posts are
                // appended; later offsets go to showPostPage.
                if (pageInfo.offset == 0) {
                    view.showEmptyState()
                    view.appendPosts(result.groups!![0].getPosts(), storiesMode, pageInfo.hasMore)
                } else {
                    view.showPostPage(result.groups!![0].getPosts(), pageInfo.hasMore)
                }
                // Nothing more nearby: search again beyond the mode's radius
                if (!pagingReset && !result.hasMore
                    && (storiesMode == "Nearby" || storiesMode == "City")) {
                    // Setting pagingReset means the beyond-radius pass can run out of results
                    // without starting another reset.
                    pageInfo = PageInfo(0, 45, true, 0)
                    pagingReset = true
                    view.clearSearch()
                    loadPostsForMode(mode)
                }
            }
        }

        override fun onError(error: Throwable) {
            // Errors are only printed; pageInfo and the view stay as they were.
            error.printStackTrace()
        }

    }

}
