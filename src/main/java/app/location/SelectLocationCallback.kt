package app.location

import mobi.dalmetix.app.domain.models.Address
import rx.Subscriber

/** The address of a picked location becomes the selector's search text: its area, else the full address (none: left as it was). */
class SelectLocationCallback(private val selector: LocationSelector) : Subscriber<Address>() {
    override fun onNext(address: Address?) {
        (address?.area ?: address?.formattedAddress)?.let { selector.searchText.value = it }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onCompleted() {}
}
