/*
 * Places and tracks map markers for CynoDex items on a GoogleMap and opens interactive info
 * windows over them. Markers live in the LruCache this class extends, keyed by cynoDexId, and
 * entryRemoved takes each evicted marker off the map, so the cache bound is also the map bound.
 * setMap must run before addMarkers or showMyLocation, which throw otherwise; it also routes
 * marker clicks to onMarkerClick. Pin icons are built once and kept in iconCache, liveTruckIcon,
 * myLocationIcon and defaultIcon. Clicks and info-window actions are forwarded to
 * MarkerEventListener.
 */
package app.home.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.os.RemoteException
import android.util.LruCache
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.info.window.TextInfoFragment
import app.log.logE
import com.appolica.interactiveinfowindow.InfoWindow
import com.appolica.interactiveinfowindow.InfoWindowManager
import com.appolica.interactiveinfowindow.customview.TouchInterceptFrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v2.cynodex.presentation.MyPinFragment
import mobi.dalmetix.app.features_v2.cynodex.presentation.MyCynoDexFragment
import mobi.dalmetix.app.features_v2.cynodex.presentation.CynoDexFragment

/**
 * LRU cache of card markers keyed by cynoDexId. Evicting an entry removes its marker from the
 * map, so maxSize caps how many card markers are shown at once.
 */
