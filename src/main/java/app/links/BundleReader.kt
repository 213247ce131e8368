package app.links

import android.os.Bundle
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media

/**
 * Reads back the values a BundleWriter stored in a saved-state bundle. A key that was never
 * written reads as null.
 */
class BundleReader(val bundle: Bundle) {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T> get(key: String): T? = bundle.getSerializable(key) as T?

    fun getDouble(key: String): Double? = get(key)

    fun getLocation(key: String): Location? = get(key)

    fun readMedia(key: String): Media? = get(key)

    fun readAddress(key: String): Address? = get(key)
}
