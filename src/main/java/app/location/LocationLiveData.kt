/*
 * Exposes the device position as LiveData and starts a settings check each time it becomes active.
 * A satisfied check starts location updates, and their results become the value. A resolvable
 * check prompts the user under request code 211, and the outcome returns through onSettingsResult.
 * Any other status, or any error, posts (-1, -1), and going inactive stops updates.
 */
package app.location

import android.app.Activity
import androidx.lifecycle.LiveData
import app.location.LocationManager
import rx.Subscriber
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.LocationSettingsStatus

class LocationLiveData(private val activity: Activity, private val locationManager: LocationManager) : LiveData<Location>() {


    override fun onActive() {
        locationManager.isLocationAvailable(SettingsCallback())
    }

    inner class SettingsCallback : Subscriber<LocationSettingsStatus>() {
        override fun onNext(locationSettingsStatus: LocationSettingsStatus) {
            // Only codes 0 and 1 lead anywhere other than the unavailable location.
            when (locationSettingsStatus.statusCode) {
                // settings already satisfied
                0 -> locationManager.requestLocationUpdates(LocationCallback())
                // the user has to change the settings first
                1 -> {
                    // The prompt's outcome reaches the activity's result callback, which must pass
                    // it to onSettingsResult before updates can start.
                    locationManager.promptLocationSettingsChange(locationSettingsStatus, activity,
                            211)
                }
                // (-1, -1) marks the location as unavailable
                else -> value = Location(-1.0, -1.0)
            }
        }

        override fun onCompleted() {
        }

        override fun onError(e: Throwable) {
            value = Location(-1.0, -1.0)
        }

    }

    override fun onInactive() {
        // Both calls run on every deactivation, so the next onActive begins again with a fresh
        // settings check.
        locationManager.stopLocationUpdates()
        locationManager.unsubscribeFromLocationUpdates()
    }

    fun onSettingsResult(requestCode: Int, resultCode: Int) {
        // A declined prompt, or any other request code, posts (-1, -1) instead of starting
        // updates.
        if (requestCode == 211 && resultCode == Activity.RESULT_OK) {
            locationManager.requestLocationUpdates(LocationCallback())
        } else {
            value = Location(-1.0, -1.0)
        }
    }

    inner class LocationCallback : Subscriber<Location>() {
        override fun onNext(location: Location) {
            value = location
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            // (-1, -1) is posted here, so a waiting observer still receives a value.
            locationManager.unsubscribeFromLocationUpdates()
            value = Location(-1.0, -1.0)
        }

        override fun onCompleted() {
        }
    }
}
