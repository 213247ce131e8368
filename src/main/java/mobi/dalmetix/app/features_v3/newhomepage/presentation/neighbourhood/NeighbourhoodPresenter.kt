/*
 * Drives the neighbourhood tab: it keeps the current location, loads banners, post filters and a
 * paged post feed for the chosen mode, fetches two community lists in a chain and answers keyword
 * searches over them, and fills the avatar card cache. onCreated observes the user and database
 * stats and restores a saved location and mode. onLocationChanged, or a change in stats, runs
 * refreshCommunities, which resets paging and subscribes to filters. Each filter result reloads
 * posts, and the first page of posts starts a community map search. The inner callbacks share
 * location, pageInfo, expandedSearch, communitiesLoaded and communityKeywords, and write their
 * results into the global DataStores holder.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood

import android.util.Log
import androidx.lifecycle.Observer
import app.banner.BannerSource
import rx.Subscriber
import reactive.ResultCallback
import app.community.CommunityService
import app.location.LocationSelector
import app.location.LocationManager
import app.log.Logger
import app.mapper.cynodex.AvatarToCynoDexMapper
import app.media.service.MediaService
import app.post.PostRepository
import app.postfilter.PostFilterSource
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.profile.ProfileManager
import app.status.codes.ErrorCode
import app.store.DataStores as GlobalDataHolder
import app.ui.home.presentation.CommunityTabListener.SearchCallback
import app.user.repository.UserRepository
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.BannerSection
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunityPopup
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.DbStats
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.PageInfo
import mobi.dalmetix.app.domain.models.PostFilter
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.User
import neighbourhood.tab.CommunityAvatarCallback
import app.currentusercommunity.ui.CommunityComparator
import neighbourhood.tab.CurrentUserObserver

/**
 * The callbacks are inner classes, so they read and change this presenter's state and use the view
 * and lifecycleOwner of NeighbourhoodTabContract.Presenter.
 */
