/*
 * Holds the home screen's abstract presenter, which adds analytics tracking helpers to
 * BasePresenter<HomeView> and leaves navigation and refresh to subclasses, along with two enums
 * that name why and through which call the map camera moved.
 */
package mobi.dalmetix.app.features_v2.home.presentation

import app.analytics.AnalyticsTracker
import app.home.presentation.view.HomeView
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.CynoDex

class HomeContract {

    abstract class Presenter(val analytics: AnalyticsTracker) : BasePresenter<HomeView>() {

        open fun trackMarkerTap(cynoDex: CynoDex) {
            analytics.trackSelectContent("MapMarker", cynoDex.cynoDexId, cynoDex.name)
        }

        abstract fun navigateBack()
        abstract fun refreshContent()
        /** Re-labels the action button of the active avatar tab with that tab's count. */
        abstract fun refreshFabState()

        open fun trackSearch(searchText: String, searchType: String?) {
            // searchType is accepted but ignored here; only the search text reaches the tracker.
            analytics.trackSearch(searchText)
        }

        open fun trackCategoryTap(category: Category) {
            // Category taps are sent with an empty content id and the category name.
            analytics.trackSelectContent("BottomSheetCategory", "", category.name)
        }

        /** A tapped post is tracked, then opened. */
        open fun handlePostClick(post: Post) {
            trackPostView(post)
            view.openPost(post)
        }

        open fun trackPostView(post: Post) {
            // A null post id throws here, so handlePostClick then never reaches openPost.
            analytics.trackSelectContent("Post", post.id!!, "")
        }
        enum class CameraMoveReason {
            CAMERA_MOVE_REASON_UNKNOWN,
            CAMERA_MOVE_REASON_API_ANIMATION,
            CAMERA_MOVE_REASON_DEVELOPER_ANIMATION,
            CAMERA_MOVE_REASON_GESTURE
        }

        /**
         * CAMERA_MOVE_API_NONE gives a value for moves that no listed call started.
         */
        enum class CameraMoveApi {
            CAMERA_MOVE_API_NONE,
            CAMERA_MOVE_API_UPDATE_MARKER,
            CAMERA_MOVE_API_TAKE_ME_IN,
            CAMERA_MOVE_API_CLUSTER_CLICK
        }
    }

}
