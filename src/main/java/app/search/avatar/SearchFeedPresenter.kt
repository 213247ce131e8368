/*
 * Drives a paged post feed for one community and tab, fetching through repositories taken from the
 * application's dependency component. Loading starts by subscribing to the post filter source;
 * each delivered filter is saved to the global filter store and leads to a post request whose
 * distance band depends on the current stories mode. Post results go to the view, and the first
 * page also triggers a recommendations load. A Nearby or City feed that reports more posts
 * switches once to a fallback request for the area beyond its band, and the inner callbacks read
 * the shared page, fallback and mode fields when they run.
 */
package app.search.avatar

import android.content.Context
import reactive.ResultCallback
import app.injection.component.AppComponent
import app.post.PostRepository
import app.postfilter.PostFilterSource
import app.recommendations.RecommendationsProvider
import app.store.DataStores as GlobalDataHolder
import mobi.dalmetix.app.IamHereApplication
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.PageInfo
import mobi.dalmetix.app.domain.models.PostFilter
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab

class SearchFeedPresenter (
         tab: Tab,
        val context: Context,
        val communityId: String,
        val query: String? = null,
        private val listener2: SearchPresenter.SearchView2,
        private val startIndex: Int = 0,
        private val limit: Int = 0,
        private val communityFilter: Boolean? = false): SearchHistoryPresenter(listener2) {

    /**
     * The fallback swaps in a new object here instead of editing this one, so later requests read
     * the replacement.
     */
    @JvmField var pageInfo = PageInfo(startIndex-10, 10, true, limit)

    /**
     * Set once the fallback feed starts; nothing in this class resets it, so each presenter
     * switches at most once.
     */
    var fallbackActive = false
    lateinit var postManager: PostRepository
    private lateinit var recommendationsManager: RecommendationsProvider
    private lateinit var filtersManager: PostFilterSource
    private val tab: Tab = tab
    /**
     * The default selects the 0 to 5000 band in FilterCallback and allows the fallback switch.
     */
    private var storiesMode: String = "Nearby"

    init {
        // Throws ClassCastException unless the application context is an IamHereApplication.
        val app = context.applicationContext as IamHereApplication
        val appComponent = app.component as AppComponent
        postManager = appComponent.createSearchHandlers()
        recommendationsManager = appComponent.recommendationsProvider.get()
        filtersManager = appComponent.postFilterSourceProvider.get()
    }

    override fun moveToSearchState(searchInfo: SearchInfo, showSearchResults: Boolean) {
                screen = SearchPresenter.SearchScreen.SEARCH
                val query = searchInfo.searchText
                val searchLocation = listener2.getSearchLocation()
                listener2.onLoadStart()

                // Searches with no distance limit (0 to -1) at the current page, sending the
                // request directly without waiting for a filter.
                postManager.recommendPosts(searchLocation.location!!, communityId, 0, -1, pageInfo.offset, pageInfo.limit, query, null, false, null, null, PostsCallback(storiesMode), storiesMode, this.query)
                listener2.onTabChanged(tab, screen)
    }

    fun setStoriesMode(mode: String,fallbackMode: String): Unit {
        this.storiesMode = mode
    }

    /**
     * Requests the page at the current pageInfo offset; the filter result sends the request.
     */
    fun loadPage() {
        filtersManager.subscribe(FilterCallback())
    }

    override fun clearSearch() {
        postManager!!.clearAll()
        recommendationsManager!!.clear()
    }

    override fun loadTrending() {
        // Set before onLoadStart and onTabChanged so the view sees the trending screen; the tab
        // change is reported before any results arrive.
        screen = SearchPresenter.SearchScreen.TRENDING
        listener2!!.onLoadStart()

        filtersManager.subscribe(this.FilterCallback())

        listener2.onTabChanged(tab, screen)
    }
    override fun showTrendingCategories(categories: List<Category>) {
    }

    override fun selectCategory(category: Category) {
        TODO("not implemented")
    }

    override fun setCategories(categories: List<Category>) {
    }

    override val searchView: SearchPresenter
        get() = this


    private fun loadRecommendations() {
        val searchLocation = listener2.getSearchLocation()
        listener2.onLoadStart()
        recommendationsManager.loadRecommendations(communityId, searchLocation.location!!, searchLocation.radius, 50, LannoBexCallback())
    }


    /**
     * Keeps the mode the request was made with, so a later setStoriesMode call does not change how
     * this response is shown.
     */
    private inner class PostsCallback internal constructor(storiesMode: String) : ResultCallback<PostSearchResult>() {
        private val storiesMode: String
        override fun onSuccess(rsp: PostSearchResult) {
            // A response without groups leaves pageInfo and the view untouched, including the
            // loading state.
            if (rsp.groups != null) {
                pageInfo.state = 1
                pageInfo.isEnd = !rsp.hasMore
                listener2.hideLoading()
                // Recommendations load only alongside the first page, so scrolling to later pages
                // does not refetch them.
                val isStart = pageInfo.offset == 0
                listener2.showPosts(rsp.groups!!, storiesMode, isStart, pageInfo.isEnd)
                if (isStart) {
                    loadRecommendations()
                }
                // Switches to the fallback feed (posts beyond the mode's radius)
                if (!fallbackActive && rsp.hasMore && (storiesMode == "Nearby" || storiesMode == "City")) {
                    // The follow-up filter result sees fallbackActive as true and takes the
                    // beyond-band branch with this new page.
                    pageInfo = PageInfo(0, 15, true, 0)
                    fallbackActive = true
                    listener2.onFallbackStarted()
                    filtersManager.subscribe(FilterCallback())
                }
            }
        }

        override fun onError(error: Throwable?) {
            pageInfo.state = 2
            listener2.hideLoading()
            error!!.printStackTrace()
            // Recommendations still load when the first page fails, so that part of the screen
            // fills even without posts.
            if (pageInfo.offset == 0) {
                loadRecommendations()
            }
        }
        init {
            this.storiesMode = storiesMode
        }
    }

    private inner class FilterCallback internal constructor() : ResultCallback<PostFilter>() {
        override fun onSuccess(order: PostFilter) {
            val store = GlobalDataHolder.getInstance().postFiltersDataHolder
                store!!.setFilter(order)

            listener2!!.onFilterChanged(order)

            val sm = storiesMode
            var cameraState = listener2.getSearchLocation()
            // Writes a (0.0, 0.0) location back into the object the view returned so the request
            // below always has coordinates.
            if (null == cameraState.location) {
                cameraState.location= Location(0.0, 0.0)
            }

            val isFixedCommunity = communityId == "5cd29ef3f625a6f3912158d3"
            val location = cameraState.location!!

            // Only a true value drops the community id; false or null keep it.
            val cid = if (communityFilter == true) null else communityId
            // Reads the field once so every branch sends the same page.
            val pageInfo = pageInfo
            if (!fallbackActive) {
                // For example, City asks for 0 to 40000 and Nearby for 0 to 5000, while all and
                // unknown modes pass 0 to -1.
                when (sm) {
                    "City" -> postManager!!.recommendPosts(location, cid, 0, 40000, pageInfo!!.offset, pageInfo!!.limit, null, null, false, null, null, PostsCallback(sm), sm, query)
                    "all" -> postManager!!.recommendPosts(location, cid, 0, -1, pageInfo!!.offset, pageInfo!!.limit, null, null, false, null, null, PostsCallback(sm), sm, query)
                    "Nearby" -> postManager!!.recommendPosts(location, cid, 0, 5000, pageInfo!!.offset, pageInfo!!.limit, null, null, false, null, null, PostsCallback(sm), sm, query)
                    else -> postManager!!.recommendPosts(location, cid, 0, -1, pageInfo!!.offset, pageInfo!!.limit, null, null, false, null, null, PostsCallback(sm), sm, query)
                }
            } else {
                // The old upper bound becomes the lower bound with -1 above, so City asks for
                // 40000 to -1; other modes send nothing here.
                when (sm) {
                    "City" -> postManager!!.recommendPosts(location, cid, 40000, -1, pageInfo!!.offset, pageInfo!!.limit, null, null, false, null, null, PostsCallback(sm), sm, query)
                    "Nearby" -> postManager!!.recommendPosts(location, cid, 5000, -1, pageInfo!!.offset, pageInfo!!.limit, null, null, false, null, null, PostsCallback(sm), sm, query)
                    else -> {
                    }
                }
            }
        }

        override fun onError(error: Throwable?) {
            listener2.hideLoading()
            error?.printStackTrace()
        }
    }

    /**
     * Either outcome hides the loader; only success hands the map to the view.
     */
    private inner class LannoBexCallback internal constructor() : ResultCallback<Map<String,List<CynoDex>>>() {
        override fun onSuccess(rsp: Map<String, List<CynoDex>>) {

            listener2.hideLoading()
            listener2.showLannoBex(rsp)
        }

        override fun onError(error: Throwable) {
            listener2.hideLoading()
            error.printStackTrace()
        }
    }
}
