package mobi.dalmetix.app.features_v3.home.presentation

import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection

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
    }
}
