/*
 * Swaps the icon of a floating action menu on HomeActivity when that menu opens or closes, with
 * kind choosing the menu and its pair of icons. Kind 0 uses floatingActionMenu, kind 1 the menu
 * returned by getFabMenu, and kind 2 storyPostFloatingActionMenu. An opened menu gets a close or
 * cross icon, and a closed one gets back its resting icon. Kinds 0 and 2 read late-set fields on
 * the activity, so a toggle before those fields are assigned throws instead of changing an icon.
 */
package unnamed;

import com.github.clans.fab.FloatingActionMenu;

import kotlin.jvm.internal.Intrinsics;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;

/**
 * on menu open / close listener
 */
public final class FabMenuToggleListener implements FloatingActionMenu.OnMenuToggleListener {
    // selects which of the bundled callbacks this instance runs
    public final int kind;
    public final Object target;

    @Override
    public final void onMenuToggle(boolean state) {
        switch (kind) {
            case 0: {
                // state is true when the menu has just opened and false when it has closed.
                if (state) {
                    FloatingActionMenu menu = ((HomeActivity) target).floatingActionMenu;
                    if (menu != null) {
                        menu.getMenuIconView().setImageResource(R.drawable.ic_iamhere_help_close);
                        return;
                    }
                    // Reached only when the field was never assigned; the Kotlin intrinsic throws
                    // and names the property, so the throw after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("floatingActionMenu");
                    throw null;
                }
                FloatingActionMenu menu2 = ((HomeActivity) target).floatingActionMenu;
                if (menu2 != null) {
                    menu2.getMenuIconView().setImageResource(R.drawable.ic_fab_iamhere);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("floatingActionMenu");
                throw null;
            }

            case 1: {
                // Open shows the close variant of the home actions icon, and closed restores
                // ic_home_fab_actions.
                if (state) {
                    ((HomeActivity) target).getFabMenu().getMenuIconView().setImageResource(R.drawable.ic_home_fab_actions_close);
                } else {
                    ((HomeActivity) target).getFabMenu().getMenuIconView()
                            .setImageResource(R.drawable.ic_home_fab_actions);
                }
                return;
            }

            case 2: {
                if (state) {
                    // Each branch reads and checks the field separately, so both open and close
                    // fail the same way if it is unset.
                    FloatingActionMenu storyPostFloatingActionMenu = ((HomeActivity) target).storyPostFloatingActionMenu;
                    if (storyPostFloatingActionMenu == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storyPostFloatingActionMenu");
                        throw null;
                    }
                    storyPostFloatingActionMenu.getMenuIconView()
                            .setImageResource(R.drawable.ic_cross_red_background);
                } else {
                    FloatingActionMenu storyPostFloatingActionMenu = ((HomeActivity) target).storyPostFloatingActionMenu;
                    if (storyPostFloatingActionMenu == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storyPostFloatingActionMenu");
                        throw null;
                    }
                    storyPostFloatingActionMenu.getMenuIconView()
                            .setImageResource(R.drawable.ic_edit_red_background);
                }
                return;
            }
            default: {
                // A kind other than 0, 1 or 2 throws a NullPointerException.
                throw null;
            }
        }
    }

    public FabMenuToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
