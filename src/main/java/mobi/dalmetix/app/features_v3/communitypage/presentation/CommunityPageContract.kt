package mobi.dalmetix.app.features_v3.communitypage.presentation

import app.community.page.ui.CommunityPageDataView
import app.community.page.ui.CommunityPageHostView
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Community

/**
 * Presenter contract bound to CommunityPageDataView; getCommunity() is nullable here, though
 * CommunityPagePresenter narrows it.
 */
abstract class CommunityPageContract {
    /**
     * The community page: the data view the presenter drives plus the host its tabs talk to.
     */
    interface View : CommunityPageDataView, CommunityPageHostView {
        /** The community handed over in the intent, shown when no community id is given. */
        fun getInitialCommunity(): Community?
        fun hideEmptyState()
        fun refreshCommunity()
    }

    abstract class Presenter : BasePresenter<View>() {
        /**
         * Gets community
         */
        abstract fun getCommunity(): Community?

        /** Loads the community again, e.g. after joining it. */
        abstract fun refresh()
    }
}
