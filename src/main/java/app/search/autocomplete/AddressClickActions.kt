package app.search.autocomplete

import android.view.View
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.features_v2.searchlocation.presentation.LocationSearchActivity
import mobi.dalmetix.app.features_v2.searchlocation.presentation.LocationSearchPresenterImpl
import rx.Subscriber

/**
 * Click and result handlers of the location search screen.
 */

/** A tapped autocomplete suggestion is handed to the screen. */
class AutoCompleteClickAction(private val listener: AddressAutoCompleteAdapter.AddressClickListener, private val address: Address) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.onAddressClick(address)
    }
}

/** A tapped history entry is handed to the screen. */
class AddressClickAction(private val listener: AddressListAdapter.AddressItemClickListener?, private val address: Address) : View.OnClickListener {
    override fun onClick(v: View) {
        listener?.onItemClick(address)
    }
}

/** The toolbar's back arrow closes the search without a result. */
class NavigationClickListener(private val activity: LocationSearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        LocationSearchActivity.hideKeyboardFrom(activity)
        activity.finish()
    }
}

/** The address of the current location names it on the screen: its area, else the full address. */
class LocationResolveCallback(private val presenter: LocationSearchPresenterImpl) : Subscriber<Address>() {
    override fun onNext(address: Address?) {
        if (address != null) presenter.view.setCurrentLocationName(address.area ?: address.formattedAddress)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onCompleted() {}
}
