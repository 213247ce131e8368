package mobi.dalmetix.app.features_v2.home.presentation

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.permission.PermissionCallback
import com.google.android.material.tabs.TabLayout
import mobi.dalmetix.app.domain.models.Report
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.Notification
import reactive.ResultCallback

/**
 * The small listeners and callbacks the v2 home screen hands to its views, the presenter's
 * repositories and the permission requests.
 */

/** A selected home tab recolours the screen at once and switches the presenter's tab just after. */
class CategoryTabSelectedListener(private val activity: HomeActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.updateTab(Tab.fromPosition(tab.position))
        activity.handler.removeCallbacks(activity.tabRunnable)
        activity.handler.post(activity.tabRunnable)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/** Pull to refresh reloads the active tab. */
class WallRefreshListener(private val activity: HomeActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.homePresenter().refreshContent()
    }
}

/** Scrolling the wall closes the story menu. */
class StoryWallScrollListener(private val activity: HomeActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) activity.storyPostFloatingActionMenu.close(true)
    }
}

/** Scrolling the stories row closes the story menu. */
class StoriesScrollListener(private val activity: HomeActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx != 0) activity.storyPostFloatingActionMenu.close(true)
    }
}

/** Unread notifications show the notification icon with its dot (showEmptyState), none the plain one (showFilters). */
class FeedObserver(private val presenter: HomePresenterImpl) : Observer<List<Notification>?> {
    override fun onChanged(notifications: List<Notification>?) {
        if (notifications != null && notifications.isNotEmpty()) presenter.view.showEmptyState() else presenter.view.showFilters()
    }
}

/** After the session is closed, the chat and sign-in services are logged out and login is shown. */
class LogoutCallback(private val presenter: HomePresenterImpl) : rx.CompletableSubscriber {
    override fun onCompleted() {
        val activity = presenter.view as HomeActivity
        activity.logout()
        activity.showLogin()
        activity.finish()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
    }

    override fun onSubscribe(subscription: rx.Subscription) {}
}

/** With storage access granted, the story editor opens. */
class ReadStoragePermissionCallback(private val presenter: HomePresenterImpl) : PermissionCallback {
    override fun onPermissionResult(permission: String, granted: Boolean) {
        if (granted) (presenter.view as HomeActivity).openStoryEditor()
    }
}

/** With storage access granted, the info window of the user's own marker opens. */
class MyMarkerPermissionCallback(private val presenter: HomePresenterImpl) : PermissionCallback {
    override fun onPermissionResult(permission: String, granted: Boolean) {
        if (granted) (presenter.view as HomeActivity).markerManager.showMyLocationInfo()
    }
}

/** A filed report is confirmed to the user. */
class AdditionalInfoCallback(private val presenter: HomePresenterImpl) : ResultCallback<Report>() {
    override fun onSuccess(value: Report) {
        (presenter.view as HomeActivity).showSuccess()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
    }
}
