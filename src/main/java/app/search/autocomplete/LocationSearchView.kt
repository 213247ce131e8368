package app.search.autocomplete

import mobi.dalmetix.app.domain.models.Address

/**
 * The location search screen: it lists the earlier searches, names the current location and
 * returns the chosen address (or the live location) to the screen that opened it.
 */
interface LocationSearchView {
    fun setLocationText(text: String?)
    fun showSearchHistory(history: List<Address>?)
    fun setCurrentLocationName(address: String?)
    fun returnAddress(address: Address)
    fun returnLiveLocation()
}
