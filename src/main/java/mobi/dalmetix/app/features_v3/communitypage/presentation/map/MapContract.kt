/*
 * Declares the presenter contract for the community map screen. It is an abstract BasePresenter
 * bound to CommunityMapView, with methods for map readiness, tab and location changes, search,
 * community selection and paging.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.map

import app.community.map.CommunityMapView
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Location

interface MapContract {
    abstract class Presenter : BasePresenter<CommunityMapView>() {
        abstract fun onMapReady()
        abstract fun onTabChanged(tab: String)
        abstract fun onLocationSelected(location: Location?)
        abstract fun onLocationRequested()
        abstract fun refresh()
        abstract fun onSearchQueryChanged(query: String?)
        /**
         * Kotlin forbids overriding functions from restating default arguments, so implementations
         * inherit the defaults declared here.
         */
        abstract fun getCommunitiesCategoriesMapToShowInDialog(query: String = "", searchableItems: List<String>? = null): Map<Community, List<String>>
        abstract fun onSuggestionSelected(suggestion: AvatarSearchSuggestion)
        abstract fun onCommunitySelected(community: Community)
        abstract fun onViewStart()
        abstract fun canLoadMore(): Boolean
        abstract fun loadNextPage()
    }

}
