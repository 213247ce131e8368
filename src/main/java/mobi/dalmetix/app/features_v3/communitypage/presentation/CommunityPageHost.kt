package mobi.dalmetix.app.features_v3.communitypage.presentation

import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Tab

/**
 * The community page as a host of its presenter and its tabs.
 */
interface CommunityPageHost {
    fun providePresenter(): BasePresenter<*>
    fun onTabClicked(tab: Tab)
}