class CynoDexMarkerManager(
        val context: Context,
        val fragmentManager: FragmentManager,
        container: View,
        savedInstanceState: Bundle?,
        maxSize: Int,
        val markerEventListener: MarkerEventListener
) : LruCache<String, Marker>(maxSize), GoogleMap.OnMarkerClickListener, MyCynoDexFragment.CynoDexListener {
    /**
     * Set only through setMap and null until then; the methods that add markers check it first.
     */
    var map: GoogleMap? = null
        private set
    /**
     * The last window opened by onMarkerClick, showCynoDexInfo or showMyLocationInfo;
     * hideInfoWindow, clearMarkers and onInfoWindowClosed act on this one.
     */
    var infoWindow: InfoWindow? = null
    /**
     * The single pin for the user's position, replaced on each showMyLocation call; it is not put
     * in the LRU cache, so eviction never removes it.
     */
    var myLocationMarker: Marker? = null

    private val infoWindowManager: InfoWindowManager = InfoWindowManager(fragmentManager)
    /**
     * Maps a category name to a colour string, and that colour string is the key into iconCache.
     */
    internal var categoryColorMap: Map<String, String>? = null
    /**
     * Colour string to pin icon, filled by setCategoryColors so addMarkers can look icons up
     * without decoding bitmaps.
     */
    internal val iconCache = HashMap<String, BitmapDescriptor>()
    internal var liveTruckIcon: BitmapDescriptor? = null
    internal var myLocationIcon: BitmapDescriptor? = null
    internal var defaultIcon: BitmapDescriptor? = null

    /**
     * Runs on eviction past maxSize and on evictAll; removing the old marker keeps the map in step
     * with the cache, otherwise evicted markers would stay on screen with no cache entry.
     */
    override fun entryRemoved(evicted: Boolean, key: String, oldValue: Marker?, newValue: Marker?) {
        oldValue?.remove()
    }

    init {
          // The container must be a TouchInterceptFrameLayout; any other view fails this cast and
          // the constructor throws ClassCastException.
          val containerLayout = container as TouchInterceptFrameLayout
          infoWindowManager.onParentViewCreated(containerLayout, savedInstanceState)
    }
    /**
     * Adds a marker only for items whose cynoDexId is not cached yet, so overlapping lists do not
     * duplicate markers. Each put may evict the least recently used entry: with maxSize 50 and 60
     * new items on an empty cache, the first 10 added are removed again.
     */
    fun addMarkers(lannoBex: List<CynoDex>) {
       logE("Markers add")
        lannoBex.forEach {
            // Checked per item, so an empty list never throws even before setMap.
            if (map == null) {
                throw IllegalStateException("onMapReady should be called before ")
            }
            if (get(it.cynoDexId) == null) {

                // The location's latitude and longitude must be non-null here; !! throws
                // otherwise.
                val position = LatLng(it.location.latitude!!, it.location.longitude!!)
                // Icon order: the live-truck icon when tags contain "Live Truck", else the cached
                // icon for the category's colour, else defaultIcon, which is built once through
                // iconForColor and then reused.
                val marker = map!!.addMarker(MarkerOptions().position(position)
                        .title(it.name).snippet(it.website).icon(
                                if (it.tags != null && liveTruckIconFor(it.tags) != null)
                                    liveTruckIconFor(it.tags)
                                else categoryColorMap?.get(it.category)?.let { iconCache[it] }
                                        ?: defaultIcon ?: iconForColor("").also { defaultIcon = it }
                        )
                );
                try {
                    // The tag holds the CynoDex. getLannoBex and onMarkerClick cast it
                    // back, so every cached marker must carry one.
                    marker.tag = it
                } catch (e: RemoteException) {
                    // Rethrows the checked RemoteException as the maps library's unchecked
                    // RuntimeRemoteException.
                    throw RuntimeRemoteException(e)
                }
                put(it.cynoDexId, marker)
            }
        }
       // size() counts cached markers, which can be fewer than the list size after evictions.
       logE("Markers size ${size()} LannoBex ${lannoBex.size}")
    }

    /**
     * Hides rather than removes, so the markers stay cached for showMarkers; items with no cached
     * marker are skipped, and each get also marks its entry as recently used.
     */
    fun hideMarkers(lannoBex: List<CynoDex>) {
        lannoBex.forEach {
            val marker = get(it.cynoDexId)
            marker?.isVisible = false
            logE("Hidden Marker for ${it.name}")

        }
    }

    /**
     * snapshot() returns a copy ordered from least to most recently used, so the list keeps that
     * order.
     */
    fun getLannoBex(): List<CynoDex> {
        val markers = snapshot().values
        return markers.map { (it.tag) as CynoDex }
    }

    /**
     * Makes every cached marker visible again, undoing hideMarkers.
     */
    fun showMarkers() {
        getLannoBex().forEach {
            val marker = get(it.cynoDexId)
            marker.isVisible = true
        }
    }

    /**
     * Hides the open window first, since it may be anchored to a marker that evictAll is about to
     * remove through entryRemoved.
     */
    fun clearMarkers() {
       logE("Marker remove all")
        infoWindow?.let { infoWindowManager.hide(it) }
        evictAll()
    }


    /**
     * Must be called before addMarkers and showMyLocation; it also hands the map to the
     * info-window manager and takes over marker clicks.
     */
    fun setMap(map: GoogleMap) {
        this.map = map
        infoWindowManager.onMapReady(map)
        map.setOnMarkerClickListener(this)
    }

    /**
     * Replaces the mapping but builds icons only for colours not yet in iconCache, so a colour
     * shared by several categories is decoded once.
     */
    fun setCategoryColors(categoryColorMap: Map<String, String>) {
        this.categoryColorMap = categoryColorMap
        categoryColorMap.values.forEach { colorStr ->
            if (iconCache[colorStr] == null) {
                iconCache[colorStr] = iconForColor(colorStr)
            }
        }
    }

    fun showMyLocation(location: Location) {
        if (map == null) {
            throw IllegalStateException("onMapReady should be called before ")
        }
        // Removing the previous pin keeps at most one location marker on the map.
        if (myLocationMarker != null) {
            myLocationMarker!!.remove()
        }
        val markerPosition = LatLng(location.latitude!!, location.longitude!!)
        // The title "IamHere" is what onMarkerClick checks to recognise this untagged marker. Its
        // icon is decoded on first use and then cached in myLocationIcon.
        myLocationMarker = map!!.addMarker(MarkerOptions().position(markerPosition)
                .title("IamHere")
                .icon(myLocationIcon ?: {
                    val itemLatLngBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_pin_here)
                    myLocationIcon = BitmapDescriptorFactory.fromBitmap(scaleBitmap2(itemLatLngBitmap, 1f))
                    myLocationIcon
                }())
        )
    }

    /**
     * Returning true consumes the click; false is returned only for untagged markers with no
     * title. Tagged markers report their CynoDex, the location pin reports onMyLocationClicked,
     * and other titled markers open a text window unless the title contains a dollar sign.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val serializable = (marker.tag)
        if (serializable != null) {
            val cynoDex = serializable as CynoDex
            markerEventListener.onCynoDexClicked(cynoDex)
            return true
        } else {
            if (marker.title == "IamHere") {
                markerEventListener.onMyLocationClicked()
                return true
            } else if (marker.title != null) {
                val title = marker.title
                if (!title!!.contains("$")) {
                    val anchorOffset = InfoWindow.MarkerSpecification(0, 25)
                    val description = marker.snippet
                    val infoFragment: Fragment = TextInfoFragment()

                    val args = Bundle()
                    args.putString("title", title)
                    args.putString("description", description)
                    infoFragment.arguments = args
                    infoWindow = InfoWindow(marker, anchorOffset, infoFragment)
                    infoWindowManager.toggle(infoWindow!!, true)
                }
                return true
            } else {
                return false
            }
        }
    }

    /**
     * The colour falls back to #EE5253 when the item has no category or the map lacks it. Item and
     * colour reach CynoDexFragment through a sticky EventBus event, which is still delivered to a
     * subscriber that registers after the post.
     */
    fun showCynoDexInfo(cynoDex: CynoDex) {
        val anchorOffset = InfoWindow.MarkerSpecification(0, 25)
        val color: String = cynoDex.category?.let { categoryColorMap?.get(it) } ?: "#EE5253"
        val infoFragment = CynoDexFragment()
        infoFragment.listener = (object : CynoDexFragment.CynoDexListener {
            override fun onOpenCynoDex(cynoDex: CynoDex) {
                markerEventListener.onCynoDexAction(cynoDex)
            }

            override fun onShareCynoDex(cynoDex: CynoDex) {
                markerEventListener.onCynoDexSecondaryAction(cynoDex)
            }


        })

        org.greenrobot.eventbus.EventBus.getDefault().postSticky(CynoDexFragment.CynoDexLaunchEvent(cynoDex, color))
        // The window opens only if the item still has a cached marker; the event is posted either
        // way.
        val marker = get(cynoDex.cynoDexId)
        if (marker != null) {
            infoWindow =
                    InfoWindow(marker, anchorOffset, infoFragment)
            infoWindowManager.setContainerSpec(InfoWindowManager.ContainerSpecification(ContextCompat.getDrawable(context, R.drawable.infowindow_background)))
            infoWindowManager.toggle(infoWindow!!, true)
        }
    }

    /**
     * Both fragment callbacks are forwarded to the info-window handlers below.
     */
    override fun onPickMediaRequested() = onInfoWindowClosed()

    override fun onRemoveMediaRequested() = onInfoWindowDismissed()

    /**
     * Needs an open infoWindow and a location pin; !! throws if either is null. Reports the pin's
     * position to the listener.
     */
    fun onInfoWindowClosed() {
        infoWindowManager.hide(infoWindow!!)
        markerEventListener.onLocationSelected(Location(myLocationMarker!!.position.longitude, myLocationMarker!!.position.latitude))
    }

    fun onInfoWindowDismissed() {
        markerEventListener.onInfoWindowDismissed()
    }

    /**
     * Does nothing until showMyLocation has placed a pin. setContainerSpec is shared by all
     * windows, so each window sets its own background before toggling.
     */
    fun showMyLocationInfo() {
        myLocationMarker?.let {
            val anchorOffset = InfoWindow.MarkerSpecification(0, 50)
            val infoFragment = MyPinFragment.create(Location(it.position.longitude, it.position.latitude), PinAddressCallback(this))

            infoWindow = InfoWindow(it, anchorOffset, infoFragment)
            infoWindowManager.setContainerSpec(InfoWindowManager.ContainerSpecification(context.resources.getDrawable(R.color.transparent)))
            infoWindowManager.toggle(infoWindow!!, true)
        }
    }


    /**
     * Does nothing when no window has been opened yet.
     */
    fun hideInfoWindow() {
        infoWindow?.let { infoWindowManager.hide(it, true) }
    }


    /**
     * Draws the drawable onto a canvas-backed ARGB bitmap at its intrinsic size, then halves it,
     * which works for any Drawable type. The result is cached in liveTruckIcon. Returns null when
     * tags are null or lack "Live Truck".
     */
    private fun liveTruckIconFor(tags: List<String>?): BitmapDescriptor? {
        logE("Live Truck ${tags?.contains("Live Truck")}")

        tags?.let { tags ->

            if (tags.contains("Live Truck")) {
                if (liveTruckIcon == null) {
                    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_live_truck)

                    val bitmap = Bitmap.createBitmap(
                            drawable!!.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    liveTruckIcon = BitmapDescriptorFactory.fromBitmap(scaleBitmap2(bitmap, .5f))
                }
                return liveTruckIcon

            } else {
                return null
            }
        }
        return null
    }

    /**
     * Each side is rounded separately: a 97x61 bitmap at ratio 0.5 becomes 49x31, since 48.5 and
     * 30.5 round up. false turns off filtering.
     */
    private fun scaleBitmap2(bitmap: Bitmap, ratio: Float): Bitmap {
        val width = Math.round(bitmap.width * ratio)
        val height = Math.round(bitmap.height * ratio)
        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    /**
     * Matches only these exact uppercase hex strings; any other value, including lowercase
     * spellings, gets the red pin. The decoded pin is then halved in size.
     */
    private fun iconForColor(color: String): BitmapDescriptor {
        val iconRes = when (color) {
            "#EE5253" -> R.drawable.pin_new_red
            "#FFD02A" -> R.drawable.pin_new_yellow
            "#1BC983" -> R.drawable.pin_new_green
            "#4D7194" -> R.drawable.pin_new_dark
            "#28CBDB" -> R.drawable.pin_turquoise
            "#7A7CFF" -> R.drawable.pin_new_light_purple
            // DEFAULT
            else -> R.drawable.pin_new_red
        }
        val itemLatLngBitmap = BitmapFactory.decodeResource(context.resources, iconRes)
        return BitmapDescriptorFactory.fromBitmap(scaleBitmap2(itemLatLngBitmap, 0.5f))
    }

    /**
     * Receives the marker clicks and info-window actions that the manager forwards.
     */
    interface MarkerEventListener {
        fun onLocationSelected(location: Location)

        fun onCynoDexClicked(cynoDex: CynoDex)

        fun onCynoDexAction(card: CynoDex)

        fun onCynoDexSecondaryAction(card: CynoDex)

        fun onMyLocationClicked()
        fun onInfoWindowDismissed()
    }

    /**
     * Reports the address picked in the my-pin window as the selected location.
     */
    class PinAddressCallback(private val manager: CynoDexMarkerManager) : MyPinFragment.AddressListener {
        /**
         * Passes the Address straight to onLocationSelected, which takes a Location.
         */
        override fun onAddress(address: mobi.dalmetix.app.domain.models.Address) {
            manager.markerEventListener.onLocationSelected(address)
        }
    }
}
