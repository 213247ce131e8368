package mobi.dalmetix.app.ui.list.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging of a vertical list: when the last visible row comes within visibleThreshold rows of the
 * end, the next page is asked for, while hasMorePages() holds and no page is on its way (one is
 * while isFirstPage() is true). Each page is asked for once per list length; resetState() forgets
 * it when the list is refilled from its start. onScrolled(position) gets the first visible row.
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int
) : RecyclerView.OnScrollListener() {

    private var requestedAtCount = -1

    abstract fun onScrolled(position: Int)

    abstract fun loadNextPage()

    abstract fun hasMorePages(): Boolean

    abstract fun isFirstPage(): Boolean

    fun resetState() {
        requestedAtCount = -1
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrolled(layoutManager.findFirstVisibleItemPosition())
        if (dy <= 0) return
        val count = layoutManager.itemCount
        if (!isFirstPage() && hasMorePages() && count != requestedAtCount &&
            layoutManager.findLastVisibleItemPosition() + visibleThreshold >= count) {
            requestedAtCount = count
            loadNextPage()
        }
    }
}
