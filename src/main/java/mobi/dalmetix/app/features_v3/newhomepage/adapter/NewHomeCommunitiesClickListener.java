/*
 * Click listener for a CommunitiesParentAdapter.NeighbourhoodViewHolder that passes taps on to the
 * parent adapter's listener: kind 0 calls onSeeAllClick and kind 1 calls onMoreClick.
 */
package mobi.dalmetix.app.features_v3.newhomepage.adapter;

import android.view.View;


public final class NewHomeCommunitiesClickListener implements View.OnClickListener {
    // selects which of the bundled callbacks this instance runs
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                ((CommunitiesParentAdapter.NeighbourhoodViewHolder) target).getParentAdapter().getListener().onSeeAllClick();
                return;

            case 1:
                ((CommunitiesParentAdapter.NeighbourhoodViewHolder) target).getParentAdapter().getListener().onMoreClick();
                return;

            default:
                // A kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public NewHomeCommunitiesClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
