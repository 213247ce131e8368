package mobi.dalmetix.app.features_v3.communitypage.presentation

import app.community.page.ui.CommunityPageDataView
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Community

/**
 * Presenter contract bound to CommunityPageDataView; getCommunity() is nullable here, though
 * CommunityPagePresenter narrows it.
 */
abstract class CommunityPageContract {
    abstract class Presenter : BasePresenter<CommunityPageDataView>() {
        /**
         * Gets community
         */
        abstract fun getCommunity(): Community?
    }
}
