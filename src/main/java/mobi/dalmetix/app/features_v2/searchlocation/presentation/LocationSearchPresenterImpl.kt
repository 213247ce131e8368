/*
 * Feeds the location search screen with two streams: stored search history, pushed to the view in
 * reverse order, and live location updates, each resolved to an address. Inner observers carry
 * results back to the view. AddressTextObserver fills the location label, and
 * AddressSelectObserver hands a picked address to returnAddress. All three inner observers ignore
 * errors and completion.
 */
package mobi.dalmetix.app.features_v2.searchlocation.presentation

import androidx.lifecycle.Observer
import app.location.LocationManager
import app.client.main.features.searchlocation.domain.GetLocationHistoryUseCase
import app.client.main.features.searchlocation.domain.UpdateLocationHistoryUseCase
import app.search.autocomplete.LocationResolveCallback
import java.util.Collections
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Location
import reactive.ActionObserver

class LocationSearchPresenterImpl constructor (
    val getLocationHistoryUseCase: GetLocationHistoryUseCase,
    val updateLocationHistoryUseCase: UpdateLocationHistoryUseCase,
    val locationManager: LocationManager
) : LocationSearchContract.Presenter() {

    override fun onCreated() {
        // Observed with the presenter's lifecycleOwner, so updates stop when that owner is
        // destroyed. Each emission replaces the whole list.
        getLocationHistoryUseCase.history.observe(lifecycleOwner, object : Observer<Any?> {
            override fun onChanged(history: Any?) {
                // The list is reversed in place, so [A, B, C] is shown as C, B, A. A null history
                // passes through unchanged.
                var historyList: List<Address>? = history as List<Address>?
                historyList?.let { Collections.reverse(it) }
                view.showSearchHistory(historyList)
            }
        })
        // Location updates start here and stop in onDestroyed. Each non-null fix is resolved
        // through LocationResolveCallback.
        locationManager.observeLocation(LocationResolver())
    }

    override fun onDestroyed() {
        locationManager.stopUpdates()
    }

    inner class LocationResolver : ActionObserver<Location>() {
        override fun onNext(t: Location?) {
            var t = t as Location?
            if(t != null) {
                locationManager.resolveAddress(t, LocationResolveCallback(this@LocationSearchPresenterImpl));
            }
        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

    inner class AddressTextObserver : ActionObserver<Address>() {
        override fun onNext(t: Address?) {
            if(t != null) {
                var address:Address = t as Address
                var addressName = address.area
                // Area is preferred, and formattedAddress is used only when area is null. An empty
                // area string still wins.
                if(address.area == null) {
                    addressName = address.formattedAddress
                }
                view.setLocationText(addressName)
            }
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }

    /**
     * Both list click paths in the activity use this observer. A null result leaves the screen
     * open.
     */
    inner class AddressSelectObserver : ActionObserver<Address>() {
        override fun onNext(t: Address?) {
            if(t != null) {
                var address:Address = t as Address
                view.returnAddress(address)
            }
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }

}
