/*
 * Click handler for one section on the home page. On a click it sends the section's first
 * community to the listener of the view holder's adapter.
 */
package app.ui.home.listeners;

import android.view.View;

import mobi.dalmetix.app.domain.models.CommunitySection;
import mobi.dalmetix.app.features_v3.newhomepage.adapter.CommunitiesParentAdapter;

/**
 * Click listener that hands the first community of a section to the adapter's listener
 */
public final
class HomeSectionClickListener implements View.OnClickListener {
	public final CommunitiesParentAdapter.NeighbourhoodViewHolder holder;
	public final CommunitySection section;

	public HomeSectionClickListener(CommunitiesParentAdapter.NeighbourhoodViewHolder holder, CommunitySection section) {
		this.holder = holder;
		this.section = section;
	}

	@Override
	public final void onClick(View v) {
		// The adapter is reached through the holder's getAdapter(), and the section needs at least
		// one community for get(0) to succeed.
		holder.getAdapter().getListener().onCommunityClicked(this.section.communities.get(0));
	}
}
