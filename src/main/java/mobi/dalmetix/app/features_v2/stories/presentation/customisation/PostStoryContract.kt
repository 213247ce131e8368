/*
 * Declares the PostStory presenter contract for an ItemListView: listing and searching
 * communities, choosing one, and handling location clicks and back presses.
 */
package mobi.dalmetix.app.features_v2.stories.presentation.customisation

import app.stories.customisation.ItemListView
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection

class PostStoryContract {
    abstract class Presenter: BasePresenter<ItemListView>() {

        abstract fun getCommunities(): List<Community>

        /**
         * Results are grouped by CommunitySection, with each section mapped to its own search
         * response.
         */
        abstract fun searchCommunities(query: String): Map<CommunitySection, CommunitySearchResponse>

        abstract fun selectCommunity(community: Community)

        /** True once the chosen community offers more than one topic, so the topics are shown. */
        abstract val hasMultipleCategories: Boolean

        abstract fun onPostLocationClick()

        abstract fun onBackPressed()

    }
}
