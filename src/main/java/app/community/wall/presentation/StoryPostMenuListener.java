/*
 * Swaps the story-post floating menu's icon as the menu toggles: a cross while it is open, an edit
 * icon while it is closed. The fragment's menu field must be set before the first toggle, or the
 * listener throws.
 */
package app.community.wall.presentation;

import kotlin.jvm.internal.Intrinsics;

import com.github.clans.fab.FloatingActionMenu;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment;

public final class StoryPostMenuListener implements FloatingActionMenu.OnMenuToggleListener {
    public final WallFragment fragment;

    @Override
    public final void onMenuToggle(boolean isOpened) {
        // Each branch reads the menu field from the fragment again rather than caching it, so a
        // menu later replaced on the fragment still gets the icon.
        if (isOpened) {
            FloatingActionMenu fab = fragment.storyPostFloatingActionMenu;

            if (fab != null) {
                fab.getMenuIconView().setImageResource(R.drawable.ic_cross_red_background);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("storyPostFloatingActionMenu");
                throw null;
            }
        } else {
            FloatingActionMenu fab = fragment.storyPostFloatingActionMenu;

            if (fab != null) {
                fab.getMenuIconView().setImageResource(R.drawable.ic_edit_red_background);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("storyPostFloatingActionMenu");
                throw null;
            }
        }
    }

    public StoryPostMenuListener(WallFragment fragment) {
        this.fragment = fragment;
    }
}
