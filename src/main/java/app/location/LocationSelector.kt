/*
 * Keeps the location the user has chosen and its search text, fed either by a one-shot device
 * position or by the search screen. observeLocation takes the first value from a new
 * LocationLiveData and then drops it. Chosen positions go into selectedLocation and on to the
 * location manager. The activity must pass its results to onActivityResult so that settings
 * prompts (211) and search results (201) reach this class.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.annotation.RequiresPermission
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.location.LocationManager
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.features_v2.searchlocation.presentation.LocationSearchActivity

class LocationSelector(private val locationManager: LocationManager) {

    val selectedLocation = MutableLiveData<Location>()
    val searchText = MutableLiveData<String>()

    /**
     * Set only while a device position is awaited and cleared after the first value, so a settings
     * result that arrives later finds null and is ignored.
     */
    var locationLiveData: LocationLiveData? = null

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun observeLocation(activity: Activity, lifecycleOwner: LifecycleOwner) {
        locationLiveData = LocationLiveData(activity, locationManager)
        locationLiveData!!.observe(lifecycleOwner, object : Observer<Location?> {
            override fun onChanged(location: Location?) {
                // Removing the only observer on the first value makes this a one-shot read, and
                // the LiveData then goes inactive and stops updates.
                locationLiveData?.removeObserver(this)
                selectedLocation.value = location
                locationLiveData = null
                // A null value still clears selectedLocation but is not passed to the location
                // manager.
                location?.let {
                    locationManager.selectLocation(it,
                            SelectLocationCallback(this@LocationSelector)
                    )
                }
            }
        })
    }

    fun openLocationSearch(activity: Activity, searchText: String?) {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(LocationSearchActivity.LocationSearchActivityLaunchEventAddr(searchText))
        activity.startActivityForResult(Intent(activity, LocationSearchActivity::class.java), 201)
    }

    fun selectLocation(location: Location) {
        // Coordinates are compared exactly, so choosing the same point again changes nothing and
        // the manager is not called.
        if (selectedLocation.value == null
                || selectedLocation.value!!.longitude != location.longitude
                || selectedLocation.value!!.latitude != location.latitude) {
            selectedLocation.value = location
            locationManager.selectLocation(location,
                    SelectLocationCallback(this))
        }
    }

    // Returns 1 when the search screen asked for the live location, else 0.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Int {
        return when (requestCode) {
            // location settings resolution
            211 -> {
                locationLiveData?.onSettingsResult(requestCode, resultCode)
                0
            }
            // location search
            201 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // data must be present on RESULT_OK, or the !! throws; the -1.0 defaults never
                    // reach a Location because both extras are checked first.
                    val searchText = data!!.getStringExtra("SearchText")
                    val latitude = data.getDoubleExtra("SearchLatitude", -1.0)
                    val longitude = data.getDoubleExtra("SearchLongitude", -1.0)
                    // A missing coordinate extra counts as no position.
                    if (data.hasExtra("SearchLatitude") && data.hasExtra("SearchLongitude")) {
                        // Location takes longitude first and latitude second.
                        selectedLocation.setValue(Location(longitude, latitude))
                        this.searchText.setValue(searchText)
                    } else if (data.getBooleanExtra("LiveLocation", true)) {
                        return 1
                    }
                    return 0
                } else {
                    return 0
                }
            }
            else -> 0
        }
    }
}
