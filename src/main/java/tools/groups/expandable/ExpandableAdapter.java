package tools.groups.expandable;

/**
 * The app's names for the expandable list adapter's callbacks (ExpandableRecyclerAdapter of
 * expandablerecyclerview, obfuscated as t.g.a.b): a group listener is the adapter's expand/collapse
 * listener (t.g.a.b.b_2, field c of the adapter).
 */
public interface ExpandableAdapter {

    interface OnGroupToggleListener extends t.g.a.b.b_2 {
        void onGroupExpanded(int position);

        void onGroupCollapsed(int position);

        @Override
        default void j(int parentPosition) {
            onGroupExpanded(parentPosition);
        }

        @Override
        default void t(int parentPosition) {
            onGroupCollapsed(parentPosition);
        }
    }
}
