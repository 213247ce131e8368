/*
 * Drives the home screen: it builds one search controller per tab, loads the user, extra info and
 * update state when created, and turns search, category, tab and back events into calls on the
 * active controller and the view. The controllers report their results back through the
 * SearchView2 methods here, which forward them to the view. The shared locationState must hold
 * both a location and a visible location before a search or tab restore runs. The location comes
 * either from a one-shot LocationLiveData after permission is granted or from coordinates saved
 * earlier. onCreated must run first, since it creates the lateinit controllers that every other
 * method reads.
 */
package mobi.dalmetix.app.features_v2.home.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.Observer
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.cause.repository.CauseRepository
import app.event.EventRepository
import app.additionalinfo.AdditionalInfoSource
import app.location.LocationManager
import app.media.service.MediaService
import app.metrics.MetricsRepository
import notification.repository.NotificationRepository
import app.post.PostRepository
import app.profile.ProfileManager
import app.entity.moderation.EntityModerator
import app.tracking.EventTracker
import app.user.repository.UserRepository
import app.analytics.AnalyticsTracker
import app.status.codes.ErrorCode
import app.ui.permission.PermissionCallback
import app.location.LocationLiveData
import app.main.core.ui.screens.home.EventCountObserver
import app.home.presentation.view.HomeView
import app.main.core.ui.screens.home.MediaListObserver
import app.main.core.ui.screens.home.MyCausesObserver
import app.search.avatar.AvatarSearchPresenter
import app.search.avatar.AvatarSearchTab
import app.search.avatar.CameraState
import app.search.avatar.CauseSearchTab
import app.search.avatar.EventSearchTab
import app.search.avatar.SearchFeedPresenter
import app.search.avatar.SearchPresenter
import app.search.avatar.SearchPresenter.SearchScreen
import app.search.avatar.SearchPresenter.SearchView2
import app.common.modules.ui.update.usecase.AppUpdateUseCase
import reactive.ResultCallback
import com.android.iah.model.Filter
import mobi.dalmetix.app.domain.models.AdditionalInfo
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.PageInfo
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.Version
import mobi.dalmetix.app.domain.models.CynoDex
import tools.app.util.cards.VisitingCardFilter
import app.log.Logger.log
import com.google.firebase.iid.FirebaseInstanceId

/**
 * Acts as the SearchView2 callback for every tab controller, because each controller is built with
 * this presenter as its last argument, so results and errors from any tab pass through here on
 * their way to the view.
 */
