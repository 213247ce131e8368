package mobi.dalmetix.app.features_v3.home.presentation

import app.location.LocationSelector
import app.post.PostRepository
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.PageInfo

interface CommunitiesContract {

    /**
     * Presenter side of the communities screen, bound to a CommunitiesView.
     */
    abstract class Presenter : BasePresenter<CommunitiesView>() {
        abstract fun loadCommunities()
        abstract fun refreshSections()
        abstract fun getCommunitiesByFilter(
            query: String,
            filters: List<String>?
        ): Map<Community, List<String>>

        /**
         * Callers that omit query pass an empty string. Overrides cannot declare a different
         * default.
         */
        abstract fun getCommunityMapToShowInDialog(query: String = ""): Map<CommunitySection, CommunitySearchResponse>

        // What the screen reads and asks (COMM): CommunitiesActivity talks to its presenter only through these.
        abstract val location: Location?
        abstract val locationFacade: LocationSelector
        abstract val postManager: PostRepository
        abstract var pageInfo: PageInfo
        abstract var currentMode: String
        abstract fun loadPosts(mode: String)
        abstract fun resetPaging()
        abstract fun reloadForLocation()
        abstract fun requestLocationPermission()

        /** The sections and their communities, as the wall page gets them. */
        open fun getSectionsMap(): Map<CommunitySection, CommunitySearchResponse> = getCommunityMapToShowInDialog()

        /** The logo help was closed: it is not shown again (loadCommunities marks it shown). */
        open fun onLogoHelpClosed() = loadCommunities()
    }
}
