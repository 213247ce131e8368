/*
 * Each run looks up the expandable layout in the holder's view and expands it; the cast fails if
 * that id maps to another view type.
 */
package app.avatar.ui;

import app.ViewIds;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.AvailabilityTimeViewHolder;

public final class AvailabilityExpandRunnable implements Runnable {
    public final AvailabilityTimeViewHolder holder;

    @Override
    public final void run() {
        ((ExpandableRelativeLayout) holder.view.findViewById(ViewIds.expandable_relative_layout_custom_view)).expand();
    }

    public AvailabilityExpandRunnable(AvailabilityTimeViewHolder holder) {
        this.holder = holder;
    }
}
