/*
 * Reports when the item a SnapHelper snaps to changes in a RecyclerView. Depending on
 * ScrollNotifyMode, the check runs on every scroll callback or only once scrolling settles; in
 * both cases notifySnapPositionChange compares the position from getSnapPosition with the
 * remembered one and calls the optional listener only on a change.
 */
package app.recycler.snap

import android.util.Log

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.extensions.getSnapPosition
import app.log.Logger

class SnapScrollListener(private val snapHelper: SnapHelper, private val behavior: ScrollNotifyMode, private val snapPositionChangeListener: OnSnapPositionChangeListener?) : RecyclerView.OnScrollListener() {
    enum class ScrollNotifyMode {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Starts at 0, so a first snap onto position 0 produces no callback.
     */
    private var snapPosition = 0

    /** The last reported snap position; a recycled row resets it so it does not inherit the old one. */
    var pendingSnapPosition: Int
        get() = snapPosition
        set(value) { snapPosition = value }

    private fun notifySnapPositionChange(recyclerView: RecyclerView) {
        val position = snapHelper.getSnapPosition(recyclerView)
        val snapPositionChanged = snapPosition != position

        Logger.log("onSnapPositionChange " + snapPosition + " " + position, Log.ERROR)

        if (snapPositionChanged) {
            this.snapPositionChangeListener?.onSnapPositionChanged(position)
            // Updated only after the listener has run, and only on a change, so repeated callbacks
            // at the same snap stay silent.
            snapPosition = position
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        Logger.log("onSnapPositionChange Scroll State " + newState, Log.ERROR)
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so in this mode the check runs once per settled
        // scroll.
        if (behavior == ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE && newState == 0) {
            notifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == ScrollNotifyMode.NOTIFY_ON_SCROLL) {
            notifySnapPositionChange(recyclerView)
        }
    }
}