class HomePresenterImpl(
    private val dbAccessManager: UserRepository,
    private val locationManager: LocationManager,
    private val mediaManager: MediaService,
    internal val postManager: PostRepository,
    private val eventManager: EventRepository,
    private val causeManager: CauseRepository,
    private val dataSyncManager: EventTracker,
    private val additionalInfoManager: AdditionalInfoSource,
    internal val preferenceHelper: PreferenceHelper,
    internal val notificationManager: NotificationRepository,
    internal val profileManager: ProfileManager,
    private val metricsManager: MetricsRepository,
    private val appUpdateUseCase: AppUpdateUseCase,
    internal val reportManager: EntityModerator,
    analytics: AnalyticsTracker
) : HomeContract.Presenter(analytics), SearchView2 {

    internal lateinit var wallTabController: SearchPresenter
    internal lateinit var peopleTabController: SearchPresenter
    internal lateinit var businessTabController: SearchPresenter
    internal lateinit var eventTabController: SearchPresenter
    internal lateinit var causeTabController: SearchPresenter
    /**
     * Always the searchView of one of the five controllers above. selectTab clears the old one
     * before replacing it, and search, category, refresh, back and destroy calls all go to
     * whichever one it holds.
     */
    internal lateinit var activatedTabController: SearchPresenter


    /**
     * Non-null only while a location request is pending. While it is set,
     * requestLocationPermission does nothing, and the observer sets it back to null after the
     * first value arrives.
     */
    private var locationLiveData: LocationLiveData? = null

    /**
     * Set only by UserObserver on a non-null result, so it stays null if the fetch fails or
     * returns no user.
     */
    internal var user: User? = null

    /** Set before a tab is selected from the tab bar. */
    internal var forceRefresh = false

    /** Receives the results of screens started for a result that the home screen itself does not handle. */
    internal var activityResultHandler: ActivityResultHandler? = null

    fun interface ActivityResultHandler {
        fun onActivityResult(requestCode: Int, resultCode: Int)
    }

    /**
     * A search kept for later: onCreated sets it from a category already chosen in the view, and
     * applySearch sets it when the view's search is not active.
     */
    internal var searchInfo: SearchInfo? = null

    internal var address: Address? = null

    internal var additionalInfo: AdditionalInfo? = null

    /**
     * Per-tab positions that refreshFabState hands to the view; the wall has none.
     */
    @JvmField
    internal var peoplePosition = 0

    @JvmField
    internal var businessPosition = 0

    @JvmField
    internal var eventPosition = 0

    /**
     * Set when a trending list comes back empty, so the next non-empty list shows a warning once
     * before the flag is reset.
     */
    @JvmField
    internal var categoriesEmpty = false

    @JvmField
    internal var causePosition = 0

    internal var lastSearch: String? = null

    /**
     * Palette handed out in order to trending categories by showAvatarCategories, wrapping after
     * the sixth.
     */
    private val avatarColors = arrayOf(
        "#EE5253", "#28CBDB", "#FFD02A", "#1BC983", "#4D7194", "#7A7CFF"
    )

    /**
     * Starts with no location. Searches and tab restores check both location and visibleLocation,
     * and moveToCurrentLocation needs location to be non-null.
     */
    internal val locationState = CameraState(null, null, 0.0)

    /**
     * Maps a category name to its palette color. It is rebuilt on each non-empty trending list and
     * passed along with every grouped-card display.
     */
    private val categoryColors = HashMap<String, String>()

    var cameraMoveReason = HomeContract.Presenter.CameraMoveReason.CAMERA_MOVE_REASON_UNKNOWN

    var cameraMoveApi = HomeContract.Presenter.CameraMoveApi.CAMERA_MOVE_API_NONE

    /**
     * While isSet is true, showLannoBex narrows the map tabs' cards through applyCynoDexFilter.
     */
    internal var filter = Filter()

    public override fun onCreated() {
        // The view must be a Context, or these casts throw. All tab controllers are created here,
        // before any lateinit one is read.
        // The wall's posts start at offset 0, as the community wall sets its paging before loading.
        wallTabController = SearchFeedPresenter(Tab.WALL, view as Context, "", null, this@HomePresenterImpl)
                .apply { pageInfo = PageInfo(0, 10, true, 0) }
        peopleTabController = AvatarSearchPresenter(Tab.PEOPLE, view as Context, 75, this@HomePresenterImpl)
        businessTabController = AvatarSearchTab(Tab.BUSINESS, view as Context, 75, this@HomePresenterImpl)
        eventTabController = EventSearchTab(Tab.EVENT, view as Context, 75, this@HomePresenterImpl)
        causeTabController = CauseSearchTab(Tab.CAUSE, view as Context, 75, this@HomePresenterImpl)
        // The wall is the first active tab.
        activatedTabController = wallTabController.searchView

        dbAccessManager.fetchUser(UserObserver())

        additionalInfoManager.loadAdditionalInfo(AdditionalInfoObserver())

        dataSyncManager.flush()

        // A category already picked in the view becomes the pending search with searchBy
        // "category", the same value trackSearch checks.
        val selectedCategory = view.selectedCategory
        val currentTab = view.getCurrentTab()
        if (selectedCategory != null && currentTab != null) {
            searchInfo = SearchInfo(selectedCategory.name, "category", currentTab)
        }

        // The count shown is the list size, or 0 for a null or empty list.
        postManager.getPosts().observe(lifecycleOwner, object : Observer<List<Post>> {
            override fun onChanged(posts: List<Post>?) {
                if (posts != null && !posts.isEmpty()) {
                    view.showCount(posts.size)
                } else {
                    view.showCount(0)
                }
            }
        })

        appUpdateUseCase.checkForUpdate(VersionObserver())

        metricsManager.sendDonationMetric("wall")
    }

    override fun trackSearch(query: String, searchBy: String?) {
        // The query is tracked even if applySearch later rejects the search for lack of a location.
        super.trackSearch(query, searchBy)
        // A category search also marks that category as selected in the view before it runs.
        if (searchBy != null && searchBy == "category") {
            view.selectCategory(Category(query))
        }
        applySearch(query, searchBy)
    }

    /**
     * Recenters the map before the active controller gets the category, so this throws if no
     * location has been set yet.
     */
    override fun trackCategoryTap(category: Category) {
        super.trackCategoryTap(category)
        view.selectCategory(category)
        moveToCurrentLocation()
        activatedTabController.selectCategory(category)
    }

    override fun trackPostView(post: Post) {
        super.trackPostView(post)
        view.bindPost(post)
    }

    override fun trackMarkerTap(card: CynoDex) {
        super.trackMarkerTap(card)
        view.markCard(card)
    }

    /** The wall's posts: their groups fill the stories row, their posts the wall (paged by mode in the wall's adapter). */
    override fun showPosts(postGroups: List<PostSearchResult.PostGroup>, storiesMode: String, append: Boolean, loadedFromDb: Boolean) {
        view.showWallPosts(postGroups, storiesMode)
    }

    override fun showPostsPage(postGroups: List<PostSearchResult.PostGroup>, fromDb: Boolean, hasMore: Boolean) {
        TODO("not implemented")
    }

    /**
     * true asks the view to refresh its list, and false only hides the progress indicator.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            view.refreshList()
        } else {
            view.hideProgress()
        }
    }

    /**
     * Found cards: on the wall its suggestions by card type (the story wall's recommendations); on a map tab its cards
     * by category (the markers and bottom-sheet cards), narrowed by a set filter.
     */
    override fun showLannoBex(lannoBex: Map<String, List<CynoDex>>) {
        // On the wall the cards go to the view unchanged, with no grouping or filtering.
        if (view.getActiveTab() == Tab.WALL) return view.showLannoBex(lannoBex)
        view.showGroupedCards(lannoBex, categoryColors, false)
        if (filter.isSet) applyCynoDexFilter()
    }

    override fun clearResults() {
    }

    /**
     * Any data failure shows a retry error and hides the title; the stack trace is only printed.
     */
    fun showDataError(ex: Throwable) {
        ex.printStackTrace()
        view.showErrorAction(ErrorCode.UNKNOWN_NETWORK_ERROR, HomeView.ErrorAction.ERROR_ACTION_RETRY)
        view.hideTitle()
    }

    /**
     * Cards returned by VisitingCardFilter.unmatched are shown directly, and the rest of the
     * view's cards are grouped by category and shown as grouped cards. For example, with cards
     * A(food), B(food) and C(art) and a result of [C], the groups are {food: [A, B]}. With
     * donationOnly set, the view also gets one subcategory per group. If every card is in the
     * result, the subcategories and grouped cards are left as they were. The refreshing state
     * always ends up following filter.isSet.
     */
    fun applyCynoDexFilter() {
        val cardList = view.lannoBex
        val filteredCards = VisitingCardFilter.unmatched(cardList, filter)

        view.showCards(filteredCards)

        val nonMatchedCards = ArrayList(cardList)

        // removeAll drops every card equal to any card in the result, duplicates included.
        nonMatchedCards.removeAll(filteredCards)

        if (nonMatchedCards.size > 0) {
            // LinkedHashMap keeps categories in the order their first card appears.
            val groupedCards = LinkedHashMap<String, MutableList<CynoDex>>()

            nonMatchedCards.forEach {
                if (groupedCards[it.category] == null) {
                    groupedCards[it.category] = mutableListOf(it)
                } else {
                    groupedCards[it.category]!!.add(it)
                }
            }

            if (filter.donationOnly) {
                val categoryList = ArrayList<Category>()
                for ((key, value) in groupedCards) {
                    val category = Category()

                    category.name = key
                    // categoryId carries the group's card count here, so in the example above food
                    // gets 2.
                    category.categoryId = value.size

                    categoryList.add(category)
                }
                view.setSubcategories(categoryList)
            } else {
                view.setSubcategories(null)
            }

            view.showGroupedCards(groupedCards, categoryColors, false)
        }

        view.setRefreshing(filter.isSet)
    }

    override fun showEmptyState() {
        view.hideCards()
    }

    /**
     * Only the four map tabs have a stored position; calling this while the wall or any other tab
     * is active throws IllegalStateException.
     */
    override fun refreshFabState() {
        when (view.getActiveTab()) {
            Tab.PEOPLE -> view.setTabPosition(Tab.PEOPLE, peoplePosition)
            Tab.EVENT -> view.setTabPosition(Tab.EVENT, eventPosition)
            Tab.BUSINESS -> view.setTabPosition(Tab.BUSINESS, businessPosition)
            Tab.CAUSE -> view.setTabPosition(Tab.CAUSE, causePosition)
            else -> throw IllegalStateException("Invalid tab")
        }
    }

    /**
     * Returns the same CameraState object the presenter updates, so controllers see later location
     * changes.
     */
    override fun getSearchLocation(): CameraState = locationState

    /**
     * 2 * 2500 = 5000, held as a Long.
     */
    internal val requestInterval = (2 * 2500).toLong()

    /**
     * Asks for fine location only when no request is pending. If it is granted, a LocationLiveData
     * is created and observed. If it is denied, the map is enabled and the saved coordinates are
     * used instead.
     */
    fun requestLocationPermission() {
        if (locationLiveData == null) {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, object : PermissionCallback {
                override fun onPermissionResult(permission: String, granted: Boolean) {
                    if (granted) {
                        locationLiveData =
                            LocationLiveData(view as Activity, locationManager)

                        // Only the first value counts: the observer removes itself and clears
                        // locationLiveData. A null location falls back to the saved coordinates,
                        // the same as a denial.
                        locationLiveData!!.observe(lifecycleOwner,
                            object : Observer<Location?> {
                                override fun onChanged(location: Location?) {
                                    locationLiveData!!.removeObserver(this)

                                    if (location != null) {
                                        locationState.location = location
                                        updateLocation(location)
                                    } else {
                                        restoreLocation()
                                    }

                                    locationLiveData = null
                                }
                            })

                        view.setMapEnabled(false)
                    } else {
                        log("Location permission not granted", Log.ERROR)
                        view.setMapEnabled(true)

                        restoreLocation()
                    }
                }
            })
        }
    }

    override fun dismissKeyboard() {
        moveToCurrentLocation()
    }

    override fun refreshContent() {
        activatedTabController.restoreLastSearch()
    }

    /**
     * The active controller may use the back press itself. If it does not, the wall closes the
     * screen and any other tab returns to the wall.
     */
    override fun navigateBack() {
        val handled = activatedTabController.navigateBack()

        if(!handled) {
            if(view.getActiveTab() == Tab.WALL) {
                view.close()
            } else {
                selectTab(Tab.WALL)
            }
        }
    }

    /**
     * Clears the active tab's search, all posts in postManager and the update check. The other
     * controllers are not cleared here.
     */
    override fun onDestroyed() {
        activatedTabController.clearSearch()
        postManager.clearAll()
        appUpdateUseCase.dispose()
    }

    /**
     * Uses the saved value only when it has exactly two numbers, [0] and [1], which go into
     * Location in that order. Anything else leaves the location unset, so searches keep showing
     * the enable-location error.
     */
    private fun restoreLocation() {
        val latlng = preferenceHelper.loadCoordinates("pref_16")

        if (latlng != null && latlng.size == 2) {
            val location = Location(latlng[0], latlng[1])

            locationState.location = location
            updateLocation(location)
        }
    }

    /**
     * Marks the camera move as a marker update before moving. It then saves the coordinates under
     * the same key restoreLocation reads, so the next start can reuse them.
     */
    internal fun updateLocation(location: Location) {
        cameraMoveApi = HomeContract.Presenter.CameraMoveApi.CAMERA_MOVE_API_UPDATE_MARKER

        view.moveToLocation(location)
        view.showLocationDetails(location)

        preferenceHelper.saveCoordinates("pref_16", location.coordinates)
    }

    /**
     * Throws if locationState.location is still null; callers either check it first or rely on it
     * having been set.
     */
    private fun moveToCurrentLocation() {
        view.refreshView()
        view.moveToLocation(locationState.location!!)
    }

    fun showFilterDialog() {
        view.showFilterDialog()
    }

    internal fun applySearch(query: String, searchBy: String?) {
        // Both the location and the map's centre must be set. If either is missing, the user is asked to enable
        // location and nothing is searched.
        if (locationState.location != null && locationState.visibleLocation != null) {
            if (view.isSearchActive) {
                // The active tab controller runs the search
                moveToCurrentLocation()
                activatedTabController.startSearch(query, searchBy)
            } else {
                // The search is kept in searchInfo rather than run.
                searchInfo = SearchInfo(query, searchBy, view.getActiveTab())
            }
        } else {
            log("Returning as my current location is not set", Log.ERROR)
            view.showErrorAction(ErrorCode.ENABLE_LOCATION, HomeView.ErrorAction.ERROR_ACTION_OK)
        }
    }

    /**
     * The old controller's search is cleared before the switch, so its results do not remain after
     * the tab changes.
     */
    fun selectTab(tab: Tab) {
        analytics.trackSelectContent("Tab", "", tab.key)

        view.selectTab(tab)

        this.activatedTabController.clearSearch()
        // Only the five home tabs have a search; any other tab throws.
        this.activatedTabController = when (tab) {
            Tab.WALL -> wallTabController.searchView
            Tab.PEOPLE -> peopleTabController.searchView
            Tab.BUSINESS -> businessTabController.searchView
            Tab.EVENT -> eventTabController.searchView
            Tab.CAUSE -> causeTabController.searchView
            else -> throw IllegalArgumentException("No search for tab $tab")
        }

        view.hideProgress()

        // Without a location the tab still switches, but its last search is not restored and only
        // a log line is written.
        if (locationState.location != null && locationState.visibleLocation != null) {
            moveToCurrentLocation()
            this.activatedTabController.restoreLastSearch()
        } else {
            log("Returning as my current location is not set", Log.ERROR)
        }
    }

    override fun hideLoading() {
        view.clearList()
    }

    override fun onLoadStart() {
        view.dismissDialog()
    }

    override fun showSearchError(error: Throwable) {
        view.showErrorAction(ErrorCode.UNKNOWN_NETWORK_ERROR, HomeView.ErrorAction.ERROR_ACTION_RETRY)
        view.clearList()
        view.hideTitle()

        error.printStackTrace()
    }

    /**
     * Trending failures are shown exactly like category failures.
     */
    override fun showTrendingError(e: Throwable) {
        showCategoriesError(e)
    }

    override fun showNoResults() {
        view.showErrorAction(ErrorCode.NO_RESULTS_FOUND, HomeView.ErrorAction.ERROR_ACTION_OK)
        view.clearList()
    }

    override fun showCategoriesError(error: Throwable) {
        view.showErrorAction(ErrorCode.UNKNOWN_NETWORK_ERROR, HomeView.ErrorAction.ERROR_ACTION_RETRY)
        view.clearList()
        view.hideTitle()

        error.printStackTrace()
    }

    override fun showNames(filters: List<String>) {
        // Ignore
    }

    /**
     * Recenters the map first, so this needs a location. An empty list shows a no-recommendations
     * error and sets categoriesEmpty. A non-empty list rebuilds the color map and shows the
     * categories on the map.
     */
    override fun showAvatarCategories(trendingTags: List<Category>) {
        log("Trending category count " + trendingTags.size, Log.ERROR)

        moveToCurrentLocation()

        if (trendingTags.isEmpty()) {
            view.showErrorAction(ErrorCode.NO_CATEGORY_RECOMMENDATIONS, HomeView.ErrorAction.ERROR_ACTION_OK)
            view.clearList()
            view.hideTitle()
            categoriesEmpty = true
        } else {
            view.setCategories(trendingTags)



            // Cleared first, so a name already has a color only when it repeats within the same
            // list.
            categoryColors.clear()

            // Colors cycle through the palette; a known category keeps its color
            var colorIndex = 0
            for ((index, category) in trendingTags.withIndex()) {
                if (categoryColors[category.name] == null) {
                    categoryColors[category.name] = avatarColors[colorIndex]
                } else {
                    // A repeated name moves the index back to its color. With tags [a, b, a, c], a
                    // gets color 0 and b color 1. The second a resets the index to 0, which then
                    // steps to 1, so c also gets color 1.
                    colorIndex = avatarColors.indexOf(categoryColors[category.name])
                }
                colorIndex++
                if (colorIndex >= avatarColors.size) {
                    colorIndex = 0
                }
            }

            view.showCategories(trendingTags, categoryColors)
            view.showMap()
            // The warning appears only on the first non-empty list after an empty one, because the
            // flag is reset just below.
            if (categoriesEmpty) {
                view.showWarning()
            } else {
                view.hideNoResults()
            }
            categoriesEmpty = false
        }
    }

    /**
     * TRENDING clears the title and the empty state. SEARCH shows progress and titles the screen
     * with the active controller's current search text.
     */
    override fun onTabChanged(tab: Tab, state: SearchScreen) {
        when (state) {
            SearchScreen.TRENDING -> {
                view.hideEmptyState()
                view.showTitle("")
            }
            SearchScreen.SEARCH -> {
                view.showProgress()
                view.showTitle(activatedTabController.getSearchText())
            }
        }
    }

    /**
     * Stores the result even when it is null; errors are only printed, leaving the previous value.
     */
    inner class AdditionalInfoObserver : ResultCallback<AdditionalInfo?>() {
        override fun onSuccess(data: AdditionalInfo?) {
            additionalInfo = data
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * Passes avatars straight to the view; errors are only printed.
     */
    internal inner class AvatarsObserver : ResultCallback<List<Avatar>>() {
        override fun onSuccess(avatars: List<Avatar>) {
            view.showAvatars(avatars)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * On a non-null user it stores the user, greets them, attaches the media, people, business,
     * event and cause observers to lifecycleOwner, and then sends user properties. A null user or
     * an error does nothing.
     */
    inner class UserObserver : ResultCallback<User?>() {
        /** The presenter, for the count observers this one attaches. */
        val presenter: HomePresenterImpl get() = this@HomePresenterImpl

        override fun onSuccess(user: User?) {
            if(user != null) {
                this@HomePresenterImpl.user = user

                view.showMessage(user.firstName)
                view.showUser(user.firstName)

                mediaManager.observeMediaListByKey(
                    user.userId,
                    user.language, 0
                ).observe(lifecycleOwner, MediaListObserver(this))

                // The people count observer gets index 0 and the business one index 1, each with
                // this observer so they can reach the presenter.
                dbAccessManager.getAvatars(AvatarType.AVATAR_TYPE_PEOPLE)
                    .observe(lifecycleOwner, HomeCountsObserver<Any>(0, this))

                dbAccessManager.getAvatars(AvatarType.AVATAR_TYPE_BUSINESS)
                    .observe(lifecycleOwner, HomeCountsObserver<Any>(1, this))

                eventManager.observeEventCount().observe(lifecycleOwner, EventCountObserver(this))

                causeManager.observeMyCauses().observe(lifecycleOwner, MyCausesObserver(this))

                // "os" is always present; app_version and the FCM token are added only when the
                // view or Firebase returns a value.
                val properties = hashMapOf("os" to "android")

                val appVersion = view.getVersionName()

                if (appVersion != null) {
                    properties["app_version"] = appVersion
                }

                val token = FirebaseInstanceId.getInstance().token

                if (token != null && !token.isEmpty()) {
                    properties["token"] = token
                }

                if (!properties.isEmpty()) {
                    dataSyncManager.setUserProperties(properties)
                }
            }
        }

        override fun onError(error: Throwable?) {}
    }

    inner class VersionObserver : ResultCallback<Version>() {
        override fun onSuccess(version: Version) {
            if (version.versionCode!! > 144) {
                view.clearAll()
            }
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * Checks the item at position on success and unchecks it on error, because enabled is always
     * true.
     */
    inner class PositionObserver(private val position: Int) : ResultCallback<Map<String, String>?>() {
        private val enabled = true

        override fun onSuccess(data: Map<String, String>?) {
            val masterMap = data as Map<*, *>?
            view.setItemChecked(position, enabled)
        }

        override fun onError(error: Throwable) {
            view.setItemChecked(position, !enabled)
            error.printStackTrace()
        }
    }

    /**
     * Has value equality over all three fields, and hashCode agrees with it: a null searchBy
     * counts as 0 and each field is combined with a factor of 31. The fields are mutable, so
     * changing one after the object is put in a hash-based collection means it will no longer be
     * found there.
     */
    internal class SearchInfo(var searchText: String, var searchBy: String?, var tab: Tab) {
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other !is SearchInfo) {
                    return false
                } else {
                    return searchText == other.searchText && searchBy == other.searchBy && tab == other.tab
                }
            } else {
                return true
            }
        }

        override fun hashCode(): Int {
            var result = searchText.hashCode()
            result = 31 * result + (searchBy?.hashCode() ?: 0)
            result = 31 * result + tab.hashCode()
            return result
        }

        override fun toString(): String {
            return "SearchInfo(searchText=$searchText, searchBy=$searchBy, tab=$tab)"
        }
    }
}
