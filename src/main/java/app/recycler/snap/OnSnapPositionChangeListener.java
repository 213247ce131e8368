/*
 * SnapPositionTracker hands this callback to SnapScrollListener so that snapped positions are
 * delivered to it.
 */
package app.recycler.snap;

public interface OnSnapPositionChangeListener {
    void onSnapPositionChanged(int position);
}
