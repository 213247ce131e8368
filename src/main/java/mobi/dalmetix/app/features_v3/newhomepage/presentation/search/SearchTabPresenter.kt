/*
 * Runs community searches for the search tab and passes only the newest answer to the view. Each
 * search creates a new callback and stores it in latest before the request is sent. A callback
 * whose success or error comes in after a newer one was stored is ignored. Once onLocationChanged
 * has set location, searches use its coordinates instead of 0.0, 0.0.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation.search

import app.community.CommunityService
import reactive.ResultCallback
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.Location

class SearchTabPresenter(private val communityManager: CommunityService) : SearchTabContract.Presenter() {
    override fun onDestroyed() {
    }

    override fun onCreated() {
        view.showLoading()
         // The first search runs before any location or typed text exists, so it uses 0.0, 0.0,
         // the "apartment" category and empty text.
         communityManager.searchCommunities(0.0, 0.0, "apartment", "", CommunitySearchCallback().also { latest = it })
    }

    /** The home screen's location: the search runs again around it. */
    fun onLocationChanged(location: Location) {
        this.location = location
        onSearchTextChanged(view.getSearchText())
    }

    /**
     * The query argument is not read: the text and the category both come from the view when the
     * search is made.
     */
    override fun onSearchTextChanged(query: CharSequence?) {
        view.showLoading()
        // Replacing latest before the request means that any response to an earlier search now
        // fails the identity check in the callback.
        latest = CommunitySearchCallback()
        // location is lateinit, so reading it before onLocationChanged would throw; this check
        // falls back to 0.0, 0.0 instead.
        if (::location.isInitialized) {
            communityManager.searchCommunities(location.latitude, location.longitude, view.getSelectedCategory(), view.getSearchText(), latest!!)
        } else {
            communityManager.searchCommunities(0.0, 0.0, view.getSelectedCategory(), view.getSearchText(), latest!!)
        }
    }

    lateinit var location: Location
    /** The search asked last: an earlier one answering after it is dropped. */
    private var latest: CommunitySearchCallback? = null
    inner class CommunitySearchCallback : ResultCallback<CommunitySearchResponse>() {
        override fun onSuccess(response: CommunitySearchResponse) {
            // Identity, not equality, decides whether a response is stale, because each search
            // owns its own callback instance.
            if (this !== latest) return
            (response as CommunitySearchResponse).let {
                communitySearchResponse = it
                view.hideLoading()
                view.showSearchResults(response)
                return
            }
        }

        override fun onError(exception: Throwable) {
            if (this !== latest) return
            // A failed current search only ends the loading state; nothing else is sent to the
            // view.
            view.hideLoading()
        }

    }
    var communitySearchResponse: CommunitySearchResponse? = null
}
