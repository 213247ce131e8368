/*
 * Drives the cause tab of the search screen through a text search, a search by chosen categories
 * and a nearby-categories load. Each reads the search location from the view, starts loading and
 * clears the cause repository before sending a request. The repositories deliver results to inner
 * ResultCallback classes. Search results reach the view twice: once as a flat list of causes, and
 * once as causes grouped by category after mapping.
 */
package app.search.avatar

import android.content.Context
import app.category.CategoryRepository
import app.cause.repository.CauseRepository
import app.injection.component.AppComponent
import reactive.ResultCallback
import mobi.dalmetix.app.IamHereApplication
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.CauseSearchResult
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.SearchQuery
import mobi.dalmetix.app.domain.models.Tab

internal class CauseSearchTab(tab: Tab, context: Context, private val searchLimit: Int, listener: SearchPresenter.SearchView2) : BaseTabPresenter(tab, listener) {
    lateinit var causeManager: CauseRepository
    lateinit var categoryManager: CategoryRepository

    init {
        val component = (context.applicationContext as IamHereApplication).component as AppComponent
        // Each repository is fetched from its provider once, when the tab is built.
        causeManager = component.causeRepositoryProvider.get()
        // The provided instance is not kept.
        component.eventSettingsStore.get()
        categoryManager = component.categoryRepositoryProvider.get()
        component.createSearchHandlers()
    }

    override fun search(searchInfo: SearchHistoryPresenter.SearchInfo, append: Boolean) {
        screen = SearchPresenter.SearchScreen.SEARCH
        val searchLocation = view.getSearchLocation()
        val searchText = searchInfo.searchText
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
        // The search text becomes the only category of the query, so text and category searches
        // share one repository call.
        val categories: MutableList<Category?> = ArrayList()
        categories.add(Category(searchText))
        // Apart from the query and searchBy, this call differs from the one in searchByCategories
        // only in the boolean after "all": true here, false there.
        causeManager.searchCauses(SearchQuery(categories, location, visibleLocation, radius, append, isExact),
                searchByParam, searchLimit, "all", true, CauseLocationCallback(location))
        view.onTabChanged(tab, screen)
    }

    override fun searchByCategories(categories: List<Category?>) {
        view.onLoadStart()
        cancelRequests()
        val searchLocation = view.getSearchLocation()
        // No exact flag is given, and the fifth argument, which search fills with append, is true
        // here. A null location is passed on as it is.
        val searchQuery = SearchQuery(categories, searchLocation.location, searchLocation.visibleLocation, searchLocation.radius, true)
        causeManager.searchCauses(searchQuery, "category", searchLimit, "all",
                false, CauseSearchCallback())
    }

    override fun loadTrending() {
        screen = SearchPresenter.SearchScreen.TRENDING
        val searchLocation = view.getSearchLocation()
        val location = searchLocation.location!!
        val radius = searchLocation.radius
        view.onLoadStart()
        cancelRequests()
        // Categories come from the category repository, filtered by Entity.CAUSE around the
        // location and within the radius.
        categoryManager.loadNearbyCategories(Entity.CAUSE, location, radius, CauseCategoriesCallback())
        view.onTabChanged(tab, screen)
    }

    override fun cancelRequests() {
        causeManager.clear()
    }

    internal inner class CauseCategoriesCallback : ResultCallback<List<Category>>() {
        override fun onSuccess(avatarCategories: List<Category>) {
            view.showAvatarCategories(avatarCategories)
        }

        override fun onError(e: Throwable) {
            view.hideLoading()
            view.showCategoriesError(e)
        }

    }

    /** The found causes by category, as the view shows them on the map and in the list. */
    private fun showResult(result: CauseSearchResult) {
        val mapper = app.mapper.cynodex.CauseToCynoDexMapper()
        // The flat list is shown before the grouped map.
        view.showNames(result.causes)
        view.showLannoBex(result.causesByCategory.mapValues { group -> group.value.map { mapper.map(it) } })
    }

    internal inner class CauseSearchCallback : ResultCallback<CauseSearchResult>() {
        override fun onSuccess(result: CauseSearchResult) {
            // Loading is hidden before the result is shown, so it is already gone if mapping
            // throws.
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
     * Used for text searches. Unlike CauseSearchCallback, it prints no stack trace on error.
     */
    internal inner class CauseLocationCallback(location: Location) : ResultCallback<CauseSearchResult>() {
        override fun onSuccess(result: CauseSearchResult) {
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
