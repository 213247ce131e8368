/*
 * Drives endless scrolling of the community wall by answering the base scroll listener's questions
 * from the page info of the presenter's wall tab controller. isIdle and hasMorePages read
 * pageIndex and isLastPage. loadMore clears the post repository, moves the offset on by one page
 * and asks the controller to load. Every method looks the controller up through the fragment's
 * presenter at call time, so it must be initialized before scrolling starts, or each call throws.
 */
package app.community.wall.presentation;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import app.post.PostRepository;
import app.ui.scroll.EndlessScrollListener;
import app.search.avatar.SearchFeedPresenter;

import mobi.dalmetix.app.domain.models.PageInfo;
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment;
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallPresenter;

public final class WallPagination extends EndlessScrollListener {
    public final WallFragment fragment;

    public WallPagination(WallFragment fragment, LinearLayoutManager linearLayoutManager, int visibleThreshold) {
        super(linearLayoutManager, visibleThreshold);
        this.fragment = fragment;
    }

    @Override
    public boolean isIdle() {
        WallPresenter presenter = (WallPresenter) fragment.getPresenter();
        SearchFeedPresenter wallTabController = presenter.wallTabController;

        if (wallTabController != null) {
            PageInfo pageInfo = wallTabController.pageInfo;
            // Counts as idle only when pageIndex is exactly zero; any other value reports busy.
            return pageInfo.pageIndex == 0;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("wallTabController");
            throw null;
        }
    }

    @Override
    public boolean hasMorePages() {
        WallPresenter presenter = (WallPresenter) fragment.getPresenter();
        SearchFeedPresenter wallTabController = presenter.wallTabController;

        if (wallTabController != null) {
            PageInfo pageInfo = wallTabController.pageInfo;
            return !pageInfo.isLastPage;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("wallTabController");
            throw null;
        }
    }

    @Override
    public void loadMore() {
        WallPresenter presenter = (WallPresenter) fragment.getPresenter();
        SearchFeedPresenter wallTabController = presenter.wallTabController;

        if (wallTabController != null) {
            PostRepository postManager = wallTabController.postManager;

            if (postManager != null) {
                // The repository is emptied before the next page is requested, so its earlier
                // contents are gone by the time loadPage runs.
                postManager.clearAll();
                // Move the offset forward by one page before requesting it
                PageInfo pageInfo = wallTabController.pageInfo;
                // pageIndex is set back to 0 on every load, so isIdle reports true again
                // afterwards. With limit 20, the offset goes 0, 20, 40 over successive loads.
                pageInfo.pageIndex = 0;
                pageInfo.offset += pageInfo.limit;
                // Called last, so the controller sees both the advanced offset and the reset
                // pageIndex.
                wallTabController.loadPage();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("postManager");
                throw null;
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("wallTabController");
            throw null;
        }
    }

    /**
     * A change in the first visible position has no effect here.
     */
    @Override
    public void onFirstVisiblePositionChanged(int i) {
    }

}
