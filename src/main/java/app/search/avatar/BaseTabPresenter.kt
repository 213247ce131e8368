package app.search.avatar

import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Tab

/**
 * Search presenter of one avatar tab of the home screen (people, business, event, cause): a search
 * moves the tab to its results, the visible trending categories load their avatars, and clearing
 * the search cancels every pending request.
 */
abstract class BaseTabPresenter(val tab: Tab, listener: SearchPresenter.SearchView2) : SearchHistoryPresenter(listener) {

    /** The screen the tab reports to. */
    protected val view: SearchPresenter.SearchView2
        get() = listener

    /** Runs searchInfo; append asks for more results of the same search rather than a new one. */
    protected open fun search(searchInfo: SearchInfo, append: Boolean) {}

    /** Loads the avatars of the given categories around the search location. */
    abstract fun searchByCategories(categories: List<Category?>)

    /** Cancels the trending, category and text requests still running. */
    abstract fun cancelRequests()

    override fun moveToSearchState(searchInfo: SearchInfo, isNewSearch: Boolean) {
        search(searchInfo, !isNewSearch)
    }

    override fun clearSearch() {
        cancelRequests()
    }

    override fun showTrendingCategories(categories: List<Category>) {
        listener.showAvatarCategories(categories)
    }

    override fun setCategories(categories: List<Category>) {
        searchByCategories(categories)
    }

    override fun selectCategory(category: Category) {
        startSearch(category.name, SearchBy.CATEGORY.value)
    }

    override val searchView: SearchPresenter
        get() = this
}
