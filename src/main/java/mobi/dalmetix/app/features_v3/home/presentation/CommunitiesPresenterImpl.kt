/*
 * Drives the home screen from location, title, user and database-stats LiveData, loading community
 * sections and posts around the chosen location. A reload cancels pending community requests,
 * resets paging and fetches the section list. CommunitySectionsCallback then starts two kinds of
 * chain. One CommunitySearchCallback chain runs for each type-7 child list and fills
 * sectionResponses, the shared store and communityKeywords. The main SectionSearchCallback chain
 * requests the next section from each answer, and when it ends, avatar loading and the post filter
 * subscription start; the filter result loads posts. A Nearby or City post pass that runs out of
 * results is followed by a fallback pass beyond its distance band.
 */
package mobi.dalmetix.app.features_v3.home.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import reactive.ResultCallback
import app.status.codes.ErrorCode
import app.ui.permission.PermissionCallback
import app.location.LocationSelector
import app.mapper.cynodex.AvatarToCynoDexMapper
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.community.CommunityService
import app.user.repository.UserRepository
import app.postfilter.PostFilterSource
import app.location.LocationManager
import app.media.service.MediaService
import notification.repository.NotificationRepository
import app.post.PostRepository
import app.profile.ProfileManager
import app.common.modules.ui.update.usecase.AppUpdateUseCase
import core.mobile.app.features.home.ui.CommunityRankComparator
import app.currentusercommunity.ui.CommunityComparator as CommunitySortComparator
import core.mobile.app.features.home.ui.LocationCallback
import app.ui.home.presentation.LocationUpdateCallback
import core.mobile.app.features.home.ui.MediaListObserver
import core.mobile.app.features.home.ui.NotificationObserver
import core.mobile.app.features.home.ui.UserObserver
import app.store.DataStores as GlobalDataHolder
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.DbStats
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.PageInfo
import mobi.dalmetix.app.domain.models.PostFilter
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.Version
import mobi.dalmetix.app.domain.models.CynoDex
import app.log.Logger

