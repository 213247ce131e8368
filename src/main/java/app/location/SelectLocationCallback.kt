package app.location

import mobi.dalmetix.app.domain.models.Address
import rx.Subscriber

/** The address of a picked location becomes the selector's search text: its area, else the full address. */
class SelectLocationCallback(private val selector: LocationSelector) : Subscriber<Address>() {
    override fun onNext(address: Address?) {
        if (address != null) selector.searchText.value = address.area ?: address.formattedAddress
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onCompleted() {}
}
