/*
 * Click handler tied to one section of a community list. On a click it passes the section's first
 * community to the listener held by the adapter of the bound view holder.
 */
package app.square.communities;

import android.view.View;

import mobi.dalmetix.app.domain.models.CommunitySection;
import mobi.dalmetix.app.features_v3.home.presentation.adapter.CommunitiesParentAdapter;

/**
 * Click listener that hands the first community of a section to the adapter's listener
 */
public final
class SectionClickListener implements View.OnClickListener {
    public final CommunitiesParentAdapter.NeighbourhoodWallViewHolder holder;
    public final CommunitySection section;

    public SectionClickListener(CommunitiesParentAdapter.NeighbourhoodWallViewHolder holder, CommunitySection section) {
        this.holder = holder;
        this.section = section;
    }

    @Override
    public final void onClick(View v) {
        // Only the first community is passed, so the section must hold at least one; get(0) has
        // nothing to return otherwise.
        holder.adapter.getListener().onCommunityClicked(this.section.communities.get(0));
    }
}
