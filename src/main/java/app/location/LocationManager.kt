package app.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import app.location.mapper.SettingsStatusResult
import mobi.dalmetix.app.domain.models.LocationSettingsStatus
import android.content.Context
import android.location.Geocoder
import android.location.LocationListener
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Location
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

/**
 * The device location and its address: location updates from the platform location service
 * (network and GPS providers, when the app holds the location permission) and reverse geocoding
 * through the platform Geocoder, or, on a device without a geocoder service, the app's geocoder
 * when one is given. Results are delivered on the main thread; dispose() ends both.
 */
class LocationManager @JvmOverloads @Inject constructor(private val context: Context,
        private val addressLookup: app.geocoding.Geocoder? = null) {

    private val systemLocations =
        context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
    private val locations: BehaviorSubject<Location> = BehaviorSubject.create()
    private val subscriptions = CompositeSubscription()
    private var listener: LocationListener? = null
    private val mainThread = Schedulers.from(ContextCompat.getMainExecutor(context))
    val geocoder = Geocoder(context, Locale.getDefault())

    /** Starts updates if they are not running and emits the last fix and every new one. */
    fun observeLocation(): rx.Observable<Location> {
        startUpdates()
        return locations.asObservable()
    }

    fun observeLocation(observer: Subscriber<in Location>) {
        subscriptions.add(observeLocation().observeOn(mainThread).subscribe(observer))
    }

    /** Emits the address of each new location. */
    fun subscribe(observer: Subscriber<in Address>) {
        subscriptions.add(observeLocation().observeOn(Schedulers.io()).map { toAddress(it) }
            .observeOn(mainThread).subscribe(observer))
    }

    fun unsubscribe() {
        subscriptions.clear()
    }

    fun unsubscribeFromLocationUpdates() {
        unsubscribe()
    }

    fun stopLocationUpdates() {
        listener?.let { systemLocations.removeUpdates(it) }
        listener = null
    }

    /**
     * Reports whether a location provider is on: status 0 when one is, 1 when the user has to turn
     * one on in the settings (promptLocationSettingsChange).
     */
    fun isLocationAvailable(observer: Subscriber<in LocationSettingsStatus>) {
        val enabled = systemLocations.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) ||
                systemLocations.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
        subscriptions.add(Observable.just<LocationSettingsStatus>(SettingsStatusResult(if (enabled) 0 else 1, null))
            .subscribe(observer))
    }

    fun requestLocationUpdates(observer: Subscriber<in Location>) {
        observeLocation(observer)
    }

    /** Opens the system location settings; the result comes back to the activity under requestCode. */
    fun promptLocationSettingsChange(status: LocationSettingsStatus, activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
    }

    /** A location the user picked: its address is looked up for the observer. */
    fun selectLocation(location: Location, observer: Subscriber<in Address>) {
        resolveAddress(location, observer)
    }

    fun stopUpdates() {
        stopLocationUpdates()
    }

    fun dispose() {
        unsubscribe()
        stopLocationUpdates()
    }

    /** Looks up the address of a location; a failed lookup gives the bare coordinates. */
    fun resolveAddress(location: Location, observer: Subscriber<in Address>) {
        subscriptions.add(Observable.fromCallable { toAddress(location) }.subscribeOn(Schedulers.io())
            .observeOn(mainThread).subscribe(observer))
    }

    fun getAddress(location: Location, observer: Subscriber<in Address>) {
        resolveAddress(location, observer)
    }

    fun getLocationName(location: Location, observer: Subscriber<in Address>) {
        resolveAddress(location, observer)
    }

    /** The address of the next location fix. */
    fun getCurrentAddress(observer: Subscriber<in Address>) {
        subscriptions.add(observeLocation().first().observeOn(Schedulers.io()).map { toAddress(it) }
            .observeOn(mainThread).subscribe(observer))
    }

    fun fetchAddress(observer: Subscriber<in Address>) {
        getCurrentAddress(observer)
    }

    /** The address of the last known location, or of the fallback when none is known yet. */
    fun findCurrentLocation(fallback: Location, observer: Subscriber<in Address>) {
        resolveAddress(lastKnownLocation() ?: fallback, observer)
    }

    fun toAddress(location: Location): Address {
        val address = Address()
        address.latitude = location.latitude
        address.longitude = location.longitude
        val lat = location.latitude ?: return address
        val lng = location.longitude ?: return address
        try {
            @Suppress("DEPRECATION")
            val found = geocoder.getFromLocation(lat, lng, 1)
            val first = found?.firstOrNull() ?: throw IOException("The platform geocoder knows no address here")
            address.formattedAddress = first.getAddressLine(0)
            address.placeName = first.featureName
            address.area = first.subLocality ?: first.locality
        } catch (e: IOException) {
            e.printStackTrace()
            // no geocoder service on the device, or no address known to it: the app's geocoder (Google geocoding) names the place
            addressLookup?.getAddressesForLocation(location)?.firstOrNull()?.let {
                address.formattedAddress = it.formattedAddress
                address.placeName = it.placeName
                address.area = it.area
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return address
    }

    @SuppressLint("MissingPermission")
    fun lastKnownLocation(): Location? = try {
        systemLocations.getProviders(true).mapNotNull { systemLocations.getLastKnownLocation(it) }
            .maxByOrNull { it.time }?.let { Location(it.longitude, it.latitude) }
    } catch (e: SecurityException) {
        null
    }

    @SuppressLint("MissingPermission")
    private fun startUpdates() {
        if (listener != null) return
        lastKnownLocation()?.let { locations.onNext(it) }
        val newListener = object : LocationListener {
            override fun onLocationChanged(location: android.location.Location) {
                locations.onNext(Location(location.longitude, location.latitude))
            }

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }
        }
        try {
            for (provider in systemLocations.getProviders(true)) {
                systemLocations.requestLocationUpdates(provider, 10_000L, 25f, newListener, Looper.getMainLooper())
            }
            listener = newListener
        } catch (e: SecurityException) {
            // Without the location permission only the fallback and explicit lookups work.
            e.printStackTrace()
        }
    }
}
