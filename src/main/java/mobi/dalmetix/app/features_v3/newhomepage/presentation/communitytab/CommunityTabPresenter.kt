/*
 * Drives the community tab: it loads recommended stories around the user's location, the user's
 * circles with their tags, avatar cards and a banner, and passes the results to the view. reload
 * is the entry point: it cancels pending circle requests, resets paging and, when a location is
 * known, starts the avatar chain, the story search and the avatar check together. Stories for the
 * Nearby and City tabs load in two passes, first inside a radius and then beyond it once that runs
 * out, with isFallback marking the second pass. The circle lists come from two chained searches
 * whose results fill communityTags and set circlesLoaded, after which fetchCommunityMap filters
 * tags locally. The callbacks are inner classes that write straight into the presenter's fields.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab

import android.util.Log
import androidx.lifecycle.Observer
import app.location.LocationSelector
import app.mapper.cynodex.AvatarToCynoDexMapper
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.banner.BannerSource
import app.community.CommunityService
import app.location.LocationManager
import app.media.service.MediaService
import app.post.PostRepository
import app.postfilter.PostFilterSource
import app.profile.ProfileManager
import app.user.repository.UserRepository
import app.status.codes.ErrorCode
import app.ui.home.presentation.CommunityTabListener.SearchCallback
import app.currentusercommunity.ui.CommunityComparator
import app.community.tab.CommunityLoadCallback
import app.community.tab.CommunityView
import app.community.tab.UserObserver
import app.store.DataStores as GlobalDataHolder
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.AvatarType.AVATAR_TYPE_BUSINESS
import mobi.dalmetix.app.domain.models.AvatarType.AVATAR_TYPE_CAUSE
import mobi.dalmetix.app.domain.models.AvatarType.AVATAR_TYPE_EVENT
import mobi.dalmetix.app.domain.models.AvatarType.AVATAR_TYPE_PEOPLE
import mobi.dalmetix.app.domain.models.BannerSection
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.DbStats
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.PageInfo
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.User
import rx.Subscriber
import mobi.dalmetix.app.domain.models.Avatar
import reactive.ResultCallback
import app.log.Logger

/**
 * mediaManager and filtersManager are plain constructor parameters, not kept as fields.
 */
