/*
 * Drives the people-avatar search tab. It can fetch trending categories, search avatars by text,
 * or search by chosen categories, always for AvatarType.AVATAR_TYPE_PEOPLE and around the camera
 * state the view returns from getSearchLocation. The three use cases come from the application's
 * AppComponent in init. Each entry point tells the view a load has begun, cancels requests on all
 * three use cases, then starts one use case with an inner observer. The observers turn results
 * into view calls: avatar results are mapped group by group and passed to showLannoBex, categories
 * go to showAvatarCategories, and errors hide loading and show an error.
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
 * pageSize is passed unchanged to both the text search and the category search as the page length.
 */
class AvatarSearchPresenter(
    tab: Tab, context: Context, private val pageSize: Int, listener: SearchPresenter.SearchView2
) : BaseTabPresenter(tab, listener) {

    private lateinit var trendingCategoriesUseCase: TrendingCategoriesUseCase
    private lateinit var searchTrendingAvatarsUseCase: SearchTrendingAvatarsUseCase
    private lateinit var searchAvatarsUseCase: SearchAvatarsUseCase

    init {
        val applicationContext = context.applicationContext
        // The cast expects the application to be IamHereApplication; with any other Application
        // class it throws ClassCastException.
        val appComponent = (applicationContext as IamHereApplication).appComponent as AppComponent
        trendingCategoriesUseCase = appComponent.getPlacesLoader()
        searchTrendingAvatarsUseCase = appComponent.getPlacesSearcher()
        searchAvatarsUseCase = appComponent.getPlacesFinder()
        appComponent.createSearchHandlers()
    }

    /**
     * Starts or replays a text search. isNewSearch is true when called from startSearch and false
     * when navigateBack or restoreLastSearch replays a saved SearchInfo. The camera state must
     * have non-null location, visibleLocation and radius, or the !! operators throw
     * NullPointerException.
     */
    public override fun moveToSearchState(searchInfo: SearchInfo, isNewSearch: Boolean) {
        screen = SearchPresenter.SearchScreen.SEARCH
        val cameraState = listener!!.getSearchLocation()
        val searchText = searchInfo.searchText
        val location = cameraState.location!!
        val cameraLocation = cameraState.visibleLocation!!
        val radius = cameraState.radius
        val exact = searchInfo.exact
        val searchBy = searchInfo.searchBy?.value
        listener!!.onLoadStart()
        // Every use case of this presenter is cancelled, not only the text search, before the new
        // request starts.
        cancelRequests()

        // searchBy is sent as the enum's lowercase value, for example SearchBy.CATEGORY becomes
        // "category", or null when no type was given.
        searchAvatarsUseCase.execute(
            searchText, location, cameraLocation, radius!!,
            pageSize, isNewSearch, exact, searchBy,
            AvatarType.AVATAR_TYPE_PEOPLE, SearchAvatarsObserver(location)
        )
        listener!!.onTabChanged(tab, screen)
    }

    override fun searchByCategories(categories: List<Category?>) {
        listener!!.onLoadStart()
        cancelRequests()
        val cameraState = listener!!.getSearchLocation()
        // The category search takes its inputs as properties, so all of them must be set before
        // execute, which receives only the observer. Unlike the other entry points, this one
        // leaves screen unchanged and does not call onTabChanged.
        searchTrendingAvatarsUseCase.categories = categories
        searchTrendingAvatarsUseCase.location = cameraState.location
        searchTrendingAvatarsUseCase.cameraLocation = cameraState.visibleLocation
        searchTrendingAvatarsUseCase.radius = cameraState.radius
        searchTrendingAvatarsUseCase.pageSize = pageSize;
        searchTrendingAvatarsUseCase.searchBy = "category"
        searchTrendingAvatarsUseCase.avatarType = AvatarType.AVATAR_TYPE_PEOPLE
        searchTrendingAvatarsUseCase.execute(TrendingAvatarsObserver())
    }

    override fun loadTrending() {
        screen = SearchPresenter.SearchScreen.TRENDING
        val cameraState = listener!!.getSearchLocation()
        val location = cameraState.location!!
        val radius = cameraState.radius
        listener!!.onLoadStart()
        cancelRequests()
        // Trending categories are requested with the people type's value, using location and
        // radius from the same camera state.
        val categoryType = AvatarType.AVATAR_TYPE_PEOPLE.value
        trendingCategoriesUseCase.execute(
            location,
            radius,
            categoryType,
            TrendingCategoriesObserver()
        )
        listener!!.onTabChanged(tab, screen)
    }

    override fun cancelRequests() {
        trendingCategoriesUseCase.cancel()
        searchTrendingAvatarsUseCase.cancel()
        searchAvatarsUseCase.cancel()
    }

    /** The found cards by group (category), as the view shows them on the map and in the list. */
    private fun showResult(result: AvatarSearchResult) {
        // The group keys are kept and each avatar in a group is mapped on its own. For example,
        // two groups of three avatars become two keys with three mapped cards each.
        val mapper = app.mapper.cynodex.AvatarToCynoDexMapper()
        listener!!.showLannoBex(result.avatarsByGroup.mapValues { group -> group.value.map { mapper.map(it) } })
    }

    //region Observers
    inner class SearchAvatarsObserver(location: Location) :
        ActionObserver<AvatarSearchResult>() {
        /**
         * Results arrive in onNext, and loading is hidden only in onComplete or onError.
         */
        override fun onNext(result: AvatarSearchResult) = showResult(result)
        override fun onError(e: Throwable) {
            listener!!.hideLoading()
            listener!!.showSearchError(e)
        }

        override fun onComplete() {
            listener!!.hideLoading()
        }
    }

    inner class TrendingCategoriesObserver : ActionObserver<List<Category>>() {
        override fun onNext(avatarCategories: List<Category>) {
            listener!!.showAvatarCategories(avatarCategories)
        }

        override fun onError(e: Throwable) {
            listener!!.hideLoading()
            listener!!.showCategoriesError(e)
        }

        override fun onComplete() {}
    }

    inner class TrendingAvatarsObserver : ActionObserver<AvatarSearchResult>() {
        override fun onNext(result: AvatarSearchResult) = showResult(result)
        override fun onError(e: Throwable) {
            listener!!.hideLoading()
            // Unlike SearchAvatarsObserver, this observer also prints the stack trace before it
            // shows the error.
            e.printStackTrace()
            listener!!.showSearchError(e)
        }

        override fun onComplete() {
            listener!!.hideLoading()
        }
    }
    //endregion
}
