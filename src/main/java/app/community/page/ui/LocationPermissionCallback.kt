/*
 * Starts location updates through the presenter's location facade once a permission result reports
 * granted, and does nothing on denial.
 */
package app.community.page.ui

import android.annotation.SuppressLint
import android.app.Activity
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPagePresenter

internal class LocationPermissionCallback(private val presenter: CommunityPagePresenter) : app.ui.permission.PermissionCallback {
    @SuppressLint("MissingPermission")
    override fun onPermissionResult(permission: String, granted: Boolean) {
        if (granted) {
            // Throws ClassCastException if presenter.view is not an Activity.
            presenter.locationFacade.observeLocation(presenter.view as Activity, presenter.lifecycleOwner)
        }
    }
}
