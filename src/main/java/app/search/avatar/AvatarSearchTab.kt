/*
 * Drives the business tab of the search screen through three entry points: a text search, a search
 * by chosen categories and a trending-categories load. Each one reads the current search location
 * from the view, starts the loading state, cancels every pending request and then runs one use
 * case taken from the app component. Results come back through inner observer classes, which push
 * categories or grouped, mapped cards to the view and hide loading on error or completion. The
 * text search and the trending load also set the screen and report the tab change, but the
 * category search leaves both as they are.
 */
package app.search.avatar

import android.content.Context
import app.injection.component.AppComponent
import app.search.usecase.SearchAvatarsUseCase
import app.search.usecase.SearchTrendingAvatarsUseCase
import app.search.usecase.TrendingCategoriesUseCase
import reactive.ActionObserver
import mobi.dalmetix.app.IamHereApplication
import mobi.dalmetix.app.domain.models.AvatarSearchResult
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Tab

/**
 * searchLimit is passed unchanged as the result cap of both avatar searches and is not used by the
 * trending load.
 */
internal class AvatarSearchTab(tab: Tab, context: Context, private val searchLimit: Int, listener: SearchPresenter.SearchView2) : BaseTabPresenter(tab, listener) {
    lateinit var trendingCategoriesUseCase: TrendingCategoriesUseCase
    lateinit var searchTrendingAvatarsUseCase: SearchTrendingAvatarsUseCase
    lateinit var searchAvatarsUseCase: SearchAvatarsUseCase

    init {
        // The application context must be an IamHereApplication whose component is an
        // AppComponent; otherwise these casts throw ClassCastException while the tab is built.
        val component = (context.applicationContext as IamHereApplication).component as AppComponent
        trendingCategoriesUseCase = component.placesLoader
        searchTrendingAvatarsUseCase = component.placesSearcher
        searchAvatarsUseCase = component.placesFinder
        component.createSearchHandlers()
    }

    override fun search(searchInfo: SearchHistoryPresenter.SearchInfo, append: Boolean) {
        screen = SearchPresenter.SearchScreen.SEARCH
        val searchLocation = view.getSearchLocation()
        val searchText = searchInfo.searchText
        // Location and visible location must be non-null, or !! throws NullPointerException before
        // loading starts; a null radius fails only later, at the execute call after onLoadStart.
        val location = searchLocation.location!!
        val visibleLocation = searchLocation.visibleLocation!!
        val radius = searchLocation.radius
        val searchBy = searchInfo.searchBy
        var searchByParam: String? = null
        val isExact = searchInfo.exact
        // With no searchBy the use case receives null; otherwise it receives the option's value
        // string.
        if (searchBy != null) {
            searchByParam = searchBy.value
        }
        view.onLoadStart()
        // Requests on all three use cases are cancelled before the new one starts, so only this
        // search is left running on them.
        cancelRequests()
        searchAvatarsUseCase.execute(searchText, location, visibleLocation, radius!!,
                searchLimit, append, isExact, searchByParam, AvatarType.AVATAR_TYPE_BUSINESS, AvatarLocationCallback(location))
        // This list is built but not used.
        val categories = ArrayList<Category?>()
        categories.add(Category(searchText))
        view.onTabChanged(tab, screen)
    }

    override fun searchByCategories(categories: List<Category?>) {
        view.onLoadStart()
        cancelRequests()
        val searchLocation = view.getSearchLocation()
        val location = searchLocation.location
        val visibleLocation = searchLocation.visibleLocation
        val radius = searchLocation.radius
        val searchLimit = searchLimit
        val avatarType = AvatarType.AVATAR_TYPE_BUSINESS
        val callback = AvatarSearchCallback()
        // This use case is configured through setters, so all of them must run before execute.
        // Unlike in search, the location values here are passed on even when null.
        searchTrendingAvatarsUseCase.setCategories(categories)
        searchTrendingAvatarsUseCase.setLocation(location)
        searchTrendingAvatarsUseCase.setVisibleLocation(visibleLocation)
        searchTrendingAvatarsUseCase.setRadius(radius)
        searchTrendingAvatarsUseCase.setSearchLimit(searchLimit)
        searchTrendingAvatarsUseCase.setSearchBy("category")
        searchTrendingAvatarsUseCase.setAvatarType(avatarType)
        searchTrendingAvatarsUseCase.execute(callback)
    }

    override fun loadTrending() {
        screen = SearchPresenter.SearchScreen.TRENDING
        val searchLocation = view.getSearchLocation()
        val location = searchLocation.location!!
        val radius = searchLocation.radius
        view.onLoadStart()
        cancelRequests()
        // The type is passed here as its raw value, while both avatar searches take the AvatarType
        // itself.
        trendingCategoriesUseCase.execute(location, radius, AvatarType.AVATAR_TYPE_BUSINESS.value, AvatarCategoriesCallback())
        view.onTabChanged(tab, screen)
    }

    override fun cancelRequests() {
        trendingCategoriesUseCase.cancel()
        searchTrendingAvatarsUseCase.cancel()
        searchAvatarsUseCase.cancel()
    }

    /**
     * onSuccess only shows the categories; loading is hidden in onError and onComplete.
     */
    internal inner class AvatarCategoriesCallback : ActionObserver<List<Category>>() {
        override fun onSuccess(avatarCategories: List<Category>) {
            view.showAvatarCategories(avatarCategories)
        }

        override fun onError(e: Throwable) {
            view.hideLoading()
            view.showCategoriesError(e)
        }

        override fun onComplete() {
            view.hideLoading()
        }

    }

    /** The found cards by group (category), as the view shows them on the map and in the list. */
    private fun showResult(result: AvatarSearchResult) {
        // Group keys are kept, and each group's avatars are mapped one by one in order. For
        // example, groups of 3 and 1 avatars give a map with the same two keys, holding 3 and 1
        // mapped items.
        val mapper = app.mapper.cynodex.AvatarToCynoDexMapper()
        view.showLannoBex(result.avatarsByGroup.mapValues { group -> group.value.map { mapper.map(it) } })
    }

    internal inner class AvatarSearchCallback : ActionObserver<AvatarSearchResult>() {
        /**
         * Loading is hidden only in onError or onComplete.
         */
        override fun onSuccess(result: AvatarSearchResult) = showResult(result)
        override fun onError(e: Throwable) {
            e.printStackTrace()
            view.hideLoading()
            view.showSearchError(e)
        }

        override fun onComplete() {
            view.hideLoading()
        }

    }

    /**
     * Used for text searches. It handles results like AvatarSearchCallback but prints no stack
     * trace on error.
     */
    internal inner class AvatarLocationCallback(location: Location) : ActionObserver<AvatarSearchResult>() {
        override fun onSuccess(result: AvatarSearchResult) = showResult(result)
        override fun onError(e: Throwable) {
            view.hideLoading()
            view.showSearchError(e)
        }

        override fun onComplete() {
            view.hideLoading()
        }

    }
}
