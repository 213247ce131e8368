package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

/**
 * Stand-in for com.beloo.widget.chipslayoutmanager.ChipsLayoutManager (0.3.7, not served): lays the
 * chips out left to right in rows that wrap (a row's chips take the gravity the resolver gives,
 * vertically within the row), scrolling vertically when scrolling is enabled.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int STRATEGY_DEFAULT = 1;

    int childGravity = Gravity.NO_GRAVITY;
    boolean scrollingEnabled = true;
    IChildGravityResolver gravityResolver;
    /**
     * Orientation and rowStrategy are stored but never read, so chips are always laid out in
     * wrapping rows; the library lays them out in columns for VERTICAL and spreads a row's spare
     * space for strategies other than the default.
     */
    int orientation = HORIZONTAL;
    int rowStrategy = STRATEGY_DEFAULT;
    private int scrollOffset;
    private int contentHeight;

    ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final ChipsLayoutManager manager = new ChipsLayoutManager();

        public Builder setChildGravity(int gravity) {
            manager.childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            manager.scrollingEnabled = enabled;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            manager.gravityResolver = resolver;
            return this;
        }

        public Builder setOrientation(int orientation) {
            manager.orientation = orientation;
            return this;
        }

        public Builder setRowStrategy(int rowStrategy) {
            manager.rowStrategy = rowStrategy;
            return this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop() - scrollOffset;
        int rowHeight = 0;
        int rowStart = 0;
        // Every item is bound and laid out on each pass, and views scrolled out of sight are not
        // recycled, unlike the library, which lays out only the views in view.
        for (int position = 0; position < state.getItemCount(); position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            if (x + w > right && x > left) {
                alignRow(rowStart, getChildCount() - 1, y, rowHeight);
                x = left;
                y += rowHeight;
                rowHeight = 0;
                rowStart = getChildCount() - 1;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        alignRow(rowStart, getChildCount(), y, rowHeight);
        contentHeight = y + rowHeight + scrollOffset + getPaddingBottom();
    }

    /** Moves the chips of one row down within it as their gravity asks. */
    private void alignRow(int from, int to, int top, int rowHeight) {
        for (int n = from; n < to; n++) {
            View child = getChildAt(n);
            int position = getPosition(child);
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(position) : childGravity;
            int h = getDecoratedMeasuredHeight(child);
            int offset = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? rowHeight - h
                    : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL ? (rowHeight - h) / 2 : 0;
            if (offset != 0) {
                child.offsetTopAndBottom(offset);
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(max, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
