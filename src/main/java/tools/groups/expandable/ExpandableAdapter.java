package tools.groups.expandable;

/**
 * The app's names for the expandable list adapter's callbacks (ExpandableRecyclerAdapter of
 * expandablerecyclerview): a group listener is the adapter's expand/collapse listener
 * (ExpandableRecyclerAdapter.ExpandCollapseListener, set by setExpandCollapseListener).
 */
public interface ExpandableAdapter {

    interface OnGroupToggleListener extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter.ExpandCollapseListener {
        void onGroupExpanded(int position);

        void onGroupCollapsed(int position);

        @Override
        default void onParentExpanded(int parentPosition) {
            onGroupExpanded(parentPosition);
        }

        @Override
        default void onParentCollapsed(int parentPosition) {
            onGroupCollapsed(parentPosition);
        }
    }
}
