/*
 * Drives the event tab of the search screen through a text search, a search by chosen categories
 * and a load of nearby event categories. Each entry point reads the search location from the view,
 * starts loading and clears the event repository's cache before sending a request; the category
 * load goes to a separate event category repository. Results arrive in inner ResultCallback
 * classes, which hide loading and show either categories or events grouped and mapped for the
 * view. A text search is sent only in the two modes that the when statement names.
 */
package app.search.avatar

import android.content.Context
import app.avatar.search.AvatarSearchService
import app.di.factories.ClientFactory
import app.di.factories.ConnectionFactory
import app.di.factories.ListenerFactory
import app.di.factories.ReporterFactory
import app.di.factories.StreamFactory
import app.event.CategoryRepository as EventCategoryRepository
import app.event.EventRepository
import app.event.EventSearchParams
import app.injection.component.AppComponent
import reactive.ResultCallback
import mobi.dalmetix.app.IamHereApplication
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.EventSearchResult
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Tab

internal class EventSearchTab(tab: Tab, context: Context, private val searchLimit: Int, listener: SearchPresenter.SearchView2) : BaseTabPresenter(tab, listener) {
    lateinit var eventManager: EventRepository
    lateinit var eventSearchHelper: AvatarSearchService
    lateinit var eventCategoryManager: EventCategoryRepository

    init {
        val component = (context.applicationContext as IamHereApplication).component as AppComponent
        // Each dependency is read from its provider once, when the tab is built.
        eventManager = component.cacheManager.get()
        eventSearchHelper = component.eventSettingsStore.get()
        eventCategoryManager = component.eventCategoryRepositoryProvider.get()
        component.createSearchHandlers()
    }

    override fun search(searchInfo: SearchHistoryPresenter.SearchInfo, append: Boolean) {
        screen = SearchPresenter.SearchScreen.SEARCH
        val searchLocation = view.getSearchLocation()
        // Any other mode sends no request and starts no loading, yet the screen is still set to
        // SEARCH and the tab change is reported.
        when (searchInfo.searchMode) {
            // Take-me-in searches run as default ones, around the search location.
            SearchHistoryPresenter.SearchMode.TAKE_ME_IN,
            SearchHistoryPresenter.SearchMode.DEFAULT -> {
                // The no-results state is shown first, before onLoadStart and the request.
                view.showNoResults()
                val searchText = searchInfo.searchText
                // Location and visible location must be non-null here; otherwise !! throws
                // NullPointerException before any loading starts.
                val location = searchLocation.location!!
                val visibleLocation = searchLocation.visibleLocation!!
                val radius = searchLocation.radius
                val searchBy = searchInfo.searchBy
                var searchByParam: String? = null
                val isExact = searchInfo.exact
                if (searchBy != null) {
                    searchByParam = searchBy.value
                }
                view.onLoadStart()
                cancelRequests()
                val categories: MutableList<Category?> = ArrayList()
                categories.add(Category(searchText))
                // The text becomes the single category of the params. This call passes true after
                // "all", while searchByCategories passes false.
                eventManager.searchEvents(EventSearchParams(categories, location, visibleLocation, radius, append, isExact),
                        searchByParam, searchLimit, "all", true, EventLocationCallback(location))
            }
        }
        // This is reached in both modes, after the request is sent.
        view.onTabChanged(tab, screen)
    }

    override fun searchByCategories(categories: List<Category?>) {
        view.onLoadStart()
        cancelRequests()
        val searchLocation = view.getSearchLocation()
        // Only five values are given: there is no exact flag, and true sits in the place that
        // search fills with append.
        val eventSearchParams = EventSearchParams(categories, searchLocation.location, searchLocation.visibleLocation, searchLocation.radius, true)
        eventManager.searchEvents(eventSearchParams, "category", searchLimit, "all",
                false, EventSearchCallback())
    }

    override fun loadTrending() {
        screen = SearchPresenter.SearchScreen.TRENDING
        val searchLocation = view.getSearchLocation()
        val location = searchLocation.location!!
        val radius = searchLocation.radius
        view.onLoadStart()
        cancelRequests()
        // Categories are fetched near the location within the radius, after cancelRequests has
        // cleared the event cache.
        eventCategoryManager.fetchCategoriesNear(location, radius, EventCategoriesCallback())
        view.onTabChanged(tab, screen)
    }

    override fun cancelRequests() {
        eventManager.clearCache()
    }

    internal inner class EventCategoriesCallback : ResultCallback<List<Category>>() {
        override fun onSuccess(avatarCategories: List<Category>) {
            view.showAvatarCategories(avatarCategories)
        }

        override fun onError(e: Throwable) {
            view.hideLoading()
            view.showCategoriesError(e)
        }

    }

    /** The found events by group (category), as the view shows them on the map and in the list. */
    private fun showResult(result: EventSearchResult) {
        val mapper = app.mapper.cynodex.EventToCynoDexMapper()
        // Each group key is kept and its events are mapped in order. For example, a result with
        // one group of 2 events yields one key with 2 mapped items.
        view.showLannoBex(result.eventsByGroup.mapValues { group -> group.value.map { mapper.map(it) } })
    }

    internal inner class EventSearchCallback : ResultCallback<EventSearchResult>() {
        override fun onSuccess(result: EventSearchResult) {
            view.hideLoading()
            showResult(result)
        }

        override fun onError(e: Throwable) {
            view.hideLoading()
            e.printStackTrace()
            view.showSearchError(e)
        }

    }

    /**
     * Used for text searches. Unlike EventSearchCallback, it prints no stack trace on error.
     */
    internal inner class EventLocationCallback(location: Location) : ResultCallback<EventSearchResult>() {
        override fun onSuccess(result: EventSearchResult) {
            view.hideLoading()
            view.hideLoading()
            showResult(result)
        }

        override fun onError(e: Throwable) {
            view.hideLoading()
            view.showSearchError(e)
        }

    }
}
