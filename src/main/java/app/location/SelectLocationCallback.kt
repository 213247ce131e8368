package app.location

import mobi.dalmetix.app.domain.models.Address
import rx.Subscriber

/**
 * The address of a picked location, looked up for the selector. Its search text stays the text the location search
 * returned: the wall takes that as its stories mode, and the home looks up the place's name itself.
 */
class SelectLocationCallback(private val selector: LocationSelector) : Subscriber<Address>() {
    override fun onNext(address: Address?) {}

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onCompleted() {}
}
