package app.ui.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging of a vertical list: when the user scrolls down to within visibleThreshold rows of the
 * end, the next page is asked for, provided there are more pages and no page is on its way.
 * Changes of the first visible row are reported too (the home tabs show their filter pills from
 * there).
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int
) : RecyclerView.OnScrollListener() {

    private var firstVisiblePosition = RecyclerView.NO_POSITION

    abstract fun hasMorePages(): Boolean

    /** True when no page request is running. */
    abstract fun isIdle(): Boolean

    abstract fun loadMore()

    open fun onFirstVisiblePositionChanged(position: Int) {
    }

    /** Forgets the first visible row, e.g. when the list is refilled from its start. */
    fun reset() {
        firstVisiblePosition = RecyclerView.NO_POSITION
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first != firstVisiblePosition) {
            firstVisiblePosition = first
            onFirstVisiblePositionChanged(first)
        }
        if (dy <= 0) return
        val last = layoutManager.findLastVisibleItemPosition()
        if (hasMorePages() && isIdle() && last + visibleThreshold >= layoutManager.itemCount) {
            loadMore()
        }
    }
}
