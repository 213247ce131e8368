/*
 * Moves the community page activity's SwipeViewPager to the tab that matches a bottom navigation
 * selection, with smooth scrolling. about maps to page 0, wall to page 1 and search to page 2, so
 * the pager's page order must match these indexes. Any other item id throws
 * IllegalArgumentException whose message ends with that id.
 */
package app.community.page.ui;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;
import app.ViewIds;
import app.util.AppUtils;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity;
import mobi.dalmetix.app.features_v3.communitypage.presentation.SwipeViewPager;

public final class CommunityPageNavigationListener
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final CommunityPageActivity activity;

    public CommunityPageNavigationListener(CommunityPageActivity param) {
        activity = param;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // A null menu item throws here, before the pager is touched.
        Intrinsics.checkParameterIsNotNull(menuItem, "menuItem");

        int currentPage;
        int it = menuItem.getItemId();

        switch (it) {
            case R.id.about:
                currentPage = 0;
                break;
            case R.id.wall:
                currentPage = 1;
                break;
            case R.id.search:
                currentPage = 2;
                break;
            default:
                throw new IllegalArgumentException(AppUtils.newBuilder("Invalid Menu Item Id ")
                        .append(menuItem.getItemId()).toString());
        }

        ((SwipeViewPager) activity.findViewById(ViewIds.view_pager)).setCurrentItem(currentPage, true);

        // Returning true lets BottomNavigationView show the item as selected.
        return true;
    }
}
