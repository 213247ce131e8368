/*
 * Defines the contract between a search presenter and its view. SearchView2 lists the callbacks a
 * presenter uses to report loading, results, errors and tab changes, and to read the map camera
 * state. SearchPresenter lists the commands the view can issue.
 */
package app.search.avatar

import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.PostFilter
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex

interface SearchPresenter {

    interface SearchView2 {
        fun onLoadStart()
        fun showSearchError(e: Throwable)
        fun showPosts(
            postGroups: List<PostSearchResult.PostGroup>,
            searchText: String,
            isFirstPage: Boolean,
            isLastPage: Boolean
        )
        fun showPostsPage(
            postGroups: List<PostSearchResult.PostGroup>,
            isFirstPage: Boolean,
            isLastPage: Boolean
        )
        /**
         * Receives the found cards keyed by group name.
         */
        fun showLannoBex(visiting_cards: Map<String, List<CynoDex>>)
        fun onTabChanged(tab: Tab, screen: SearchScreen)
        fun setRefreshing(refresh: Boolean)
        fun hideLoading()
        fun showNames(names: List<String>)
        fun showCategoriesError(e: Throwable)
        fun showAvatarCategories(categories: List<Category>)
        fun showTrendingError(e: Throwable)
        fun showEmptyState()
        fun clearResults()
        fun showNoResults()
        /**
         * Presenters read location, visibleLocation and radius from the returned state.
         */
        fun getSearchLocation(): CameraState
        fun dismissKeyboard()
        /** The wall moved on to the posts beyond its mode's radius. */
        fun onFallbackStarted() {}
        /** The wall applies this post filter. */
        fun onFilterChanged(filter: PostFilter) {}
    }

    /**
     * Passed to onTabChanged: TRENDING after a trending-categories load, SEARCH after a text
     * search.
     */
    enum class SearchScreen {
        TRENDING,
        SEARCH
    }

    /**
     * searchBy defaults to null, meaning no search type. Otherwise it must name a SearchBy value
     * in any letter case, such as "category" or "Category".
     */
    fun startSearch(searchText: String, searchBy: String? = null)
    fun restoreLastSearch()
    fun clearSearch()
    fun navigateBack(): Boolean
    fun showTrendingCategories(categories: List<Category>)
    fun setCategories(categories: List<Category>)

    fun selectCategory(category: Category)
    val searchView: SearchPresenter
    fun getSearchText(): String?
}
