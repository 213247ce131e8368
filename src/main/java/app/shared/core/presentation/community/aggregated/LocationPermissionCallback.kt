package app.shared.core.presentation.community.aggregated

import android.annotation.SuppressLint
import android.app.Activity
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsPresenterImpl

/**
 * Starts observing the location for the aggregated community page once fine location access is
 * granted; a denied request does nothing.
 */
class LocationPermissionCallback(private val presenter: AggregatedCommunityDetailsPresenterImpl) : app.ui.permission.PermissionCallback {
    @SuppressLint("MissingPermission")
    override fun onPermissionResult(permission: String, granted: Boolean) {
        if (granted) {
            // The presenter's view is the aggregated community activity.
            presenter.locationFacade.observeLocation(presenter.view as Activity, presenter.lifecycleOwner)
        }
    }
}
