/*
 * Reacts to any permission result without checking which permission it is: a grant starts location
 * observation through the presenter, and a denial asks the presenter's view to show a location
 * error.
 */
package app.profile.permission

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import app.log.Logger
import app.ui.permission.PermissionCallback
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfilePresenterImpl

class MyProfilePermissionListener(private val presenter: MyProfilePresenterImpl): PermissionCallback {
    @SuppressLint("MissingPermission")
    override fun onPermissionResult(permission: String, granted: Boolean) {
        if(granted) {
            Logger.log("Grantedlogerrrr", Log.ERROR)
            // Requires the presenter's view to be an Activity.
            presenter.location.observeLocation(presenter.view as Activity,presenter.lifecycleOwner)
        }else{
            presenter.view.showLocationError()
        }
    }

}
