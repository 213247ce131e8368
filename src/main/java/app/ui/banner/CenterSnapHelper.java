/*
 * Snap helper for LinearLayoutManager lists that lines up the chosen item's start edge with the
 * list's start padding. findSnapView picks the orientation helper and hands off to
 * findVisibleSnapView, which chooses between the first visible item and the one after it.
 * calculateDistanceToFinalSnap then measures the scroll needed to reach that item. Both paths
 * create the horizontal and vertical helpers lazily and cache them in the shared fields. Other
 * layout managers fall back to the LinearSnapHelper behaviour.
 */
package app.ui.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CenterSnapHelper extends LinearSnapHelper {

    /**
     * Created on first use and then reused by both the snap-target lookup and the distance
     * calculation.
     */
    public OrientationHelper horizontal;
    public OrientationHelper vertical;

    @Override
    public
    @Nullable
    View findSnapView(RecyclerView.LayoutManager layoutManager) {

        // A horizontally scrolling manager snaps along x; any other linear manager is treated as
        // vertical.
        if (layoutManager instanceof LinearLayoutManager) {
            // SNAP HORIZONTAL
            if (layoutManager.canScrollHorizontally()) {

                if (horizontal == null) {
                    horizontal = OrientationHelper.createHorizontalHelper(layoutManager);
                }

                return findVisibleSnapView(layoutManager, horizontal);
            }

            // SNAP VERTICAL
            if (vertical == null) {
                vertical = OrientationHelper.createVerticalHelper(layoutManager);
            }
            return findVisibleSnapView(layoutManager, vertical);
        }

        return super.findSnapView(layoutManager);
    }

    public final View findVisibleSnapView(
            final RecyclerView.LayoutManager layoutManager, final OrientationHelper helper) {


        if (layoutManager instanceof LinearLayoutManager) {

            // Find the first visible item and whether the last item is fully shown
            final int firstVisibleCompletelyChildPosition =
                    ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            final boolean isLastItemCompletelyVisible =
                    ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() ==
                            layoutManager.getItemCount() - 1;

            // NO SNAP WHEN NOTHING IS VISIBLE OR THE LAST ITEM IS FULLY SHOWN
            if (firstVisibleCompletelyChildPosition == RecyclerView.NO_POSITION ||
                    isLastItemCompletelyVisible) {
                // Returning null stops snapping, so once the last item is fully shown the list
                // stays at its end instead of being pulled back to align the first item.
                return null;
            }

            // GET FIRST VISIBLE
            final View firstChild = layoutManager.findViewByPosition(firstVisibleCompletelyChildPosition);

            // SNAP TO IT IF AT LEAST HALF OF IT IS STILL SHOWN
            if (helper.getDecoratedEnd(firstChild) >= (helper.getDecoratedMeasurement(firstChild) / 2)
                    && helper.getDecoratedEnd(firstChild) > 0) {

                return firstChild;

            } else if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1) {
                return null;
            } else {
                // IF LESS THAN HALF RETURN NEXT
                return layoutManager.findViewByPosition(firstVisibleCompletelyChildPosition + 1);
            }
        }

        return super.findSnapView(layoutManager);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {

        // Index 0 holds the x distance and index 1 the y distance. For example, an item starting
        // at 40 in a list with 16 padding scrolls by 24, and an axis that cannot scroll gets 0.
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {

            if (horizontal == null) {
                horizontal = OrientationHelper.createHorizontalHelper(layoutManager);
            }

            out[0] = horizontal.getDecoratedStart(targetView) - horizontal.getStartAfterPadding();
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {

            if (vertical == null) {
                vertical = OrientationHelper.createVerticalHelper(layoutManager);
            }
            out[1] = vertical.getDecoratedStart(targetView) - vertical.getStartAfterPadding();

        } else {
            out[1] = 0;
        }

        return out;
    }

}
