/*
 * Moves a banner's horizontal list forward by one item each time it runs, returning to the first
 * item after the last. It reads and caches state on the BannerViewHolder it was built with, whose
 * section must already be set.
 */
package app.ui.banner

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds

class AutoScrollRunnable(val holder: BannerViewHolder) : Runnable {
    override fun run() {
        if (holder.childWidth == null) {
            val recyclerView = holder.itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities)
            // Cached on the holder on the first run, which needs at least one laid-out child;
            // every later step scrolls by this width.
            holder.childWidth = recyclerView.getChildAt(0).width
        }
        val recyclerView = holder.itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val pos = layoutManager.findFirstVisibleItemPosition()
        // after the last item, wrap back to the first one
        val nextPos = if (holder.section!!.items.size-1 == pos) 0 else pos + 1
        Log.e("BANNER_LOG","autoscroll runnable called $nextPos")
        // Example: with 5 items, a first visible position of 2 gives nextPos 3 and a scroll of one
        // child width; 4 gives 0 and a jump to position 0, as does a list that cannot scroll
        // further right.
        if (nextPos == 0 || !holder.itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities)!!.canScrollHorizontally(
                1
            )){
            holder.itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities)!!
                .smoothScrollToPosition(0)
        }else {
            holder.itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities)!!
                .smoothScrollBy(holder.childWidth!!, 0)
        }
    }
}