class NeighbourhoodPresenter(
    private val locationFacade: LocationSelector,
    private val communityManager: CommunityService,
    private val dbAccessManager: UserRepository,
    mediaManager: MediaService,
    val postManager: PostRepository,
    private val preferenceHelper: PreferenceHelper,
    private val profileManager: ProfileManager,
    private val filtersManager: PostFilterSource,
    private val locationManager: LocationManager,
    private val bannerManager: BannerSource) : NeighbourhoodTabContract.Presenter() {
  /**
   * Both community search results joined and sorted with CommunityComparator; rebuilt only by
   * NeighbourhoodCommunityCallback.
   */
  private var communities: List<Community> = ArrayList()
  private var currentUser: User? = null
  /**
   * Starts at (0.0, 0.0), not null, so requests can run before the home screen reports a location.
   */
  var location: Location? = Location(0.0, 0.0)
  /**
   * loadPosts handles "Nearby", "City" and "all"; any other value is sent like "all" in the first
   * pass.
   */
  var currentMode = "Nearby"
  /**
   * Previous stats snapshot; while null, the next emission is only recorded and does not refresh.
   */
  private var dbStats:DbStats? = null
  /**
   * True during the second post pass; set by PostSearchCallback and cleared by resetPagination.
   */
  private var expandedSearch = false
  /**
   * Replaced whole on every reset; PostSearchCallback sets resultType to 1 and hasMore from each
   * response.
   */
  var pageInfo = PageInfo(pageOffset = 0, pageSize = 45, hasMore = true, resultType = 0)
  private val cynoDexConverter = AvatarToCynoDexMapper()
  val communityResponses = HashMap<CommunitySection, CommunitySearchResponse>()
  /**
   * Each community mapped to all its keyword values flattened into one list, which the local
   * search in fetchCommunityMap filters.
   */
  private val communityKeywords = HashMap<Community, List<String>>()
  /** True once both community searches answered: the circles are known, whether or not they have keywords. */
  private var communitiesLoaded = false
  /**
   * Set only when a popup is actually shown, so an empty popup answer lets the next location
   * change ask again.
   */
  private var popupShown = false
  /**
   * Case-insensitive order, so "apple" sorts before "Banana"; a null on either side counts as
   * equal.
   */
  private val stringComparator: Comparator<String> = Comparator { first, second ->
    if (first != null && second != null) first.compareTo(second, true) else 0
  }

  /**
   * Starts the avatar chain people, business, cause, event; each step is requested by the previous
   * AvatarCallback.
   */
  internal fun fetchAvatars(user: User) {
    profileManager.getAvatars(user.userId, AvatarType.AVATAR_TYPE_PEOPLE, AvatarCallback(user.userId, AvatarType.AVATAR_TYPE_PEOPLE))
  }

  /**
   * The repository is cleared before every request; the answer comes back through
   * PostSearchCallback tagged with the mode.
   */
  fun loadPosts(mode: String) {
    postManager.clearAll()

    if(!expandedSearch) {
      // First pass: "Nearby" passes 0 and 5000, "City" 0 and 40000, "all" and any other mode 0 and
      // -1 as the third and fourth arguments.
      when (mode) {
        "Nearby" -> postManager.recommendPosts(location!!, "5cd29ef3f625a6f3912158d3", 0, 5000, pageInfo.pageOffset, pageInfo.pageSize, null, null, false, null, null, PostSearchCallback(mode), mode, null)
        "City" -> postManager.recommendPosts(location!!, "5cd29ef3f625a6f3912158d3", 0, 40000, pageInfo.pageOffset, pageInfo.pageSize, null, null, false, null, null, PostSearchCallback(mode), mode, null)
        "all" -> postManager.recommendPosts(location!!, "5cd29ef3f625a6f3912158d3", 0, -1, pageInfo.pageOffset, pageInfo.pageSize, null, null, false, null, null, PostSearchCallback(mode), mode, null)
        else -> postManager.recommendPosts(location!!, "5cd29ef3f625a6f3912158d3", 0, -1, pageInfo.pageOffset, pageInfo.pageSize, null, null, false, null, null, PostSearchCallback(mode), mode, null)
      }
    } else {
      // Expanded pass: 5000 or 40000 moves to the third argument and -1 goes to the fourth; for
      // any other mode nothing is requested after the clear above.
      when(mode) {
        "Nearby" -> postManager.recommendPosts(location!!,  "5cd29ef3f625a6f3912158d3",5000, -1, pageInfo.pageOffset, pageInfo.pageSize, null, null, false, null, null, PostSearchCallback(mode), mode, null)
        "City" -> postManager.recommendPosts(location!!,  "5cd29ef3f625a6f3912158d3",40000, -1, pageInfo.pageOffset, pageInfo.pageSize, null, null, false, null, null, PostSearchCallback(mode), mode, null)
      }
    }
  }

  override fun onCreated() {
    // Keeps the latest user so avatar fetches and community searches can pass its userId; it stays
    // null until the stream emits.
    dbAccessManager.observeCurrentUser().observe(lifecycleOwner, object : Observer<User?> {
      override fun onChanged(user: User?) {
        currentUser = user
      }
    })

    // A change of post count or memory since the last emission reloads the tab when a location is
    // set; the snapshot is updated either way.
    dbAccessManager.dbStats.observe(lifecycleOwner, object : Observer<DbStats?> {
      override fun onChanged(currentStats: DbStats?) {
        Logger.log("Posts ${currentStats!!.postCount} Mem ${currentStats.memory}", Log.ERROR)
        Log.e("ZELVAN", "NeighbourhoodPresenter - dbStats observe")

        if (dbStats != null) {
          if (dbStats!!.postCount != currentStats.postCount || dbStats!!.memory != currentStats.memory) {
            if (location != null) refreshCommunities()
          }
        }

        dbStats = currentStats
      }
    })

    // The last location the home screen saved, until the home screen reports one.
    preferenceHelper.getDoubleList("pref_16")?.takeIf { it.size == 2 }?.let { location = Location(it[0], it[1]) }
    // The view's saved filter replaces "Nearby" only when it is not null.
    currentMode = view.getSavedFilter() ?: currentMode
  }

  override fun onDestroyed() {
    // With the snapshot cleared, a later stats emission is treated as the first again and does not
    // refresh.
    dbStats = null
    communityManager.cancelRequests()
  }

  /**
   * Returns to offset 0 of the first pass and empties the adapter, so the next post response
   * counts as a fresh load.
   */
  fun resetPagination() {
    pageInfo = PageInfo(pageOffset = 0, pageSize = 45, hasMore = true, resultType = 0)
    expandedSearch = false
    view.resetAdapter()
  }

  /** The home screen has a (new) location: the tab reloads for it. */
  fun onLocationChanged(newLocation: Location) {
    // Refreshes first, then asks for popups while none has been shown yet.
    location = newLocation
    refreshCommunities()
    // the first popup the communities around ask for shows once while the tab lives
    if (!popupShown) communityManager.getCommunityPopups(newLocation, PopupCallback())
  }

  /**
   * Order matters: the old state is dropped before the new banner, filter, community and avatar
   * loads start.
   */
  internal fun refreshCommunities() {
    Log.e("ZELVAN", "NeighbourhoodPresenter - refreshCommunityList")
    // Pending community searches are cancelled and communitiesLoaded cleared, so the next
    // fetchCommunityMap searches remotely instead of reusing the old circles.
    communityManager.cancelRequests()
    communitiesLoaded = false
    communityResponses.clear()
    view.clearFilters()
    view.scrollToTopIfNeeded()
    resetPagination()

    if (location != null) {
      view.updateLocation(location!!)
    }

    // Banner errors are only printed; the rest of the refresh goes on.
    bannerManager.loadBannerSection(null, object: Subscriber<BannerSection>() {
      override fun onNext(value: BannerSection?) {
        val banners = value as BannerSection?
        view.showBanner(banners)
      }

      override fun onError(error: Throwable?) {
        error?.printStackTrace()
      }

      override fun onCompleted() {}
    })

    // Each filter result reaches PostFilterCallback, which reloads posts, so this is where the
    // post load for the new location starts.
    filtersManager.reset()
    filtersManager.subscribe(PostFilterCallback())

    communityManager.checkCommunityHasAvatars(null, CommunityAvatarCallback(this))

    view.attachPaginationListener()
    // Without a known user, a CurrentUserObserver with this presenter is attached to the user
    // stream instead.
    if (currentUser != null) {
      fetchAvatars(currentUser!!)
    } else {
      dbAccessManager.observeCurrentUser().observe(lifecycleOwner, CurrentUserObserver(this))
    }
  }

  /**
   * Local filtering example: with text "park" and no keywords, a community with values ["Dog
   * park","Gym"] keeps ["Dog park"], and one named "Parkside" with no match is kept with an empty
   * list.
   */
  override fun fetchCommunityMap(searchText: String, keywords: List<String>?, callback: SearchCallback?) {
    // Until both chained community searches succeed the search runs remotely and returns here
    // through NeighbourhoodCommunityCallback.
    if (communitiesLoaded) {
      val map = HashMap<Community, List<String>>()

      for ((type, value) in communityKeywords) {
        val matchedKeywords = ArrayList<String>()

        // No keyword keys: an empty text keeps every community with all its values; otherwise
        // values containing the trimmed text are kept, ignoring case.
        if (keywords == null || keywords.isEmpty()) {
          if (searchText.isEmpty()) {
            matchedKeywords.addAll(value)
            map[type] = matchedKeywords.sortedWith(stringComparator)
            continue
          }
          for (k in value) {
            if (k.lowercase().contains(searchText.lowercase().trim(), false)) {
              matchedKeywords.add(k)
            }
          }
          // A community whose values don't match is still listed when its name contains the text.
          if (matchedKeywords.isEmpty() && !type.name!!.lowercase().contains(searchText.lowercase().trim(), false)) {
            continue
          }
          map[type] = matchedKeywords.sortedWith(stringComparator)
          continue
        }

        // Keys given and text empty: only values under those keys are taken, and a community is
        // listed only if it has at least one; its name is not checked.
        if (searchText.isEmpty()) {
          for (keyword in keywords) {
            if (type.keywords[keyword] != null) {
              matchedKeywords.addAll(type.keywords[keyword]!!)
            }
          }
          if (matchedKeywords.isNotEmpty()) {
            map[type] = matchedKeywords.sortedWith(stringComparator)
          }
          continue
        }

        // Keys and text given: values under those keys that contain the text, or a name match,
        // keep the community.
        for (keyword in keywords) {
          if (type.keywords[keyword] != null) {
            for (k in type.keywords[keyword]!!) {
              if (k.lowercase().contains(searchText.lowercase().trim(), false)) {
                matchedKeywords.add(k)
              }
            }
          }
        }

        if (matchedKeywords.isEmpty() && !type.name!!.lowercase().contains(searchText.lowercase().trim(), false)) {
          continue
        }
        map[type] = matchedKeywords.sortedWith(stringComparator)
      }
      // Result order is by community name, compared with case.
      val sorted = map.toSortedMap(Comparator<Community> { first, second -> first.name!!.compareTo(second.name!!) })

      callback?.onResult(sorted)
    } else {
      // The listener is reset first; the result arrives later from NeighbourhoodCommunityCallback,
      // which calls this method again once communitiesLoaded is true.
      callback?.onReset()

      communityManager.searchCommunitiesByType(currentUser?.userId, location!!.latitude, location!!.longitude, 0, null, null,
          CommunitySearchCallback(searchText, keywords, callback), null)
    }
  }

  /**
   * Stores the filter globally, shows its tags (empty when null) and reloads posts from the first
   * page in the current mode.
   */
  inner class PostFilterCallback: ResultCallback<PostFilter>() {
    override fun onSuccess(value: PostFilter) {
      val filter = value as PostFilter
      GlobalDataHolder.getInstance().postFiltersDataHolder.filter = filter
      view.showTags(filter.tags ?: emptyList())
      view.resetAdapter()
      loadPosts(currentMode)
    }

    override fun onError(error: Throwable?) {
      error?.printStackTrace()
    }
  }

  inner class CommunitySearchCallback internal constructor(private val searchText: String, private val keywords: List<String>?, private val callback: SearchCallback?):
      ResultCallback<CommunitySearchResponse>() {

    /**
     * The first search stores its communities as "My Circles"; the second search starts only after
     * it succeeds.
     */
    override fun onSuccess(value: CommunitySearchResponse) {
      val response = value as CommunitySearchResponse?
      val section = CommunitySection(0)
      section.title = "My Circles"
      section.order = 2
      section.type = 2

      GlobalDataHolder.getInstance().getCommunityDataHolder().communities = response!!.communities
      GlobalDataHolder.getInstance().getCommunityDataHolder().communitySectionMap[section] = response
      // The tab's own copy feeds the search dialog (getCommunityMapToShowInDialog).
      communityResponses[section] = response

      // An error in either search shows the default error and leaves communitiesLoaded false, so
      // the next call searches again.
      communityManager.searchCommunitiesByType(currentUser?.userId, location!!.latitude, location!!.longitude, 2, null, null,
          NeighbourhoodCommunityCallback(searchText, keywords, callback), null)
    }

    override fun onError(error: Throwable) {
      error.printStackTrace()
      view.showError(ErrorCode.DEFAULT)
    }
  }

  inner class NeighbourhoodCommunityCallback internal constructor(val searchText: String, private val keywords: List<String>?, private val callback: SearchCallback?):
      ResultCallback<CommunitySearchResponse>() {

    override fun onSuccess(value: CommunitySearchResponse) {
      val response = value as CommunitySearchResponse?
      val section = CommunitySection(2)
      section.title = "Neighbourhood Circles"
      section.order = 4
      section.type = 3

      // The second search stores its communities as the pending list under "Neighbourhood
      // Circles".
      GlobalDataHolder.getInstance().getCommunityDataHolder().pendingCommunities = response!!.communities
      GlobalDataHolder.getInstance().getCommunityDataHolder().communitySectionMap[section] = response
      // The tab's own copy feeds the search dialog (getCommunityMapToShowInDialog).
      communityResponses[section] = response

      // My Circles first, then the pending ones, before sorting with CommunityComparator.
      val list:MutableList<Community> = ArrayList()
      list.addAll(GlobalDataHolder.getInstance().getCommunityDataHolder().communities)
      list.addAll(GlobalDataHolder.getInstance().getCommunityDataHolder().pendingCommunities)

      communities = list

      // Cleared before the rebuild, and communitiesLoaded set so the call at the end filters
      // locally instead of looping back to the remote search.
      communityKeywords.clear()
      communitiesLoaded = true

      communities.let {
        val comparator = CommunityComparator
        communities = communities.sortedWith(comparator)
        for(type in communities) {
          communityKeywords[type] = ArrayList() // a circle without keywords is still found by its name
          // Flattens keyword values in key order: {"sport":["Gym"], "food":["Cafe"]} gives
          // ["Gym","Cafe"].
          for(key in type.keywords.keys) {
            if(type.keywords.containsKey(key)) {
              val combined = ArrayList<String>()
              if (communityKeywords[type] != null) combined.addAll(communityKeywords[type]!!)
              combined.addAll(type.keywords[key]!!)
              communityKeywords[type] = combined
            }
          }
        }
      }

      // Answers the original search text, keys and listener against the circles just loaded.
      fetchCommunityMap(searchText, keywords, callback)
    }

    override fun onError(error: Throwable) {
      error.printStackTrace()
      view.showError(ErrorCode.DEFAULT)
    }
  }

  inner class PostSearchCallback internal constructor(private val storiesMode: String) : ResultCallback<PostSearchResult>() {
    override fun onSuccess(value: PostSearchResult) {
      val response = value as PostSearchResult?

      if (response!!.postGroups != null) {
        // Responses without post groups change nothing, neither paging nor the view.
        pageInfo.resultType = 1
        pageInfo.hasMore = response.getHasMore()

        // Offset 0 is a fresh load, so earlier results are cleared; the first page beyond the first
        // radius goes after the stories within it (CommunitiesParentAdapter.showStories). Only the
        // first post group is shown.
        if (pageInfo.pageOffset == 0) {
          // Only the first pass empties the adapter here.
          if (!expandedSearch) view.resetAdapter()
          // Only the first group's items are shown; the last argument is true when no more pages
          // follow.
          view.showFeed(response.postGroups!!.get(0).items(), storiesMode, !pageInfo.hasMore)
          // Empty text and no listener: this only triggers the community load, or a local rebuild,
          // after a fresh post load.
          fetchCommunityMap("", null, null)
        } else {
          // Later pages are appended to what is shown.
          view.appendStories(response.postGroups!!.get(0).items(), !pageInfo.hasMore)
        }

        // Nothing more within the first radius: search again beyond it
        if(!expandedSearch && !response.getHasMore() &&
            (storiesMode == "Nearby" || storiesMode == "City")) {
          // Example: "Nearby" reports no more results in the first pass, so paging restarts at
          // offset 0 and the expanded request goes out; expandedSearch stops a third pass.
          pageInfo = PageInfo(pageOffset = 0, pageSize = 45, hasMore = true, resultType = 0)
          expandedSearch = true
          view.hideLoadingIndicator()
          loadPosts(currentMode)
        }
      }
    }

    override fun onError(error: Throwable) {
      error.printStackTrace()
      view.hideLoadingIndicator()
      view.showError(ErrorCode.DEFAULT)
    }
  }

  inner class PopupCallback : ResultCallback<List<CommunityPopup>>() {
    override fun onSuccess(value: List<CommunityPopup>) {
      // Only the first popup of the list is shown.
      value.firstOrNull()?.let { popupShown = true; view.showCommunityPopup(it) }
    }

    override fun onError(error: Throwable) {
      error.printStackTrace()
    }
  }

  /**
   * Each result is mapped and cached under its avatar type, then the next type is requested; EVENT
   * ends the chain and marks the cache loaded, while an error stops it there.
   */
  inner class AvatarCallback internal constructor(private val userId: String, private val avatarType: AvatarType): ResultCallback<List<Avatar>>() {
    override fun onSuccess(value: List<Avatar>) {
      val response = value as List<Avatar>?
      val lannoBex = (response ?: emptyList()).map { cynoDexConverter.map(it) }
      GlobalDataHolder.getInstance().getCynoDexCache().getCardsByAvatar()[avatarType] = lannoBex
      if (avatarType === AvatarType.AVATAR_TYPE_PEOPLE) {
        profileManager.getAvatars(userId, AvatarType.AVATAR_TYPE_BUSINESS,
            AvatarCallback(userId, AvatarType.AVATAR_TYPE_BUSINESS))
      }
      if (avatarType === AvatarType.AVATAR_TYPE_BUSINESS) {
        profileManager.getAvatars(userId, AvatarType.AVATAR_TYPE_CAUSE,
            AvatarCallback(userId, AvatarType.AVATAR_TYPE_CAUSE))
      }
      if (avatarType === AvatarType.AVATAR_TYPE_CAUSE) {
        profileManager.getAvatars(userId, AvatarType.AVATAR_TYPE_EVENT,
            AvatarCallback(userId, AvatarType.AVATAR_TYPE_EVENT))
      }
      if (avatarType === AvatarType.AVATAR_TYPE_EVENT) {
        GlobalDataHolder.getInstance().getCynoDexCache().setLoaded(true)
      }
    }

    override fun onError(error: Throwable?) {
      error?.printStackTrace()
    }
  }

}
