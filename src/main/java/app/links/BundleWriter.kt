package app.links

import android.os.Bundle
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import java.io.Serializable

/**
 * Stores values in a saved-state bundle under keys that a BundleReader reads back. The models
 * (Media, Location, Address) are Serializable.
 */
class BundleWriter(val bundle: Bundle) {

    fun put(key: String, value: Serializable?) = bundle.putSerializable(key, value)

    fun putSerializable(key: String, value: Serializable?) = put(key, value)

    fun putLocation(key: String, location: Location?) = put(key, location)

    fun putMedia(key: String, media: Media?) = put(key, media)
}
