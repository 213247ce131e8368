/*
 * Drives a community map screen: it loads avatar categories and avatar search results for the
 * selected location and radius, and pushes markers, titles, navigation and errors to the view. A
 * selected location arrives through LiveData observers, is stored in cameraState and saved to
 * preferences, and every category load or search starts from cameraState.selectedLocation. A
 * category load starts one search per category, while direct searches pass through an
 * AvatarSearchHistory stack that canLoadMore pops to step back. Both result callbacks retry an
 * empty result with a tenfold radius. onCreated must run before anything that reads community or
 * searchController, and onDestroyed detaches the forever observers.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.map

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.community.map.AvatarSearchHistory
import app.community.map.CommunityMapView
import app.currentusercommunity.ui.CommunityComparator as CommunitySortComparator
import app.location.LocationSelector
import app.user.repository.UserRepository
import app.category.CategoryRepository
import app.community.CommunityService
import reactive.ResultCallback
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.store.CommunityStore as CommunityDataHolder
import app.store.DataStores as GlobalDataHolder
import app.status.codes.ErrorCode
import mobi.dalmetix.app.domain.models.AvatarSearchParams
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunityAvatarSearchResult
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v2.searchlocation.presentation.LocationSearchActivity
import app.search.avatar.CameraState
import org.greenrobot.eventbus.EventBus

class MapPresenter(
    private val locationFacade: LocationSelector,
    private val categoryManager: CategoryRepository,
    private val communityManager: CommunityService,
    private val dbAccessManager: UserRepository,
    private val preferenceHelper: PreferenceHelper
) : MapContract.Presenter(), AvatarSearchHistory.SearchListener {
    /**
     * Set from view.community in onCreated and replaced by onCommunitySelected; it is read
     * throughout, so no load may run before onCreated.
     */
    private lateinit var community: Community
    // 0: category navigation, 1: avatar search results
    private var navState: Int = 0
    /**
     * Becomes true in onCreated once community is set; updateTitle and onLocationSelected check it
     * before touching community.
     */
    private var communityLoaded: Boolean = false
    private val defaultRadius = 75
    /**
     * Current type filter of the category view, where null means all types. canLoadMore treats a
     * non-null value as a step it can undo, and updateNavigation hides the category navigation
     * while it is set.
     */
    private var avatarType: AvatarType? = null
    private lateinit var searchController: AvatarSearchHistory
    private val locationLiveData: MutableLiveData<Location> = locationFacade.selectedLocation
    private val searchTextLiveData: MutableLiveData<String> = locationFacade.searchText
    private var selectedSuggestion: AvatarSearchSuggestion? = null
    /**
     * Both locations start at (0, 0) with radius 0, so the first loads use that point until a
     * stored or selected location replaces it.
     */
    private val cameraState: CameraState = CameraState(Location(0.0, 0.0), Location(0.0, 0.0), 0.0)
    private val loadingLiveData = MutableLiveData<Boolean>()
    private var lannoBex: List<CynoDex> = ArrayList<CynoDex>()
    private var cameraMoveReason: CommunityMapView.CameraMoveReason = CommunityMapView.CameraMoveReason.CAMERA_MOVE_REASON_UNKNOWN
    private var cameraMoveApi: CommunityMapView.CameraMoveApi = CommunityMapView.CameraMoveApi.CAMERA_MOVE_API_NONE
    /**
     * Runs before each new category load and on destroy.
     */
    private fun releaseResources() {
        categoryManager.clearCache()
        communityManager.cancelRequests()
    }
    private fun refreshLoading() {
        val state: CameraState = cameraState
        if (!view.isStarted || state.selectedLocation == null || state.location == null) {
            return
        }
        loadingLiveData.value = true
    }
    /**
     * Clears any selection and the search panel before recentring, so no leftover search UI stays
     * over the camera location.
     */
    private fun centerOnUserLocation() {
        view.clearSelection()
        view.hideSearchPanel()
        view.showLocation(cameraState.location!!)

    }
    /**
     * Starts an inexact text search; searchWithParams still fills its blank fields from the newest
     * search on the stack.
     */
    override fun onTabChanged(searchText: String) {
        val params = AvatarSearchParams(text = searchText, exact = false)
        searchWithParams(params)
    }
    private val locationObserver: Observer<Location> = Observer { location ->
        this@MapPresenter.onLocationSelected(location)
    }
    /**
     * Replays the newest search on the stack if there is one. Otherwise it recentres and loads
     * categories of all types, and radius 0 keeps the current camera radius.
     */
    private fun restoreSearch() {
        var handled = false
        if (!searchController.searchStack.isEmpty()) {
            val params = searchController.searchStack.peek()
            searchController.listener.onSearch(params)
            handled = true
        }
        if (!handled) {
            centerOnUserLocation()
            loadMarkers(avatarType, 0.0)
        }
    }

    /**
     * Requires the view to be a Fragment, or the cast throws. The query is posted on the EventBus
     * before LocationSearchActivity starts with request code 201.
     */
    override fun onSearchQueryChanged(q: String?) {
        val fragment = view as Fragment
        EventBus.getDefault().post(LocationSearchActivity.LocationSearchActivityLaunchEventAddr(q))
        val intent = Intent(fragment.context, LocationSearchActivity::class.java)
        fragment.startActivityForResult(intent, 201)
    }
    /**
     * Does nothing until communityLoaded. A null isOwner or isAdmin counts as false.
     */
    fun updateTitle(title: String?, showBack: Boolean? = null, showEdit: Boolean? = null, showSearch: Boolean? = null) {
        if (communityLoaded) {
            // editing is offered only to members with rights, on the global community or on public ones
            val canEdit = showEdit == true && (community.isOwner == true || community.isAdmin == true
                    || (community.permissions?.accessLevel ?: 0) > 0
                    || community.id == "5d7cd0ca0962b026e282bf4b" || community.isPublic == true)
            view.showTitle(title, showBack, canEdit, showSearch)
        }
    }
    /**
     * The title uses the label of the current search and falls back to the community name.
     */
    override fun onCommunitySelected(community: Community) {
        this.community = community
        val searchText = searchController.currentLabel()
        updateTitle(searchText ?: community.name)
    }
    /**
     * Order matters here: community and communityLoaded are set first because observeForever can
     * deliver a current location at once, and onLocationSelected then reads community. A location
     * stored under "pref_16" sets the search centre before any load.
     */
    override fun onCreated() {
        community = view.community
        communityLoaded = true
        val locPref = preferenceHelper.getDoubleList("pref_16")
        if (locPref != null) {
            cameraState.selectedLocation = Location(locPref[0], locPref[1])
        }
        searchController = AvatarSearchHistory(this)
        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, Observer { user ->
            if (user != null) {
                view.showUser(user)
            }
        })
        // These observers are not bound to a lifecycle, so onDestroyed must remove them.
        locationLiveData.observeForever(locationObserver)
        searchTextLiveData.observeForever(searchTextObserver)
        // Fills categoriesByCommunity with every category group, for the dialog.
        buildCategories(null)
    }
    /**
     * Observers added with observeForever stay attached past the lifecycle, so they are removed
     * here explicitly.
     */
    override fun onDestroyed() {
        locationLiveData.removeObserver(locationObserver)
        searchTextLiveData.removeObserver(searchTextObserver)
        releaseResources()
        loadingLiveData.value = false
        loadingLiveData.removeObservers(lifecycleOwner)
    }
    /**
     * Works as a back step and returns true when it used one. At level 0 it first drops a type
     * filter, then resets a single navigation entry, and returns false if neither applies. At
     * level 1 it pops the newest search and re-runs the one below. Once the stack is empty,
     * navState returns to 0 and restoreSearch recentres and reloads all types.
     */
    override fun canLoadMore(): Boolean {
        when (navState) {
            0 -> {
                if (avatarType != null) {
                    loadMarkers(null, 0.0)
                    return true
                }
                if (view.navigationCount == 1) {
                    updateNavigation(0)
                    return true
                }
            }
            1 -> {
                if (!searchController.searchStack.isEmpty()) {
                    searchController.searchStack.pop()
                    if (!searchController.searchStack.isEmpty()) {
                        searchController.listener.onSearch(searchController.searchStack.peek())
                    }
                }
                if (searchController.searchStack.isEmpty()) {
                    navState = 0
                    restoreSearch()
                }
                return true
            }
            else -> {
                throw IllegalStateException("Invalid Nav State $navState")
            }
        }
        return false
    }
    /**
     * Despite its name, this switches the map to business avatars and retitles it. refresh,
     * onViewStart and onLocationRequested do the same for causes, events and people.
     */
    override fun loadNextPage() {
        loadMarkers(AvatarType.AVATAR_TYPE_BUSINESS, 0.0)
        view.showTitle("Business")
    }
    override fun refresh() {
        loadMarkers(AvatarType.AVATAR_TYPE_CAUSE, 0.0)
        view.showTitle("NGOs")
    }
    override fun onViewStart() {
        loadMarkers(AvatarType.AVATAR_TYPE_EVENT, 0.0)
        view.showTitle("Event")
    }
    override fun onLocationRequested() {
        loadMarkers(AvatarType.AVATAR_TYPE_PEOPLE, 0.0)
        view.showTitle("People")
    }
    /**
     * The map can draw now, so the saved search or the default category load runs.
     */
    override fun onMapReady() {
        view.onMapReady()
        restoreSearch()
    }
    private var ignoreCaseComparator: Comparator<in String> = CaseInsensitiveComparator
    private var communities: List<Community> = ArrayList<Community>()
    /**
     * Filled by buildCategories with the category names of each listed community; the dialog
     * filter reads only this map.
     */
    private var categoriesByCommunity: HashMap<Community, List<String>> = HashMap<Community, List<String>>()
    /**
     * Filters categories per community for the dialog. When searchingCategories is given, names
     * come from the community's own groups under those keys, not from the prebuilt list. With
     * empty input all of those names are kept, and communities with none are dropped. Typed text
     * matches case-insensitively as a substring after trimming, so " Yoga " finds "Hot yoga". A
     * community whose name matches but has no matching category is kept with an empty list.
     */
    override fun getCommunitiesCategoriesMapToShowInDialog(inputText: String, searchingCategories: List<String>?): Map<Community, List<String>> {
        val filteredCategoryMap: MutableMap<Community, List<String>> = HashMap<Community, List<String>>()
        for ((key, familyCommunitiesCategories) in categoriesByCommunity) {
            val filteredCategories: MutableList<String> = ArrayList<String>()
            if (searchingCategories != null && !searchingCategories.isEmpty()) {
                if (inputText.isEmpty()) {
                    for (category in searchingCategories) {
                        if (key.categories[category] != null) {
                            filteredCategories.addAll(key.categories[category]!!)
                        }
                    }
                    if (!filteredCategories.isEmpty()) filteredCategoryMap.put(key, filteredCategories.sortedWith(ignoreCaseComparator))
                } else {
                    for (category in searchingCategories) {
                        if (key.categories[category] != null) for (item in key.categories[category]!!) {
                            if (item.lowercase().contains(inputText.lowercase().trim())) filteredCategories.add(item)
                        }
                    }
                    if (filteredCategories.isEmpty()) {
                        if (key.name!!.lowercase().contains(inputText.lowercase().trim())) filteredCategoryMap.put(key, filteredCategories.sortedWith(ignoreCaseComparator))
                    } else {
                        filteredCategoryMap.put(key, filteredCategories.sortedWith(ignoreCaseComparator))
                    }
                }
            } else if (inputText.isEmpty()) {
                filteredCategories.addAll(familyCommunitiesCategories)
                filteredCategoryMap.put(key, filteredCategories.sortedWith(ignoreCaseComparator))
            } else {
                for (item in familyCommunitiesCategories) {
                    if (item.lowercase().contains(inputText.lowercase().trim())) filteredCategories.add(item)
                }
                if (filteredCategories.isEmpty()) {
                    if (key.name!!.lowercase().contains(inputText.lowercase().trim())) filteredCategoryMap.put(key, filteredCategories.sortedWith(ignoreCaseComparator))
                } else {
                    filteredCategoryMap.put(key, filteredCategories.sortedWith(ignoreCaseComparator))
                }
            }
        }
        // Keys are sorted by name, so a null name throws, and communities with the same name fold
        // into one entry.
        return filteredCategoryMap.toSortedMap(CommunityNameComparator)
    }
    /**
     * A null location is ignored. Both camera locations move to the new point, but the map changes
     * only while the view is started; later loads still search from the new point.
     */
    override fun onLocationSelected(location: Location?) {
        if (location != null) {
            if (communityLoaded) view.setCommunityLocation(community.id, location)
            cameraState.location = location
            cameraState.selectedLocation = location // the searches and distances start from the selected place
            if (view.isStarted) {
                refreshLoading()
                applyLocation(location)
            }
        }
    }
    override fun onSuggestionSelected(suggestion: AvatarSearchSuggestion) {
        selectedSuggestion = suggestion
        searchWithSuggestion(suggestion)
    }
    /**
     * Only searchType "name" or "category" fills a field. Any other type leaves both null, so the
     * search uses only the avatar type and radius.
     */
    private fun searchWithSuggestion(suggestion: AvatarSearchSuggestion) {
        val name = if (suggestion.searchType == "name") suggestion.searchText else null
        val category = if (suggestion.searchType == "category") suggestion.searchText else null
        val type = AvatarType.fromValue(suggestion.avatarType)
        searchWithParams(AvatarSearchParams(name = name, category = category, avatarType = type, radius = suggestion.radius))
    }
    /**
     * navState 1 makes canLoadMore walk the search stack.
     */
    private fun searchWithParams(params: AvatarSearchParams) {
        navState = 1
        // Copies params so that filling in fields does not change the caller's object. Radius and
        // exact are never taken from the previous search.
        val finalParam = AvatarSearchParams(params.text, params.name, params.category, params.avatarType, params.radius, params.exact)
        if (!searchController.searchStack.isEmpty()) {
            val last = searchController.searchStack.peek()
            if (finalParam.text.isNullOrEmpty()) finalParam.text = last.text
            if (finalParam.name.isNullOrEmpty()) finalParam.name = last.name
            if (finalParam.category.isNullOrEmpty()) finalParam.category = last.category
            if (finalParam.avatarType == null) finalParam.avatarType = last.avatarType
        }
        // Prunes the stack before the push, judged on the merged params. A category or tag search
        // replaces a category or tag search on top. A type search removes such a top and then a
        // type search below it. A name search clears the stack.
        if (!searchController.searchStack.isEmpty()) {
            when {
                searchController.hasCategoryOnly(finalParam) || searchController.hasTagOnly(finalParam) -> {
                    val top: AvatarSearchParams = searchController.searchStack.peek()
                    if (searchController.hasCategoryOnly(top) || searchController.hasTagOnly(top)) {
                        searchController.searchStack.pop()
                    }
                }
                searchController.hasTypeOnly(finalParam) -> {
                    var top: AvatarSearchParams = searchController.searchStack.peek()
                    if (searchController.hasCategoryOnly(top) || searchController.hasTagOnly(top)) {
                        searchController.searchStack.pop()
                    }
                    if (!searchController.searchStack.isEmpty()) {
                        top = searchController.searchStack.peek()
                        if (searchController.hasTypeOnly(top)) searchController.searchStack.pop()
                    }
                }
                searchController.hasNameOnly(finalParam) -> {
                    searchController.searchStack.clear()
                }
            }
        }
        // The pushed copy is the one the search runs with, so canLoadMore can later pop it and
        // re-run the search below.
        searchController.searchStack.add(finalParam)
        searchController.listener.onSearch(finalParam)
    }
    /**
     * Searches always run at navigation level 1, with a one-element list.
     */
    override fun onSearch(searchParams: AvatarSearchParams) {
        updateTitle(searchController.currentLabel())
        centerOnUserLocation()
        view.onSearchParams(searchParams)
        searchCards(listOf(searchParams), 1)
    }
    /**
     * Counts the category groups that have a non-empty list. Community categories show only at
     * level 0 with no type filter; in every other case the navigation is hidden.
     */
    private fun updateNavigation(navLevel: Int) {
        view.setNavigation(navLevel)
        var hasShowCategory = false
        if (community.categories != null && !community.categories.isEmpty()) {
            var size = 0
            for ((_, value) in community.categories) {
                if (value != null && !value.isEmpty()) {
                    size++
                }
            }
            hasShowCategory = size > 0
        }
        if (hasShowCategory && navLevel == 0 && avatarType == null) {
            view.showCommunityCategories(community)
        } else {
            view.hideNavigation()
        }
    }
    /**
     * Only the first params' radius and exact are used. The radius is the larger of that value and
     * the camera radius: 500 against 1000 gives 1000, and a null radius gives the camera radius.
     */
    private fun searchCards(avatarSearchParamsList: List<AvatarSearchParams>, navLevel: Int) {
        view.clearMarkers()
        view.showLoading()
        updateNavigation(navLevel)
        var radius = avatarSearchParamsList[0].radius
        if (radius != null) {
            radius = if (radius > cameraState.radius) radius.toDouble() else cameraState.radius
        } else {
            radius = cameraState.radius
        }
        // For a public community the id is sent as null and its parentId is passed last; otherwise
        // the id is sent and the parent is null.
        communityManager.searchCommunityAvatars(avatarSearchParamsList,
            if (community.isPublic == true) null else community.id, cameraState.selectedLocation!!, radius,
            avatarSearchParamsList[0].exact, defaultRadius,
            SearchResultCallback(avatarSearchParamsList, navLevel),
            if (community.isPublic == true) community.parentId else null)
    }

    /**
     * Stores the type filter and reloads the categories. A radius above 0 becomes the new camera
     * radius and is drawn, while 0 keeps the current camera radius.
     */
    private fun loadMarkers(avatarType: AvatarType?, radius: Double) {
        this.avatarType = avatarType
        if (community.id == "5d7cd0ca0962b026e282bf4b" || community.isPublic == true) {
            updateTitle(community.name, null, true)
        } else {
            updateTitle(community.name)
        }
        view.clearMarkers()
        view.showLoading()
        centerOnUserLocation()
        updateNavigation(0)
        view.onSearchParams(AvatarSearchParams(avatarType = avatarType))
        releaseResources()
        var actRadius = radius
        if (actRadius > 0) {
            cameraState.radius = actRadius
            view.showRadius(cameraState.selectedLocation!!, actRadius.toInt())
        }
        val communityId = if(community.isPublic == true) null else community.id
        // The callback keeps the camera radius from this moment, and its retry starts from that
        // value.
        categoryManager.loadAvatarCategories(communityId,avatarType, cameraState.selectedLocation!!,
            cameraState.radius, 0, 50,
            CategoriesCallback(avatarType, cameraState.radius),
             if (community.isPublic == true) community.parentId else null)
        // Rebuilds the dialog data for the same type filter.
        buildCategories(avatarType)
    }
    private fun handleError(e: Throwable) {
        e.printStackTrace()
        if (e.message != null) {
            view.showErrorMessage(e.message!!)
        } else {
            view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }
    }
    private val searchTextObserver: Observer<String?> = Observer { searchText ->
        view.onSearchQueryChanged(searchText)
    }
    /**
     * An empty result retries with the radius times ten, capped at 10,000,000. For example, 1000
     * becomes 10,000, then 100,000, and so on. The error shows once a load at the cap, or at
     * radius zero, returns nothing.
     */
    inner class CategoriesCallback internal constructor(private val type: AvatarType?, private val radius: Double) : ResultCallback<List<Category>>() {
        /**
         * Each category becomes a search for that category and its avatar type, run at the view's
         * current navigation count.
         */
        override fun onSuccess(categories: List<Category>) {
            view.hideLoading()
            view.showCategories(categories, true)
            if (categories.isNotEmpty()) {
                val avatarSearchParamsList = ArrayList<AvatarSearchParams>()
                for (avatarCategory in categories) {
                    avatarSearchParamsList.add(AvatarSearchParams(category = avatarCategory.name, avatarType = avatarCategory.avatarType))
                }
                searchCards(avatarSearchParamsList, view.navigationCount)
            } else {
                // loadMarkers stores the wider radius in cameraState, so later searches also start
                // from it.
                if (radius > 0 && radius < 10000000) {
                    val loadRadius = if (radius * 10 > 10000000) 10000000.0 else radius * 10
                    loadMarkers(type, loadRadius)
                    return
                }
                view.hideNavigation()
                view.showError(ErrorCode.NO_RESULTS_FOUND)
            }
        }
        override fun onError(e: Throwable) {
            view.hideLoading()
            view.hideNavigation()
            view.showCategories(emptyList<Category>(), false)
            handleError(e)
        }
    }
    inner class SearchResultCallback(private var searchParams: List<AvatarSearchParams>, private var navLevel: Int) : ResultCallback<CommunityAvatarSearchResult>() {
        /**
         * Keeps the results in lannoBex. For a non-empty result it measures the distance in metres
         * from the last result to the selected location. When result.score is larger than the
         * camera radius, that distance is drawn as the radius circle; otherwise the camera only
         * moves to the selected location.
         */
        override fun onSuccess(result: CommunityAvatarSearchResult) {
            lannoBex = result.lannoBex
            view.hideLoading()
            view.showLannoBex(result.lannoBex)
            if (lannoBex.isNotEmpty()) {
                val results = floatArrayOf(0.0f, 0.0f, 0.0f)
                val lastResultLat: Double = lannoBex[lannoBex.size - 1].location.latitude
                val lastResultLng: Double = lannoBex[lannoBex.size - 1].location.longitude
                android.location.Location.distanceBetween(
                    lastResultLat, lastResultLng,
                    cameraState.selectedLocation!!.latitude!!, cameraState.selectedLocation!!.longitude!!,
                    results
                )
                val score: Double = result.score
                if (score > cameraState.radius) {
                    view.showRadius(cameraState.selectedLocation!!, results[0].toInt())
                } else {
                    view.moveCamera(cameraState.selectedLocation!!, false)
                }
            }
            // An empty result retries with the first params' radius times ten, capped at
            // 10,000,000. For example, 2,000,000 becomes 10,000,000, and an empty result at the
            // cap shows the error. A null radius shows the error at once.
            if (result.lannoBex.isEmpty()) {
                if (!searchParams.isEmpty() && searchParams[0].radius != null) {
                    if (searchParams[0].radius!! < 10000000) {
                        var loadRadius = searchParams[0].radius!! * 10
                        loadRadius = if (loadRadius > 10000000) 10000000.0 else loadRadius
                        // Changes the first params object in place, so anything else holding it
                        // sees the wider radius. searchCards uses the larger of this and the
                        // camera radius, so a radius of 100 against a camera radius of 5000 keeps
                        // searching at 5000 until it grows to 10,000.
                        searchParams[0].radius = loadRadius
                        searchCards(searchParams, navLevel)
                        return
                    }
                }
                view.showError(ErrorCode.NO_RESULTS_FOUND)
            }
        }

        override fun onError(e: Throwable) {
            view.hideLoading()
            view.showLannoBex(emptyList<CynoDex>())
            handleError(e)
        }

    }
    /**
     * Applies a new location to the map. The fixed community id gets a 2000 radius circle instead
     * of a camera move. The coordinates are saved under "pref_16", and onCreated rebuilds the
     * location from their first two entries.
     */
    private fun applyLocation(location: Location) {
        cameraMoveApi = CommunityMapView.CameraMoveApi.CAMERA_MOVE_API_UPDATE_MARKER
        view.onMapReady()
        centerOnUserLocation()
        view.showLocation(location)
        if (community.id == "5d7cd0ca0962b026e282bf4b") {
            view.showRadius(location, 2000)
        } else {
            view.moveCamera(location, true)
        }
        preferenceHelper.putDoubleList("pref_16", location.coordinates)
    }
    /**
     * Collects the communities offered in the dialog. For the fixed id these are every community
     * in the global store plus pending ones; with a parentId, the communities and pending ones of
     * the parent's sub-store; otherwise only the current community.
     */
    private fun buildCategories(type: AvatarType?) {
        val all: MutableList<Community> = ArrayList<Community>()
        if (community.id == "5d7cd0ca0962b026e282bf4b") {
            all.addAll(GlobalDataHolder.getInstance().communityDataHolder.communities)
            val dataHolder: CommunityDataHolder = GlobalDataHolder.getInstance().communityDataHolder
            all.addAll(dataHolder.pendingCommunities)
        } else if (community.parentId != null) {
            var store: CommunityDataHolder = GlobalDataHolder.getInstance().communityDataHolder.getSubStore(community.parentId!!)
            all.addAll(store.communities)
            val dataHolder: CommunityDataHolder = GlobalDataHolder.getInstance().communityDataHolder
            store = dataHolder.getSubStore(community.parentId!!)
            all.addAll(store.pendingCommunities)
        } else {
            all.add(community)
        }
        communities = all
        categoriesByCommunity.clear()
        communities = communities.sortedWith(CommunitySortComparator)
        // With no type, a community's entry joins the lists of all its groups; with a type, only
        // the group under type.value. Communities without a matching group get no entry, so the
        // dialog leaves them out.
        for (entry in communities) {
            if (type == null) {
                for (group in entry.categories.keys) {
                    if (entry.categories.containsKey(group)) {
                        val categories: MutableList<String> = ArrayList<String>()
                        if (categoriesByCommunity[entry] != null) categories.addAll(categoriesByCommunity[entry]!!)
                        categories.addAll(entry.categories[group]!!)
                        categoriesByCommunity[entry] = categories
                    }
                }
            } else if (entry.categories.containsKey(type.value)) {
                val categories: MutableList<String> = ArrayList<String>()
                if (categoriesByCommunity[entry] != null) categories.addAll(categoriesByCommunity[entry]!!)
                categories.addAll(entry.categories[type.value]!!)
                categoriesByCommunity[entry] = categories
            }
        }
    }
}
