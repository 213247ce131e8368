/*
 * Makes a RecyclerView snap to one item at a time and reports snapped positions to a listener. The
 * constructor rejects null arguments. It then attaches a new PagerSnapHelper and registers a
 * SnapScrollListener built from that helper, the idle-state notify mode and the listener. The
 * scrollListener field keeps the registered listener.
 */
package app.recycler.snap;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class SnapPositionTracker {
    public SnapScrollListener scrollListener;
    public final RecyclerView recyclerView;
    public final SnapScrollListener.ScrollNotifyMode scrollMode;
    public final PagerSnapHelper snapHelper;

    public SnapPositionTracker(RecyclerView recyclerView, OnSnapPositionChangeListener onSnapPositionChangeListener) {
        super();

        if (recyclerView != null) {
            if (onSnapPositionChangeListener == null) {
                Intrinsics.checkNotNullParameter(onSnapPositionChangeListener, "onSnapPositionChangeListener");
                throw null;
            }
            this.recyclerView = recyclerView;
            // Each tracker creates its own helper. Attaching it fails if the RecyclerView already
            // has a fling listener, such as one set by another snap helper.
            this.snapHelper = new PagerSnapHelper();
            this.scrollMode = SnapScrollListener.ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE;
            // Snapped positions are reported once scrolling settles
            this.snapHelper.attachToRecyclerView(this.recyclerView);
            this.recyclerView.addOnScrollListener(this.scrollListener =
                    new SnapScrollListener(this.snapHelper, this.scrollMode, onSnapPositionChangeListener));
        } else {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            throw null;
        }
    }
}
