/*
 * Keeps a stack of SearchInfo entries so a tab can step back through its searches, while
 * subclasses run the actual trending load and search. startSearch pushes a new entry and runs it
 * as a new search. navigateBack pops the top entry and replays the one beneath it, or loads
 * trending once the stack is empty. restoreLastSearch replays the top entry without popping it.
 */
package app.search.avatar

import java.util.Stack
import mobi.dalmetix.app.domain.models.AvatarType

abstract class SearchHistoryPresenter(protected val listener: SearchPresenter.SearchView2) : SearchPresenter {

    /**
     * startSearch parses these by uppercasing the given text, so "category" selects CATEGORY.
     */
    enum class SearchBy(val value: String) {
        NAME("name"), CATEGORY("category"), SUBCATEGORY("subcategory")
    }
    enum class SearchMode {
        DEFAULT, TAKE_ME_IN
    }
    data class SearchInfo(
        var searchText: String?,
        var searchBy: SearchBy?,
        var avatarType: AvatarType?,
        var exact: Boolean,
        var searchMode: SearchMode = SearchMode.DEFAULT
    )

    protected var screen: SearchPresenter.SearchScreen = SearchPresenter.SearchScreen.TRENDING

    // Search history, goes back with navigateBack
    private val searchHistory = Stack<SearchInfo>()
    protected abstract fun loadTrending()
    protected abstract fun moveToSearchState(searchInfo: SearchInfo, isNewSearch: Boolean = false)

    public override fun getSearchText(): String? {
        return when {
            searchHistory.isNotEmpty() -> {
                searchHistory.peek().searchText
            }
            else -> null
        }
    }

    /**
     * Returns false and does nothing when there is no history. With [A, B], it pops B and replays
     * A with isNewSearch false. With [A], it pops A, loads trending and still returns true.
     */
    override fun navigateBack(): Boolean {
        if (searchHistory.isEmpty())
            return false
        searchHistory.pop()
        listener.dismissKeyboard()
        when {
            searchHistory.isEmpty() -> {
                loadTrending()
            }
            else -> {
                val lastSearch = searchHistory.peek()
                moveToSearchState(lastSearch)
            }
        }
        return true
    }

    /**
     * Unlike navigateBack, this leaves the stack unchanged.
     */
    override fun restoreLastSearch() {
        // Reload last search or trending
        when {
            searchHistory.isEmpty() -> {
                loadTrending()
            }
            else -> {
                val lastSearch = searchHistory.peek()
                moveToSearchState(lastSearch)
            }
        }
    }

    /**
     * public method to start searching
     */
    override fun startSearch(searchText: String, searchBy: String?) {
        // If searchBy matches no enum name after uppercasing, valueOf throws
        // IllegalArgumentException. A new entry starts with avatarType null and exact false.
        val searchInfo = SearchInfo(
            searchText, if (searchBy == null) null else SearchBy.valueOf(searchBy.uppercase()), null, false
        )
        // The new entry takes the search mode of the current top entry, so TAKE_ME_IN stays set
        // across follow-up searches.
        if (searchHistory.isNotEmpty())
            searchInfo.searchMode = searchHistory.peek().searchMode
        searchHistory.push(searchInfo)
        moveToSearchState(searchInfo, true)
    }
}
