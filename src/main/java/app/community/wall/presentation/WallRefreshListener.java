/*
 * Forwards each swipe-to-refresh gesture to the wall fragment's refreshPosts and keeps no state of
 * its own.
 */
package app.community.wall.presentation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment;

public final class WallRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    public final WallFragment view;

    @Override
    public final void onRefresh() {
        view.refreshPosts();
    }

    public WallRefreshListener(WallFragment view) {
        this.view = view;
    }
}
