/*
 * Swaps the create-post floating menu's icon as it toggles: a cross on a red background while
 * open, and an edit icon on a red background while closed.
 */
package app.community.aggregated.callbacks;

import com.github.clans.fab.FloatingActionMenu;

import kotlin.jvm.internal.Intrinsics;

import app.ViewIds;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity;

public final class CreatePostMenuListener implements FloatingActionMenu.OnMenuToggleListener {

    /**
     * Activity whose layout holds the floating menu; the menu is looked up there on every toggle.
     */
    public final AggregatedCommunityDetailsActivity activity;

    @Override
    public final void onMenuToggle(boolean open) {
        if (open) {
            // The menu is found again on each toggle rather than kept. If the activity's layout
            // lacks it, the null check below throws.
            FloatingActionMenu floating_menu_create_post = (FloatingActionMenu) activity.findViewById(ViewIds.floating_menu_create_post);
            Intrinsics.checkExpressionValueIsNotNull(floating_menu_create_post, "floating_menu_create_post");
            floating_menu_create_post.getMenuIconView().setImageResource(R.drawable.ic_cross_red_background);
            // Returning here keeps the closed icon from overwriting the open one.
            return;
        }
        FloatingActionMenu floating_menu_create_post2 = (FloatingActionMenu) activity.findViewById(ViewIds.floating_menu_create_post);
        Intrinsics.checkExpressionValueIsNotNull(floating_menu_create_post2, "floating_menu_create_post");
        floating_menu_create_post2.getMenuIconView().setImageResource(R.drawable.ic_edit_red_background);
    }

    public CreatePostMenuListener(AggregatedCommunityDetailsActivity activity) {
        this.activity = activity;
    }
}