class CommunityTabPresenter(
    val locationFacade: LocationSelector,
    val communityManager: CommunityService,
    val dbAccessManager: UserRepository,
    mediaManager: MediaService,
    val postManager: PostRepository,
    val preferenceHelper: PreferenceHelper,
    val profileManager: ProfileManager,
    filtersManager: PostFilterSource,
    val locationManager: LocationManager,
    val bannerManager: BannerSource,
) : CommunityTabContract.Presenter() {


    /**
     * Search centre for posts and circle searches; reload loads no stories while it is null, and
     * fetchPosts and fetchCommunityMap use it with !!, so it must be set before they run.
     */
    var location: Location? = null
    /**
     * Kept current by the observer set in onCreated; reload starts the avatar chain at once when
     * it is set, otherwise it registers UserObserver.
     */
    var user: User? = null
    /**
     * Last stats seen, compared with each new emission to detect a change in the local database.
     */
    var dbStats: DbStats? = null
    /**
     * False for the first pass of a story search, true for the second pass beyond the radius;
     * resetPaging sets it back to false.
     */
    var isFallback = false
    var cynoDexMapper = AvatarToCynoDexMapper()
    /**
     * Keyed by the section objects built in the two circle callbacks.
     */
    val searchResponses: HashMap<CommunitySection, CommunitySearchResponse> = HashMap()
    /**
     * My Circles followed by Neighbourhood Circles, sorted with CommunityComparator once both
     * searches answer.
     */
    var communities: List<Community> = ArrayList()
    /**
     * Story mode passed to fetchPosts; only "Nearby" and "City" get a radius and a second pass.
     */
    var currentTab: String = "Nearby"
    /**
     * Paging state of the current story search; a fresh value starts again at offset 0.
     */
    var pageInfo = PageInfo(0, 45, true, 0)
    /**
     * Each community's tags from all its categories joined into one list; a community with no
     * categories gets no entry and so never appears in fetchCommunityMap's result.
     */
    var communityTags = HashMap<Community, List<String>>()
    /** True once both circle searches answered: the circles are known, whether or not they have tags. */
    private var circlesLoaded = false
    /**
     * Orders each tag list in fetchCommunityMap's result.
     */
    var stringComparator: Comparator<String?> = CaseInsensitiveComparator

    object CaseInsensitiveComparator : Comparator<String?> {
        /**
         * Compares ignoring case, so "apple" sorts before "Banana"; a null on either side counts
         * as equal.
         */
        override fun compare(o1: String?, o2: String?): Int {
            return if (o1 != null && o2 != null) {
                o1.compareTo(o2, true)
            } else 0
        }
    }

    object CommunityNameComparator : Comparator<Community> {
        /**
         * Case-sensitive name order, so "Zoo" comes before "apple"; both names must be non-null.
         */
        override fun compare(c1: Community, c2: Community): Int {
            return c1.name!!.compareTo(c2.name!!)
        }
    }

    override fun attachView(v: CommunityView) {
        super.attachView(v)
    }

    /**
     * Registers two observers tied to lifecycleOwner and restores the location and tab; no load
     * starts here directly.
     */
    override fun onCreated() {
        dbAccessManager.observeCurrentUser().observe(
            lifecycleOwner,
            object : Observer<User> {
                override fun onChanged(user: User?) {
                    this@CommunityTabPresenter.user = user
                }
            }
        )

        dbAccessManager.dbStats.observe(
            lifecycleOwner,
            object : Observer<DbStats> {
                override fun onChanged(stats: DbStats?) {
                    // The first emission only records the stats, since dbStats is still null;
                    // after that a change in posts or memory, say posts going from 10 to 12,
                    // reloads the tab when a location is known.
                    Logger.log("Posts ${stats!!.posts} Mem ${stats.memory}", Log.ERROR)
                    val changed = (dbStats != null)
                            && ((dbStats!!.posts != stats.posts) || (dbStats!!.memory != stats.memory))
                    if (changed && location != null) {
                        reload()
                    }
                    // Stored after the check so the comparison always uses the previous value.
                    dbStats = stats
                }

            }
        )

        // The last location the home screen saved, until the home screen reports one.
        preferenceHelper.getDoubleList("pref_16")?.takeIf { it.size == 2 }?.let { location = Location(it[0], it[1]) }
        // The view's saved filter replaces the initial "Nearby".
        currentTab = view.getSavedFilter()
    }

    /**
     * Cancels requests pending with communityManager, such as the circle searches and the avatar
     * check started by reload.
     */
    override fun onDestroyed() {
        communityManager.cancelRequests()
    }

    /**
     * Returns to the first page and the first pass, then asks the view to reset its list.
     */
    fun resetPaging() {
        pageInfo = PageInfo(0, 45, true, 0)
        isFallback = false
        view.resetAndReload()
    }

    fun reload() {
        // Without a location the tab shows no stories, and returning here also skips the banner load
        // below.
        if (!view.isLocationEnabled()) {
            view.showNoLocation()
            return
        }


        // Drops circle searches still running for the previous load and marks the circles unknown,
        // so the next fetchCommunityMap requests them again.
        communityManager.cancelRequests()
        circlesLoaded = false

        // Clears the list; resetPaging also puts the story search back to its first pass.
        view.resetAdapter()
        resetPaging()

        if (location != null) {
            // With the user known, the avatar chain starts now; otherwise UserObserver is
            // registered on the current user.
            if (user != null) {
                fetchAvatars(user!!)
            } else {
                dbAccessManager.observeCurrentUser().observe(
                    lifecycleOwner, UserObserver(this)
                )
            }

            // Loading stays on until the first page of stories or an error arrives.
            view.onLoadingChanged(true)
            view.resetAndReload()
            fetchPosts(currentTab)

            // Asks whether the selected community has avatars; CommunityLoadCallback receives the
            // answer.
            communityManager.checkCommunityHasAvatars(
                view.getCurrentCommunity().id, CommunityLoadCallback(this)
            )

            view.onLocationUpdated(location!!)
        }


        // The banner for the selected community's tag loads even before a location is known; only
        // onNext changes the view, and errors are just printed.
        bannerManager.loadBannerSection(
            view.getCurrentCommunity().tag,
            object :
                Subscriber<BannerSection>() {
                override fun onNext(section: BannerSection?) {
                    view.showBannerSection(section)
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                }

                override fun onCompleted() {

                }
            }
        )
    }


    /**
     * Starts the avatar chain with people; AvatarCallback requests the next type after each
     * success.
     */
    fun fetchAvatars(user: User) {
        profileManager.getAvatars(
            user.userId, AVATAR_TYPE_PEOPLE,
            AvatarCallback(user.userId, AVATAR_TYPE_PEOPLE)
        )
    }

    /**
     * Clears the post repository's results, then requests one page of recommended posts around
     * location, which must be set.
     */
    fun fetchPosts(tab: String) {
        postManager.clearAll()
        Log.e("DEVLOG", "communityTabPresenter - fetchPosts");
        if (!this.isFallback) {
            // First pass: the radius depends on the tab, Nearby giving 5000 and City 40000, and
            // any other tab passes -1. In the second pass only Nearby and City send a request.
            val distance = when (tab) {
                "City" -> 40000
                "Nearby" -> 5000
                else -> -1
            }

            // The first pass sends 0 third and the radius fourth; the fallback below sends the
            // radius third and -1 fourth. Results go to a PostsSubscriber tagged with the tab.
            postManager.recommendPosts(
                location!!,
                null,
                0,
                distance,
                pageInfo.offset,
                pageInfo.limit,
                null,
                null,
                false,
                null,
                null,
                PostsSubscriber(tab),
                tab,
                view.getCurrentCommunity().tag
            )
        } else {
            // Fallback: everything beyond the first radius
            when (tab) {
                "City" -> postManager.recommendPosts(
                    location!!,
                    null,
                    40000,
                    -1,
                    pageInfo.offset,
                    pageInfo.limit,
                    null,
                    null,
                    false,
                    null,
                    null,
                    PostsSubscriber(tab),
                    tab,
                    view.getCurrentCommunity().tag
                )

                "Nearby" -> postManager.recommendPosts(
                    location!!,
                    null,
                    5000,
                    -1,
                    pageInfo.offset,
                    pageInfo.limit,
                    null,
                    null,
                    false,
                    null,
                    null,
                    PostsSubscriber(tab),
                    tab,
                    view.getCurrentCommunity().tag
                )
            }
        }
    }

    /**
     * Gives the callback a map from each community to its tags that match searchText and
     * tagsFilter, sorted by community name; tagsFilter holds category names looked up in
     * tagsByCategory.
     */
    override fun fetchCommunityMap(
        searchText: String,
        tagsFilter: List<String>?,
        callback: SearchCallback?
    ) {
        // Once both circle searches answered, filtering runs locally with no request. Until then
        // the two circle searches are chained and end by calling back into this method.
        if (circlesLoaded) {
            // Four cases, depending on whether a category filter and search text are given.
            val map = HashMap<Community, List<String>>()
            for (entry in communityTags) {
                val community = entry.key
                val filteredTags = ArrayList<String>()
                // No category filter: all of the community's joined tags are candidates.
                if (tagsFilter.isNullOrEmpty()) {
                    // No search either: every community in communityTags is kept with all its
                    // tags.
                    if (searchText.isEmpty()) {
                        filteredTags.addAll(entry.value)
                        map[community] = filteredTags.sortedWith(stringComparator)
                        continue
                    }
                    for (tag in entry.value) {
                        // Matching is a case-insensitive substring test on the trimmed text, e.g.
                        // "park " matches the tag "Skatepark"; text made only of spaces trims to
                        // empty and matches every tag.
                        if (tag.lowercase().contains(searchText.lowercase().trim())) {
                            filteredTags.add(tag)
                        }
                    }
                    // A community with no matching tag stays only if its name matches, and then it
                    // appears with an empty list.
                    if (filteredTags.isEmpty() &&
                        !community.name!!.lowercase().contains(searchText.lowercase().trim())
                    ) {
                        continue
                    }
                    map[community] = filteredTags.sortedWith(stringComparator)
                } else {
                    // Category filter without search: tags come from the listed categories in
                    // tagsByCategory, and the community is dropped when none of those categories
                    // has tags.
                    if (searchText.isEmpty()) {
                        for (tagCategory in tagsFilter) {
                            if (community.tagsByCategory[tagCategory] != null) {
                                filteredTags.addAll(community.tagsByCategory[tagCategory]!!)
                            }
                        }
                        if (filteredTags.isNotEmpty())
                            map[community] = filteredTags.sortedWith(stringComparator)
                        continue
                    }
                    // Category filter with search: only tags of the listed categories are tested,
                    // but a name match still keeps the community.
                    for (tagCategory in tagsFilter) {
                        if (community.tagsByCategory[tagCategory] != null) {
                            for (tag in community.tagsByCategory[tagCategory]!!) {
                                if (tag.lowercase().contains(searchText.lowercase().trim())) {
                                    filteredTags.add(tag)
                                }
                            }
                        }
                    }
                    if (filteredTags.isEmpty() &&
                        !community.name!!.lowercase().contains(searchText.lowercase().trim())
                    ) {
                        continue
                    }
                    map[community] = filteredTags.sortedWith(stringComparator)
                }
            }
            // Sorted by CommunityNameComparator before it reaches the callback.
            var newMap = map.toSortedMap(CommunityNameComparator)
            callback?.onResult(newMap)
        } else {
            // onReset comes first, and onResult follows only if both searches succeed; either
            // failure ends the chain with an error on the view.
            callback?.onReset()
            communityManager.searchCommunitiesByType(
                user?.userId, location!!.latitude, location!!.longitude, 0, null, null,
                MyCirclesCallback(searchText, tagsFilter, callback),
                view.getCurrentCommunity().tag
            )
        }
    }

    /**
     * Handles one page of recommended posts for storiesMode; only the first group's posts are
     * shown.
     */
    internal inner class PostsSubscriber(val storiesMode: String) :
        ResultCallback<PostSearchResult>() {

        override fun onSuccess(postSearchResult: PostSearchResult) {
            Log.e("DEVLOG", "communityTabPresenter - GetPostsSubscriber");
            if (postSearchResult.groups != null) {
                // Updates the shared PageInfo object in place.
                val pageInfo = this@CommunityTabPresenter.pageInfo
                pageInfo.page = 1
                pageInfo.hasMore = postSearchResult.hasMore

                // Offset 0 marks a first page: it replaces the stories, turns loading off and,
                // with no callback, starts the circle searches if the circles aren't loaded yet.
                if (pageInfo.offset == 0) {
                    view.onLoadingChanged(false)
                    view.showStories(
                        postSearchResult.groups!![0].posts,
                        storiesMode,
                        !pageInfo.hasMore
                    )
                    //fetch community tags
                    fetchCommunityMap("", null, null)
                } else {
                    // Later pages are appended.
                    view.addMoreStories2(
                        postSearchResult.groups!![0].posts,
                        !pageInfo.hasMore
                    )
                }
                // When the first pass of Nearby or City runs out, the search restarts for
                // currentTab from a fresh page as the fallback pass; that page has offset 0 again,
                // so it also goes through showStories.
                if (!isFallback && !postSearchResult.hasMore) {
                    if ((storiesMode == "Nearby" || storiesMode == "City")) {
                        this@CommunityTabPresenter.pageInfo =
                            PageInfo(0, 45, true, 0)
                        this@CommunityTabPresenter.isFallback = true
                        view.showLoadingMore()
                        fetchPosts(currentTab)
                    }
                }
            }
        }

        /**
         * Ends loading and shows the default error; paging state is left as it was.
         */
        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.onLoadingChanged(false)
            view.showError(ErrorCode.DEFAULT)
        }
    }

    /**
     * First link of the circle chain: it stores the My Circles search, made with 0 as its type
     * argument, and then requests the Neighbourhood Circles with 2.
     */
    internal inner class MyCirclesCallback(
        val searchText: String,
        val tagsFilter: List<String>?,
        val callback: SearchCallback?
    ) :
        ResultCallback<CommunitySearchResponse>() {

        override fun onSuccess(communitySearchResponse: CommunitySearchResponse) {

            // Key for this response in both the global holder and searchResponses.
            val section = CommunitySection(0)
            section.title = "My Circles"
            section.type = 2
            section.order = 2

            // Stored in the data holder of the view's selected community;
            // NeighbourhoodCirclesCallback reads it back from there.
            GlobalDataHolder.getInstance().communityStore
                .getDataHolderForCommunity(view.getCurrentCommunity()).communities = communitySearchResponse.communities

            GlobalDataHolder.getInstance().communityStore
                .getDataHolderForCommunity(view.getCurrentCommunity()).searchResponses[section] = communitySearchResponse
            // The tab's own copy feeds the search dialog (getCommunityMapToShowInDialog).
            searchResponses[section] = communitySearchResponse

            communityManager.searchCommunitiesByType(
                user?.userId, location!!.latitude, location!!.longitude, 2, null, null,
                NeighbourhoodCirclesCallback(searchText, tagsFilter, callback),
                view.getCurrentCommunity().tag
            )
        }

        /**
         * A failure shows the error and stops the chain, so circlesLoaded stays false and the next
         * fetchCommunityMap searches again.
         */
        override fun onError(error: Throwable) {

            error.printStackTrace()
            view.showError(ErrorCode.DEFAULT)
        }
    }

    /**
     * Second link: it stores the Neighbourhood Circles, joins both lists, builds communityTags and
     * marks the circles loaded before calling fetchCommunityMap again.
     */
    internal inner class NeighbourhoodCirclesCallback(
        val searchText: String,
        val tagsFilter: List<String>?,
        val callback: SearchCallback?
    ) :
        ResultCallback<CommunitySearchResponse>() {

        override fun onSuccess(communitySearchResponse: CommunitySearchResponse) {

            val section = CommunitySection(2)
            section.title = "Neighbourhood Circles"
            section.type = 4
            section.order = 3

            // Kept as pendingCommunities, next to the My Circles list stored as communities.
            GlobalDataHolder.getInstance().communityStore
                .getDataHolderForCommunity(view.getCurrentCommunity()).pendingCommunities = communitySearchResponse.communities

            GlobalDataHolder.getInstance().communityStore
                .getDataHolderForCommunity(view.getCurrentCommunity()).searchResponses[section] = communitySearchResponse
            // The tab's own copy feeds the search dialog (getCommunityMapToShowInDialog).
            searchResponses[section] = communitySearchResponse

            GlobalDataHolder.getInstance().communityStore.getDataHolderForCommunity(view.getCurrentCommunity())
            val communities = ArrayList<Community>()

            // My Circles first, then Neighbourhood Circles, both read from the holder of the
            // selected community.
            communities.addAll(
                GlobalDataHolder.getInstance().communityStore
                    .getDataHolderForCommunity(view.getCurrentCommunity()).communities
            )
            communities.addAll(
                GlobalDataHolder.getInstance().communityStore
                    .getDataHolderForCommunity(view.getCurrentCommunity()).pendingCommunities
            )

            this@CommunityTabPresenter.communities = communities
            // Tags are rebuilt from scratch each time both searches answer.
            communityTags.clear()
            circlesLoaded = true

            val arrayList =
                this@CommunityTabPresenter.communities

            if (arrayList != null) {
                // Sorted with CommunityComparator before the tags are gathered.
                this@CommunityTabPresenter.communities =
                    arrayList.sortedWith(CommunityComparator)

                for (community in this@CommunityTabPresenter.communities) {
                    // Appends each category's tags in key order, e.g. sports [run] then music
                    // [choir] give [run, choir]; a tag listed under two categories appears twice.
                    for (category in community.tagsByCategory.keys) {
                        if (community.tagsByCategory.containsKey(category)) {
                            val tags = ArrayList<String>()
                            if (communityTags[community] != null) {
                                tags.addAll(communityTags[community]!!)
                            }
                            tags.addAll(community.tagsByCategory[category]!!)
                            communityTags[community] = tags
                        }
                    }
                }
            }

            // circlesLoaded is now true, so this call filters locally and answers the callback.
            fetchCommunityMap(searchText, tagsFilter, callback)
        }

        override fun onError(error: Throwable) {

            error.printStackTrace()
            view.showError(ErrorCode.DEFAULT)
        }
    }

    /**
     * Loads avatar cards one type at a time, in the order people, business, cause, event, caching
     * each type's mapped cards under that type.
     */
    internal inner class AvatarCallback(
        val userId: String,
        val avatarType: AvatarType
    ) : ResultCallback<List<Avatar>>() {

        override fun onSuccess(avatars: List<Avatar>) {
            val cards = avatars.map { cynoDexMapper.map(it) }

            // Replaces any cards cached earlier for this type.
            GlobalDataHolder.getInstance().cynoDexCache.cardsByAvatar[avatarType] = cards

            if (avatarType === AVATAR_TYPE_PEOPLE) {
                profileManager.getAvatars(
                    userId, AVATAR_TYPE_BUSINESS,
                    AvatarCallback(userId, AVATAR_TYPE_BUSINESS)
                )
            }

            if (avatarType === AVATAR_TYPE_BUSINESS) {
                profileManager.getAvatars(
                    userId, AVATAR_TYPE_CAUSE,
                    AvatarCallback(userId, AVATAR_TYPE_CAUSE)
                )
            }

            if (avatarType === AVATAR_TYPE_CAUSE) {
                profileManager.getAvatars(
                    userId, AVATAR_TYPE_EVENT,
                    AvatarCallback(userId, AVATAR_TYPE_EVENT)
                )
            }

            // Only the last type sets loaded, so a failure earlier in the chain leaves it as it
            // was.
            if (avatarType === AVATAR_TYPE_EVENT) {
                GlobalDataHolder.getInstance().cynoDexCache.loaded = true
            }
        }

        /**
         * A failure prints the error and ends the chain; later types are not requested.
         */
        override fun onError(throwable: Throwable) {

            throwable.printStackTrace()
        }
    }
}
