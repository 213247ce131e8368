package mobi.dalmetix.app.features_v3.home.presentation

import app.status.codes.ErrorCode
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Location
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
}
