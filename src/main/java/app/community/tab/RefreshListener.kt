package app.community.tab

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ViewIds
import mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab.CommunityTabPresenter

/** Pull to refresh of a community tab: reloads banner and stories. */
class RefreshListener(private val fragment: CommunityTabFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (fragment.getPresenterOrThrow() as CommunityTabPresenter).reload()
        fragment.view?.findViewById<SwipeRefreshLayout>(ViewIds.refresh_communities)?.isRefreshing = false
    }
}
