package app.community.tab

import app.status.codes.ErrorCode
import mobi.dalmetix.app.domain.models.BannerSection
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunityPopup
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post

/**
 * A community tab of the home screen as CommunityTabPresenter drives it: the banner, the join
 * suggestion and the paged stories of the circle around the home location.
 */
interface CommunityView {
    fun getCurrentCommunity(): Community

    /** True once the tab has a location to load the circle's stories around. */
    fun isLocationEnabled(): Boolean

    fun showNoLocation()

    fun getSavedFilter(): String

    fun resetAdapter()

    fun resetAndReload()

    fun onLoadingChanged(isLoading: Boolean)

    fun onLocationUpdated(location: Location)

    fun showBannerSection(section: BannerSection?)

    fun showStories(stories: List<Post>, storiesMode: String, fullyLoaded: Boolean)

    fun addMoreStories2(stories: List<Post>, fullyLoaded: Boolean)

    /** The stories of the first radius ran out: the others follow under a header. */
    fun showLoadingMore()

    fun showError(failure: ErrorCode)

    fun openAggregatedCommunity(communityId: String, location: Location?, tabPosition: Int)

    fun showJoinDialog(selectedCommunity: Community)

    /** The user has no avatar in the circle yet: the join suggestion row shows. */
    fun enableLoadingFooter()

    fun disableLoadingFooter()

    fun setupPagination()

    // What the tab does for the home screen and its own rows.
    fun setLoaded()

    fun isLoaded(): Boolean

    fun openCommunity(community: Community)

    fun ensurePresenter()

    fun openCommunityDetails()

    fun openCommunityPage()

    fun onBackPressed(): Boolean

    fun getCommunity(): Community

    fun showPendingMessage()

    fun showCommunityPopup(popup: CommunityPopup)

    fun updateLocation(newLocation: Location)

    fun setFilterMode(type: String)

    fun getLocation(): Location?

    fun openCreateAvatar()

    fun shouldShowHeader(): Boolean

    fun supportsRefresh(): Boolean
}
