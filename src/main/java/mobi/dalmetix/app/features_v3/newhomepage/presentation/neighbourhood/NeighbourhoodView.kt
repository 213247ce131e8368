package mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood

import app.status.codes.ErrorCode
import mobi.dalmetix.app.domain.models.BannerSection
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunityPopup
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post

/**
 * The neighbourhood tab of the home screen as NeighbourhoodPresenter drives it: the banner, the
 * join suggestion, the filter chips and the paged stories feed.
 */
interface NeighbourhoodView {
    fun showError(error: ErrorCode)

    /** The saved stories filter, null before the first choice. */
    fun getSavedFilter(): String?

    fun resetAdapter()

    /** Drops the filter chips of the previous location. */
    fun clearFilters()

    fun scrollToTopIfNeeded(): Boolean

    fun updateLocation(location: Location)

    fun showBanner(bannerItem: BannerSection?)

    /** Shows the join suggestion when the user has no avatar in the neighbourhood yet. */
    fun showJoinSuggestion(show: Boolean)

    fun attachPaginationListener()

    /** Shows the filter chips of the post filter. */
    fun showTags(tags: List<String>)

    fun showFeed(stories: MutableList<Post>, storiesMode: String, isLastPage: Boolean)

    fun appendStories(stories: MutableList<Post>, grid: Boolean)

    fun hideLoadingIndicator()

    fun showJoinInfo(community: Community)

    fun loadCommunities(communityId: String, location: Location?, position: Int)

    // What the tab does for the home screen and its own rows.
    fun ensurePresenter()

    fun onSyncFinished()

    fun selectFilter(key: String)

    fun onSectionClicked(communitySection: CommunitySection)

    fun isLoaded(): Boolean

    fun markLoaded()

    fun onLocationChanged(home: Location)

    fun getTabCommunity(): Community

    fun getLocation(): Location

    fun onCirclesClicked()

    fun onJoinClicked(community: Community)

    fun refreshStories()

    fun isHomeTab(): Boolean

    fun clearBanner()

    fun showCommunityPopup(communityPopup: CommunityPopup)

    fun setSwipeEnabled(enabled: Boolean)

    fun showCommunityInfo(community: Community)

    fun handleBack(): Boolean

    fun openCreateAvatar()

    fun showStories(mStories: MutableList<Post>, storiesMode: String)

    fun showLoadingIndicator()

    fun showLoadingMore()

    fun showJoinDialog(community: Community)

    fun showPosts(posts: MutableList<Post>, postPosition: Int, feedType: String)

    fun openCommunityPage()

    fun isOffscreenSafe(): Boolean
}
