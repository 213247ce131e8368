package app.search.avatar

import android.content.Context
import app.category.CategoryRepository
import app.category.di.CategoryCounterFactory
import app.category.di.CategoryFetcherFactory
import app.category.di.CategoryFilterFactory
import app.category.di.CategoryFinderFactory
import app.category.di.CategoryListerFactory
import app.category.di.CategoryLoaderFactory
import app.category.di.CategoryMatcherFactory
import app.category.di.CategoryRankerFactory
import app.category.di.CategoryReaderFactory
import app.category.di.CategoryRepositoryFactory
import app.category.di.CategorySearcherFactory
import app.category.di.CategorySorterFactory
import app.category.di.NearbyCategoryLoaderFactory
import app.category.di.NearbyCategorySearcherFactory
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

/**
 * Presenter for the cause tab. Text searches and category searches both go through
 * causeManager.searchCauses with the same searchLimit.
 */
internal class CauseSearchTab(tab: Tab, context: Context, private val searchLimit: Int, listener: SearchPresenter.SearchView2) : BaseTabPresenter(tab, listener) {
    lateinit var causeManager: CauseRepository
    lateinit var categoryManager: CategoryRepository

    init {
        val component = (context.applicationContext as IamHereApplication).component as AppComponent
        causeManager = component.analyticsTracker.get()
        // The provided instance is not kept.
        component.eventSettingsStore.get()
        // categoryManager is built here from the factories, not read from the component. Each
        // argument calls component.executor.get() on its own. Only the nearby loader and nearby
        // searcher also receive locationServices().
        categoryManager = CategoryRepositoryFactory.provideCategoryRepository(component.directionsModule,
                CategoryLoaderFactory.provideCategoryLoader(component.directionsModule, component.executor.get(), component.directionsProvider()),
                NearbyCategoryLoaderFactory.provideNearbyCategoryLoader(component.directionsModule, component.executor.get(), component.locationServices(), component.directionsProvider()),
                CategoryFetcherFactory.provideCategoryFetcher(component.directionsModule, component.executor.get(), component.directionsProvider()),
                CategorySearcherFactory.provideCategorySearcher(component.directionsModule, component.executor.get(), component.directionsProvider()),
                NearbyCategorySearcherFactory.provideNearbyCategorySearcher(component.directionsModule, component.executor.get(), component.locationServices(), component.directionsProvider()),
                CategoryReaderFactory.provideCategoryReader(component.directionsModule, component.executor.get(), component.directionsProvider()),
                CategoryListerFactory.provideCategoryLister(component.directionsModule, component.executor.get(), component.directionsProvider()),
                CategoryFinderFactory.provideCategoryFinder(component.directionsModule, component.executor.get(), component.directionsProvider()),
                CategoryCounterFactory.provideCategoryCounter(component.directionsModule, component.executor.get(), component.directionsProvider()),
                CategoryRankerFactory.provideCategoryRanker(component.directionsModule, component.executor.get(), component.directionsProvider()),
                CategoryFilterFactory.provideCategoryFilter(component.directionsModule, component.executor.get(), component.directionsProvider()),
                CategorySorterFactory.provideCategorySorter(component.directionsModule, component.executor.get(), component.directionsProvider()),
                CategoryMatcherFactory.provideCategoryMatcher(component.directionsModule, component.executor.get(), component.directionsProvider()))
        component.createSearchHandlers()
    }

    override fun search(searchInfo: SearchHistoryPresenter.SearchInfo, append: Boolean) {
        screen = SearchPresenter.SearchScreen.SEARCH
        val searchLocation = view.searchLocation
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
        // The search text is wrapped as a single category, so text and category searches share the
        // SearchQuery shape. For example, "pizza" becomes [Category("pizza")].
        val categories: MutableList<Category?> = ArrayList()
        categories.add(Category(searchText))
        // The fifth argument is true for text searches and false for category searches in this
        // class. "all" is the same in both.
        causeManager.searchCauses(SearchQuery(categories, location, visibleLocation, radius, append, isExact),
                searchByParam, searchLimit, "all", true, CauseLocationCallback(location))
        view.onTabChanged(tab, screen)
    }

    override fun searchByCategories(categories: List<Category?>) {
        view.onLoadStart()
        cancelRequests()
        val searchLocation = view.searchLocation
        // This SearchQuery takes five arguments. location and visibleLocation go in without the
        // non-null checks used in search and loadTrending.
        val searchQuery = SearchQuery(categories, searchLocation.location, searchLocation.visibleLocation, searchLocation.radius, true)
        causeManager.searchCauses(searchQuery, "category", searchLimit, "all",
                false, CauseSearchCallback())
    }

    override fun loadTrending() {
        screen = SearchPresenter.SearchScreen.TRENDING
        val searchLocation = view.searchLocation
        val location = searchLocation.location!!
        val radius = searchLocation.radius
        view.onLoadStart()
        cancelRequests()
        // Nearby categories come from categoryManager, not causeManager.
        categoryManager.loadNearbyCategories(Entity.CAUSE, location, radius, CauseCategoriesCallback())
        view.onTabChanged(tab, screen)
    }

    /**
     * Only causeManager is cleared. A pending loadNearbyCategories call on categoryManager is not
     * affected.
     */
    override fun cancelRequests() {
        causeManager.clear()
    }

    /**
     * ResultCallback here has no onComplete override. onSuccess shows the categories without
     * calling hideLoading, and only onError hides loading.
     */
    internal inner class CauseCategoriesCallback : ResultCallback<List<Category>>() {
        override fun onSuccess(avatarCategories: List<Category>) {
            view.showAvatarCategories(avatarCategories)
        }

        override fun onError(e: Throwable) {
            view.hideLoading()
            view.showCategoriesError(e)
        }

    }

    internal inner class CauseSearchCallback : ResultCallback<CauseSearchResult>() {
        override fun onSuccess(result: CauseSearchResult) {
            view.hideLoading()
            view.showNames(result.causes)
        }

        override fun onError(e: Throwable) {
            view.hideLoading()
            e.printStackTrace()
            view.showSearchError(e)
        }

    }

    internal inner class CauseLocationCallback(location: Location) : ResultCallback<CauseSearchResult>() {
        /**
         * Both calls run before the causes are shown. A second hideLoading on its own changes
         * nothing that the first did not.
         */
        override fun onSuccess(result: CauseSearchResult) {
            view.hideLoading()
            view.hideLoading()
            view.showNames(result.causes)
        }

        override fun onError(e: Throwable) {
            view.hideLoading()
            view.showTrendingError(e)
        }

    }
}
