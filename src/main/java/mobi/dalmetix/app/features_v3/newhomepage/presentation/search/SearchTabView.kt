package mobi.dalmetix.app.features_v3.newhomepage.presentation.search

import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post

/**
 * The search tab of the home screen (communities of one category, searched by name) as
 * SearchTabPresenter drives it.
 */
interface SearchTabView {
    fun showLoading()

    fun hideLoading()

    fun showSearchResults(communitySearchResponse: CommunitySearchResponse)

    /** The category the tab searches in: the title of its home section. */
    fun getSelectedCategory(): String

    fun getSearchText(): String

    // What the tab does for the home screen and its own views.
    fun getTabTag(): String

    fun onLocationChanged(location: Location)

    fun onModeChanged(mode: String)

    fun onEmptyResults()

    fun showStories(stories: MutableList<Post>, storiesMode: String)

    fun onPullToRefresh()

    fun onTagSelected(s: String?)

    fun onBannerClicked(banner: BannerItem)

    fun openCommunityDetails(community: Community)

    fun onBackPressed(): Boolean

    fun isLoading(): Boolean

    fun isRefreshing(): Boolean

    fun onLoadMore()

    fun showPosts(posts: MutableList<Post>, totalCount: Int, storiesMode: String)

    fun onBackToHome()

    fun isSearchVisible(): Boolean

    fun getLocation(): Location?

    fun onRetry()
}
