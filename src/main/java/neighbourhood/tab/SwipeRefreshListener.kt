package neighbourhood.tab

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ViewIds
import mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood.NeighbourhoodPresenter

/** Pull to refresh of the neighbourhood tab: reloads banner, circles and stories. */
class SwipeRefreshListener(private val fragment: NeighbourhoodFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (fragment.requirePresenter() as NeighbourhoodPresenter).refreshCommunities()
        fragment.view?.findViewById<SwipeRefreshLayout>(ViewIds.refresh_communities)?.isRefreshing = false
    }
}
