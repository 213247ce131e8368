package mobi.dalmetix.app.features_v3.home.presentation

import app.status.codes.ErrorCode
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunityPopup
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post

/**
 * The v3 home screen (communities by section, the stories feed and the location bar) as
 * CommunitiesPresenterImpl drives it.
 */
interface CommunitiesView {
    /** The stories mode stored by the last session ("Nearby" when none). */
    fun getSavedMode(): String

    fun setTitle(title: String)

    fun showLocation(location: Location)

    /** Shows or hides the prompt asking for location access. */
    fun setLocationPromptVisible(visible: Boolean)

    fun onLocationRequested()

    fun showLoading()

    fun hideLoading()

    fun showError(error: ErrorCode)

    /** Drops the sections shown for the previous location or filter. */
    fun resetList()

    fun showSectionResults(communitySearchResponse: CommunitySearchResponse, communitySection: CommunitySection)

    /** All sections are loaded. */
    fun showCommunities()

    fun clearPosts()

    /** The first page of stories in storiesMode. */
    fun showPosts(posts: List<Post>, storiesMode: String, hasMore: Boolean)

    /** A further page of stories. */
    fun showPosts(posts: List<Post>, hasMore: Boolean)

    fun resetPostsView()

    fun showFilter(label: String?)

    fun showUpdateDialog()

    fun showLogoShowcase()

    // What the screen does for its own adapter and bindings (COMM)
    fun getStoredPrefValue(): String
    fun setMode(mode: String)
    fun getLocation(): Location
    fun getLocationText(): String
    fun setLocation(location: Location)
    fun setLocationName(currentLocationName: String)
    fun setStoriesLoading(isLoading: Boolean)
    fun startLocationSync()
    fun showRefreshing()
    fun hideRefreshing()
    fun clearCommunities()
    fun addCommunitySection(communitySearchResponse: CommunitySearchResponse, communitySection: CommunitySection)
    fun tintSearchIcon()
    fun resetAdapter()
    fun showStories3(stories: List<Post>, storiesMode: String, isTrendingReached: Boolean)
    fun addMoreStories3(stories: List<Post>, isEndReached: Boolean)
    fun refreshAdapterLastPage()
    fun setFilters(filters: List<String>)
    fun showAppUpdateDot()
    fun showLogoHelp()
    fun setupPaginationListener()
    fun loadProfilePic(profileMedia: Media?)
    fun showNotificationDot()
    fun hideNotificationDot()
    fun showCommunityPopup(communityPopup: CommunityPopup)
    fun showJoinDialog(community: Community)
    fun openAggregatedDetails(communityId: String, location: Location?, openMode: Int)
    fun openStoryCustomiser(isFirstPost: Boolean, communityId: String, avatarsByCategory: java.util.HashMap<String, List<String>>?)
    fun openTextPost(isFirstPost: Boolean, communityId: String, avatarsByCategory: java.util.HashMap<String, List<String>>?)
    fun closeStoryPostMenu()
    fun clearSearchText()
    fun hideSearchBar()
    fun showBottomSheetMenu()
    fun openChat()
    fun openNotifications()
    fun openAvatarCreation()
    fun loadAggregatedDetails(id: String?)
    fun close()
}
