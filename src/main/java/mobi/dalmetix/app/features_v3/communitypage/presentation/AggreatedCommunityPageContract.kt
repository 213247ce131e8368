/*
 * Declares an abstract presenter for a CommunityPageView that exposes the loaded community, which
 * may be null, and a way to reload it.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation

import app.community.page.ui.CommunityPageView
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Community

abstract class AggreatedCommunityPageContract {
    abstract class Presenter : BasePresenter<CommunityPageView>() {
        /**
         * Gets community
         */
        abstract fun getCommunity(): Community?
        abstract fun refresh()
    }
}