class CommunitiesPresenterImpl(
    override val locationFacade: LocationSelector,
    val communityManager: CommunityService,
    val dbAccessManager: UserRepository,
    val mediaManager: MediaService,
    override val postManager: PostRepository,
    val notificationManager: NotificationRepository,
    val preferenceHelper: PreferenceHelper,
    val profileManager: ProfileManager,
    val filtersManager: PostFilterSource,
    val appUpdateUseCase: AppUpdateUseCase,
    val locationManager: LocationManager
) : CommunitiesContract.Presenter() {

    /**
     * Latest emission of observeCurrentUser, null until one arrives; section searches send its id,
     * which may then be null.
     */
    var user: User? = null
    /**
     * Previous stats snapshot: the first emission only stores it, and later ones trigger a reload
     * when post count or memory differs from it.
     */
    private var dbStats: DbStats? = null
    /**
     * Assigned only by locationObserver for a location with coordinates; loading methods check it
     * or dereference it with !!, so loadPosts needs it set.
     */
    override var location: Location? = null
    /**
     * True during the second post pass beyond the first distance band; set by PostSearchCallback
     * and cleared only by resetPaging.
     */
    private var fallbackActive = false

    private val titleData: MutableLiveData<String> = locationFacade.searchText
    private val locationData: MutableLiveData<Location> = locationFacade.selectedLocation

    private var communities: List<Community> = mutableListOf()
    /**
     * Kept so the previous user's media list observers can be removed before a new user's list is
     * observed.
     */
    private var mediaListData: LiveData<*>? = null
    /**
     * Holds My Circles at index 0, then the server's sections; the indexes carried by
     * SectionSearchCallback point into this list.
     */
    private var sections = mutableListOf<CommunitySection>()

    override var currentMode = "Nearby"
    override var pageInfo: PageInfo = PageInfo(0, 45, true, 0)

    private var cynoDexMapper: AvatarToCynoDexMapper = AvatarToCynoDexMapper()

    private val sectionResponses = HashMap<CommunitySection, CommunitySearchResponse>()
    /**
     * Maps each community to one flat list of the keywords from all its keyword groups, rebuilt at
     * the end of a type-7 chain.
     */
    private var communityKeywords = HashMap<Community, List<String>>()
    private var stringComparator: Comparator<String?> = CaseInsensitiveComparator

    /**
     * Shows the logo showcase on each attach until loadCommunities stores the flag as true.
     */
    override fun attachView(v: CommunitiesView) {
        super.attachView(v)
        if (!preferenceHelper.getBoolean("home_page_logo_showcase_shown", false)) {
            v.showLogoShowcase()
        }
    }

    /**
     * Registers all observers first, then restores the saved mode, watches notifications, asks for
     * location permission and checks for an app update.
     */
    override fun onCreated() {
        titleData.observe(lifecycleOwner, titleObserver)
        locationData.observe(lifecycleOwner, locationObserver)
        // Each user emission swaps the media observation: this owner's observers on the old list
        // are removed first, so only one MediaListObserver stays active; a null user keeps the old
        // list.
        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, object : Observer<User?> {
            override fun onChanged(user: User?) {
                this@CommunitiesPresenterImpl.user = user

                if (user != null) {
                    mediaListData?.removeObservers(lifecycleOwner)
                    val mediaList = mediaManager.observeMediaListByKey(user.userId, user.language, 0)
                    mediaList.observe(lifecycleOwner, MediaListObserver(this@CommunitiesPresenterImpl))
                    mediaListData = mediaList
                }
            }
        })
        dbAccessManager.getDbStats().observe(lifecycleOwner, object : Observer<DbStats?> {
            override fun onChanged(stats: DbStats?) {
                stats!!
                Logger.log("Posts " + stats.postCount + " Mem " + stats.memory, android.util.Log.DEBUG)

                var update = false

                // Example: stored 120 posts, new 121 posts gives update true and, with a location
                // set, a full reload; equal counts and memory do nothing, and the first emission
                // never reloads.
                if (dbStats != null) {
                    update = update or (dbStats!!.postCount != stats.postCount)
                    update = update or (dbStats!!.memory != stats.memory)
                }

                if (update && location != null) {
                    reloadForLocation()
                }

                dbStats = stats
            }
        })
        preferenceHelper.getCoordinates("pref_16")
        currentMode = view.getSavedMode()

        notificationManager.getNotificationsByType(0)
            .observe(lifecycleOwner, NotificationObserver(this))
        requestLocationPermission()
        appUpdateUseCase.checkForUpdate(VersionCallback())
    }

    /**
     * Removes this owner's observers from the two selector LiveData and cancels community
     * requests; the user, stats and notification observers are not removed here.
     */
    override fun onDestroyed() {
        titleData.removeObservers(lifecycleOwner)
        locationData.removeObservers(lifecycleOwner)
        communityManager.cancelRequests()
    }

    /**
     * Only records that the logo showcase was seen, which stops attachView from showing it again.
     */
    override fun loadCommunities() {
        preferenceHelper.setBoolean("home_page_logo_showcase_shown", true)
    }

    override fun refreshSections() {
        preferenceHelper.setBoolean("pref_21", true)
    }

    /**
     * Builds a search-filtered copy of sectionResponses for the dialog; copying each section and
     * response leaves the cached lists whole. Communities are sorted by name ignoring case and
     * kept when the name contains searchText ignoring case. A section stays when any community
     * matched or its title contains the text. Only types 0 and 2 remain, ordered by type, and
     * entries whose count is zero are dropped.
     */
    override fun getCommunityMapToShowInDialog(searchText: String): Map<CommunitySection, CommunitySearchResponse> {
        val communityMapAfterSearch = HashMap<CommunitySection, CommunitySearchResponse>()
        for ((key, value) in sectionResponses) {
            val copyOfKey = CommunitySection(key.sectionType)
            copyOfKey.title = key.title
            copyOfKey.groupType = key.groupType
            copyOfKey.groupId = key.groupId
            copyOfKey.id = key.id
            val list = mutableListOf<Community>()
            list.addAll(value.communities.orEmpty().sortedWith(CommunityNameIgnoreCaseComparator))
            val copyOfValue = CommunitySearchResponse(value.count)
            copyOfValue.nextPage = value.nextPage
            copyOfValue.communities = list
            // Example: searchText "pa" keeps "Park Run" and "Spain Expats" but not "Book Club"; an
            // empty searchText keeps every community.
            val filterList = list.filter {
                it.name!!.contains(searchText, true)
            }
            copyOfValue.communities = filterList
            if (filterList.isNotEmpty() || copyOfKey.title!!.contains(searchText, true)) {
                communityMapAfterSearch[copyOfKey] = copyOfValue
            }
        }

        // Filter map entry
        var filteredSearchMap =
            communityMapAfterSearch.filter {
                (it.key.sectionType == 0) or (it.key.sectionType == 2)
            }
        // Keys are sorted with a stable sort, so sections of the same type each keep their entry.
        var sortedFilteredSearchMap = filteredSearchMap.keys.sortedWith(SectionGroupComparator())
            .associateWith { filteredSearchMap.getValue(it) }
        // count was copied from the unfiltered response, so this tests the server's count, not the
        // matches: a section kept only for its title still passes when the server reported
        // communities.
        var finalFilteredSearchMap = sortedFilteredSearchMap.filter { it.value.count > 0 }
        return finalFilteredSearchMap
    }


    /**
     * On grant, the selector starts observing device location for the view, which must be an
     * Activity for the cast, and the prompt is hidden; on denial, saved coordinates are tried.
     */
    override fun requestLocationPermission() {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, object : PermissionCallback {
            @SuppressLint("MissingPermission")
            override fun onPermissionResult(permission: String, granted: Boolean) {
                if (granted) {
                    locationFacade.observeLocation((view as Activity), lifecycleOwner)
                    view.setLocationPromptVisible(false)
                    view.onLocationRequested()
                } else {
                    restoreSavedLocation()
                }
            }
        })
    }

    /**
     * Null text with a known location re-applies the saved coordinates rather than a placeholder;
     * with no location at all the title asks the user to choose one.
     */
    private val titleObserver = Observer<String?> {
        if (it != null) {
            view.setTitle(it)
        } else {
            if (location != null) {
                restoreSavedLocation()
            } else {
                view.setTitle("Choose Location")
            }
        }
    }

    /**
     * Null values are ignored. A location with coordinates becomes current, is saved for
     * restoreSavedLocation, triggers a full reload, goes to the profile with the Firebase token
     * and has its address resolved; one without coordinates falls back to the saved pair.
     */
    private val locationObserver = Observer<Location?> {
        if (it != null) {
            if (it.hasCoordinates()) {
                // Must be set before reloadForLocation, which only hides loading when location is
                // null.
                location = it
                preferenceHelper.setCoordinates("pref_16", it.coordinates)
                reloadForLocation()
                profileManager.updateLastLocationAndToken(it, com.google.firebase.iid.FirebaseInstanceId.getInstance().token, 144.toString(), LocationUpdateCallback())
                locationManager.resolveAddress(it, LocationCallback(this))
            } else {
                restoreSavedLocation()
            }
        }
    }

    /**
     * Needs exactly two saved values, passed in order to Location and selected through the
     * selector; a missing or differently sized entry shows the location prompt.
     */
    private fun restoreSavedLocation() {
        val coordinates = preferenceHelper.getCoordinates("pref_16")

        if (coordinates != null && coordinates.size == 2) {
            val loc = mobi.dalmetix.app.domain.models.Location(
                coordinates[0],
                coordinates[1]
            )
            locationFacade.selectLocation(loc)
            locationManager.resolveAddress(loc, LocationCallback(this))
        } else {
            view.setLocationPromptVisible(true)
        }
    }

    fun loadAvatars(user: User) {
        profileManager.getAvatars(
            user.userId,
            AvatarType.AVATAR_TYPE_PEOPLE,
            AvatarCallback(user.userId, AvatarType.AVATAR_TYPE_PEOPLE)
        )
    }

    override fun resetPaging() {
        pageInfo = PageInfo(0, 45, true, 0)
        fallbackActive = false
        view.resetList()
    }

    /**
     * Cancels pending community requests, shows loading and resets paging first. With a location
     * it fetches the section list, whose callback starts every chain, and shows the location;
     * without one it only hides loading.
     */
    override fun reloadForLocation() {
        communityManager.cancelRequests()
        view.showLoading()
        resetPaging()
        if (location != null) {
            communityManager.getCommunitySections(CommunitySectionsCallback())
            view.showLocation(location!!)
        } else {
            view.hideLoading()
        }
    }

    /**
     * Requests communities near the current location for the type at sections[index]; the section
     * argument only labels the result in the callback. Nothing is requested without a location.
     */
    private fun loadSectionResults(index: Int, section: CommunitySection) {
        if (location != null) {
            communityManager.searchCommunitiesByType(
                userId = user?.userId,
                latitude = location!!.latitude,
                longitude = location!!.longitude,
                searchTypeId = sections[index].sectionType,
                keywords = null,
                location = null,
                callback = SectionSearchCallback(index, section)
            )
        }
    }

    /**
     * Same search as loadSectionResults but over a given list, such as a type-7 section's
     * children, which CommunitySearchCallback carries along to continue the chain.
     */
    private fun loadSectionCommunities(index: Int, sections: List<CommunitySection>) {
        if (location != null) {
            communityManager.searchCommunitiesByType(
                userId = user?.userId,
                latitude = location!!.latitude,
                longitude = location!!.longitude,
                searchTypeId = sections[index].sectionType,
                keywords = null,
                location = null,
                callback = CommunitySearchCallback(index, sections)
            )
        }
    }

    /**
     * Requests one page of recommended posts with pageInfo's limit and offset. The mode picks the
     * distance band: first pass Nearby 0 to 5000, City 0 to 40000, all and other modes minimum 0
     * with maximum -1.
     */
    override fun loadPosts(mode: String) {
        postManager.clearAll()

        // In the fallback pass Nearby starts at 5000 and City at 40000, each with maximum -1; any
        // other mode makes no request then.
        if (!fallbackActive) {
            when (mode) {
                "Nearby" ->
                    postManager.recommendPosts(
                        location = location!!,
                        userId = "5cd29ef3f625a6f3912158d3",
                        limit = pageInfo.limit,
                        offset = pageInfo.offset,
                        postType = null,
                        mediaType = null,
                        mine = false,
                        category = null,
                        search = null,
                        callback = PostSearchCallback(mode),
                        searchType = mode,
                        minDistance = 0,
                        maxDistance = 5000
                    )
                "City" ->
                    postManager.recommendPosts(
                        location = location!!,
                        userId = "5cd29ef3f625a6f3912158d3",
                        limit = pageInfo.limit,
                        offset = pageInfo.offset,
                        postType = null,
                        mediaType = null,
                        mine = false,
                        category = null,
                        search = null,
                        callback = PostSearchCallback(mode),
                        searchType = mode,
                        minDistance = 0,
                        maxDistance = 40000
                    )
                "all" ->
                    postManager.recommendPosts(
                        location = location!!,
                        userId = "5cd29ef3f625a6f3912158d3",
                        limit = pageInfo.limit,
                        offset = pageInfo.offset,
                        postType = null,
                        mediaType = null,
                        mine = false,
                        category = null,
                        search = null,
                        callback = PostSearchCallback(mode),
                        searchType = mode,
                        minDistance = 0,
                        maxDistance = -1
                    )
                else ->
                    postManager.recommendPosts(
                        location = location!!,
                        userId = "5cd29ef3f625a6f3912158d3",
                        limit = pageInfo.limit,
                        offset = pageInfo.offset,
                        postType = null,
                        mediaType = null,
                        mine = false,
                        category = null,
                        search = null,
                        callback = PostSearchCallback(mode),
                        searchType = mode,
                        minDistance = 0,
                        maxDistance = -1
                    )
            }
        } else {
            // Fallback: search beyond the radius of the first pass
            when (mode) {
                "Nearby" ->
                    postManager.recommendPosts(
                        location = location!!,
                        userId = "5cd29ef3f625a6f3912158d3",
                        limit = pageInfo.limit,
                        offset = pageInfo.offset,
                        postType = null,
                        mediaType = null,
                        mine = false,
                        category = null,
                        search = null,
                        callback = PostSearchCallback(mode),
                        searchType = mode,
                        minDistance = 5000,
                        maxDistance = -1
                    )
                "City" ->
                    postManager.recommendPosts(
                        location = location!!,
                        userId = "5cd29ef3f625a6f3912158d3",
                        limit = pageInfo.limit,
                        offset = pageInfo.offset,
                        postType = null,
                        mediaType = null,
                        mine = false,
                        category = null,
                        search = null,
                        callback = PostSearchCallback(mode),
                        searchType = mode,
                        minDistance = 40000,
                        maxDistance = -1
                    )
            }
        }
    }

    /**
     * Returns matching communities, each with its matching keywords sorted ignoring case, in name
     * order. Given keyword groups, only those groups are searched, and an empty list counts as
     * none. Empty search text keeps all keywords and drops a community only when the groups yield
     * none. Otherwise keywords containing the trimmed text are kept, and a community stays when
     * any matched or its name contains the text.
     */
    override fun getCommunitiesByFilter(searchText: String, keywordsFilter: List<String>?): Map<Community, List<String>> {
        val filteredSearchMap = HashMap<Community, List<String>>()
        for ((key, value) in communityKeywords) {
            val list = mutableListOf<String>()
            if (keywordsFilter != null && !keywordsFilter.isEmpty()) {
                if (searchText.isEmpty()) {
                    for (filter in keywordsFilter) {
                        if (key.keywords.get(filter) != null) {
                            list.addAll(key.keywords.get(filter)!!)
                        }
                    }
                    if (list.isNotEmpty()) {
                        filteredSearchMap[key] = list.sortedWith(stringComparator)
                    }
                } else {
                    // Example: text " dog " with groups ["tags"] and tags ["Hot dogs", "Cats"]
                    // gives ["Hot dogs"]; a community named "Dog Walkers" with no tags stays with
                    // an empty list.
                    for (filter in keywordsFilter) {
                        if (key.keywords.get(filter) != null)
                            for (data in key.keywords.get(filter)!!) {
                                if (data.lowercase().contains(searchText.lowercase().trim()))
                                    list.add(data)
                            }
                    }
                    if (list.isNotEmpty() || key.name!!.lowercase().contains(searchText.lowercase().trim())) {
                        filteredSearchMap[key] = list.sortedWith(stringComparator)
                    }
                }
            } else {
                // Without groups or search text every community in communityKeywords is returned;
                // communities with no keyword groups never entered that map.
                if (searchText.isEmpty()) {
                    list.addAll(value)
                    filteredSearchMap[key] = list.sortedWith(stringComparator)
                } else {
                    for (data in value) {
                        if (data.lowercase().contains(searchText.lowercase().trim()))
                            list.add(data)
                    }
                    if (list.isNotEmpty() || key.name!!.lowercase().contains(searchText.lowercase().trim())) {
                        filteredSearchMap[key] = list.sortedWith(stringComparator)
                    }
                }
            }
        }
        // The sorted map compares names case-sensitively, so "Zoo" precedes "apple", and
        // communities with equal names collapse into one entry.
        return filteredSearchMap.toSortedMap(CommunityNameComparator)
    }

    /**
     * One step of the main chain: shows the answer for sections[index], then requests the next
     * section, and after the last one finishes the screen.
     */
    inner class SectionSearchCallback(private var index: Int, private val communitySection: CommunitySection) : ResultCallback<CommunitySearchResponse>() {
        override fun onSuccess(communitySearchResponse: CommunitySearchResponse) {
            // A section is shown only when it has communities, except the first (My Circles),
            // which is always shown and, with two or more communities, sorted by rank.
            if ((communitySearchResponse.communities != null && communitySearchResponse.communities!!.isNotEmpty()) || index == 0) {
                if (index == 0 && communitySearchResponse.communities != null && communitySearchResponse.communities!!.size > 1)
                    communitySearchResponse.communities = communitySearchResponse.communities?.sortedWith(CommunityRankComparator)
                view.showSectionResults(communitySearchResponse, communitySection)
            }

            index += 1
            // A type-6 section is never requested but shown empty and skipped. Example: [My
            // Circles, A, B(type 6), C]: after A answers, B is shown empty and C requested.
            if (index < sections.size && sections[index].sectionType == 6) {
                view.showSectionResults(CommunitySearchResponse(0), sections[index])
                ++index
            }

            if (index < sections.size) {
                loadSectionResults(index, sections[index])
            } else {
                // All sections are done: communities are shown and loading ends, then avatars load
                // now or the current-user observer is registered with UserObserver.
                view.showCommunities()
                view.hideLoading()

                if (user != null) {
                    loadAvatars(user!!)
                } else {
                    dbAccessManager.observeCurrentUser().observe(lifecycleOwner, UserObserver(this@CommunitiesPresenterImpl))
                }
                filtersManager.reset()
                filtersManager.subscribe(PostFilterCallback())
            }
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.hideLoading()
            view.showError(ErrorCode.DEFAULT)
        }
    }

    /**
     * One step of a type-7 child chain. Each answer is stored in sectionResponses and the shared
     * section map, and the first two also in the shared lists. The next child is then requested,
     * and after the last one the combined list and communityKeywords are rebuilt.
     */
    inner class CommunitySearchCallback(private var index: Int, private val communitySectionList: List<CommunitySection>) : ResultCallback<CommunitySearchResponse>() {
        override fun onSuccess(communitySearchResponse: CommunitySearchResponse) {
            sectionResponses[communitySectionList[index]] = communitySearchResponse
            if (index == 0) {
                GlobalDataHolder.getInstance().communityDataHolder.communities =
                    communitySearchResponse.communities
            } else if (index == 1) {
                GlobalDataHolder.getInstance().communityDataHolder.pendingCommunities =
                    communitySearchResponse.communities
            }

            GlobalDataHolder.getInstance().communityDataHolder.communitySectionMap.put(
                communitySectionList[index], communitySearchResponse
            )
            index += 1
            if (index < communitySectionList.size) {
                loadSectionCommunities(index, communitySectionList)
            } else {
                // Each type-7 section runs a chain of its own beside the others, and they all
                // write these lists: this chain's own answers are put back before combining.
                GlobalDataHolder.getInstance().communityDataHolder.communities =
                    sectionResponses[communitySectionList[0]]!!.communities
                if (communitySectionList.size > 1) {
                    GlobalDataHolder.getInstance().communityDataHolder.pendingCommunities =
                        sectionResponses[communitySectionList[1]]!!.communities
                }
                val combined = ArrayList<Community>()
                combined.addAll(GlobalDataHolder.getInstance().communityDataHolder.communities)
                combined.addAll(GlobalDataHolder.getInstance().communityDataHolder.pendingCommunities)
                communities = combined

                // communityKeywords is cleared and rebuilt from this chain's combined list, so the
                // chain that finishes last decides its content.
                communityKeywords.clear()
                communities = communities.sortedWith(CommunitySortComparator)
                // Appends every keyword group's list into one list per community, in the map's key
                // order. Example: {tags: [a, b], cause: [c]} gives [a, b, c] when tags comes
                // first.
                for (community in communities) {
                    for (s in community.keywords.keys) {
                        if (community.keywords.containsKey(s)) {
                            val list = mutableListOf<String>()
                            if (communityKeywords.get(community) != null)
                                list.addAll(communityKeywords.get(community)!!)
                            list.addAll(community.keywords[s]!!)
                            communityKeywords.put(community, list)
                        }
                    }
                }
            }
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.hideLoading()
            view.showError(ErrorCode.DEFAULT)
        }
    }

    /**
     * Shows one page of posts from the first group; null groups are ignored. Offset 0 clears the
     * list and passes the mode, later offsets append.
     */
    inner class PostSearchCallback(private val storiesMode: String) : ResultCallback<PostSearchResult>() {

        override fun onSuccess(postSearchResult: PostSearchResult) {
            val groups = postSearchResult.groups

            if (groups != null) {
                pageInfo.page = 1
                pageInfo.hasMore = postSearchResult.hasMore

                if (pageInfo.offset == 0) {
                    view.clearPosts()
                    view.showPosts(groups[0].posts(), storiesMode, pageInfo.hasMore)
                } else {
                    view.showPosts(groups[0].posts(), pageInfo.hasMore)
                }

                // Example: a Nearby first pass answers with hasMore false, so paging resets,
                // fallbackActive turns on and posts from minimum 5000 are requested; that answer
                // cannot switch again. The new request uses currentMode.
                if (!fallbackActive && !postSearchResult.hasMore) {
                    // Start fallback search
                    if (storiesMode == "Nearby" || storiesMode == "City") {
                        pageInfo = PageInfo(0, 45, true, 0)
                        fallbackActive = true
                        view.resetPostsView()
                        loadPosts(currentMode)
                    }
                }
            }
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showError(ErrorCode.DEFAULT)
        }
    }

    /**
     * Stores each filter globally, shows its tags joined with ", ", resets the list and reloads
     * posts; pageInfo and fallbackActive stay unchanged, so a reload during the fallback pass
     * stays in it.
     */
    private inner class PostFilterCallback : ResultCallback<PostFilter>() {
        override fun onSuccess(value: PostFilter) {
            GlobalDataHolder.getInstance()
                .postFiltersDataHolder.filter = value
            view.showFilter(value.tags?.joinToString(", "))
            view.resetList()
            loadPosts(currentMode)
        }

        override fun onError(e: Throwable?) {
            e?.printStackTrace()
        }
    }


    /**
     * Puts a local My Circles section (type 0, group type and id 2) ahead of the server's
     * sections. It then starts one chain for each type-7 child with children, scanning only one
     * level down, and finally the main chain at index 0.
     */
    private inner class CommunitySectionsCallback : ResultCallback<List<CommunitySection>>() {

        override fun onSuccess(communitySections: List<CommunitySection>) {
            val sections = mutableListOf<CommunitySection>()
            val myCircles = CommunitySection(0)
            myCircles.title = "My Circles"
            myCircles.groupType = 2
            myCircles.groupId = 2
            sections.add(myCircles)
            sections.addAll(communitySections)
            this@CommunitiesPresenterImpl.sections = sections

            for (section in communitySections) {
                if (section.children != null) {
                    for (childSection in section.children!!) {
                        if (childSection.sectionType == 7) {
                            if (childSection.children != null) {
                                loadSectionCommunities(0, childSection.children!!)
                            }
                        }
                    }
                }
            }
            loadSectionResults(0, this@CommunitiesPresenterImpl.sections[0])
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.hideLoading()
            view.showError(ErrorCode.DEFAULT)
        }
    }

    /**
     * One step of the avatar chain: stores mapped cards under its type, then requests the next
     * type, people to business to cause to event; after event the holder is marked loaded, and an
     * error stops the chain.
     */
    inner class AvatarCallback(
        private val userId: String,
        private val avatarType: AvatarType
    ) : ResultCallback<List<Avatar>>() {

        override fun onSuccess(o: List<Avatar>) {
            val list = o
            val cards: List<CynoDex> = cynoDexMapper.mapAll(list)

            val globalDataHolder = GlobalDataHolder.getInstance()

            globalDataHolder.cynoDexHolder.cardsByAvatar[avatarType] = cards

            if (avatarType === AvatarType.AVATAR_TYPE_PEOPLE) {
                profileManager.getAvatars(
                    userId,
                    AvatarType.AVATAR_TYPE_BUSINESS,
                    AvatarCallback(
                        userId,
                        AvatarType.AVATAR_TYPE_BUSINESS
                    )
                )
            }

            if (avatarType === AvatarType.AVATAR_TYPE_BUSINESS) {
                profileManager.getAvatars(
                    userId,
                    AvatarType.AVATAR_TYPE_CAUSE,
                    AvatarCallback(
                        userId,
                        AvatarType.AVATAR_TYPE_CAUSE
                    )
                )
            }

            if (avatarType === AvatarType.AVATAR_TYPE_CAUSE) {
                profileManager.getAvatars(
                    userId,
                    AvatarType.AVATAR_TYPE_EVENT,
                    AvatarCallback(
                        userId,
                        AvatarType.AVATAR_TYPE_EVENT
                    )
                )
            }

            if (avatarType === AvatarType.AVATAR_TYPE_EVENT) {
                GlobalDataHolder.getInstance().cynoDexHolder.isLoaded = true
            }
        }

        override fun onError(e: Throwable?) {
            e?.printStackTrace()
        }
    }


    /**
     * Shows the update dialog only when the reported version code is greater than 144; errors are
     * only printed.
     */
    private inner class VersionCallback : ResultCallback<Version>() {
        override fun onSuccess(version: Version) {
            if (version.versionCode!! > 144) {
                view.showUpdateDialog()
            }
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }
}
