/*
 * Builds map marker icons for CynoDex cards and turns marker taps into listener calls.
 * getMarkerIcon uses a shared live-truck icon when the card's tags contain "Live Truck". Otherwise
 * it rasterises the tab's drawable from tabMarkerMap and caches the result, so each drawable is
 * converted once. onMarkerClick reports either the tapped card or a cluster. clearMarkers resets
 * the selection state, the id map, any shown info window and the map.
 */
package app.community.map

import app.log.AppLog
import android.util.Log

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.appolica.interactiveinfowindow.InfoWindow
import com.appolica.interactiveinfowindow.InfoWindowManager
import com.appolica.interactiveinfowindow.customview.TouchInterceptFrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.CynoDex

class MarkerManager(private val context: Context,
                    private val fragmentManager: FragmentManager,
                    container: View,
                    savedInstanceState: Bundle?,
                    private val tabMarkerMap: Map<String, Int>,
                    private val listener: AddressMarkerListener) : GoogleMap.OnMarkerClickListener
{
    interface AddressMarkerListener {
        fun onCardSelected(card: CynoDex)

        fun onAddressSelected(address: Address)

        fun onClusterSelected()
    }

    private var mapFragment: InfoWindow? = null

    private var clusterer: GoogleMap? = null

    private var currentIcon: BitmapDescriptor? = null

    private var selectedMarker: Marker? = null

    private var pendingMarker: Marker? = null

    private val markerAnimator = InfoWindowManager(fragmentManager)

    private val markersById = HashMap<String, Marker>()

    // Keyed by drawable resource id, so cards on different tabs that map to the same drawable
    // share one BitmapDescriptor.
    private val drawableIconCache = LinkedHashMap<Int, BitmapDescriptor>()

    private var liveTruckIcon: BitmapDescriptor? = null

    init {
        // The container must be a TouchInterceptFrameLayout or null, otherwise the cast throws
        // ClassCastException.
        markerAnimator.onParentViewCreated(container as TouchInterceptFrameLayout?, savedInstanceState)
    }

    private val iconCache = LinkedHashMap<Int, BitmapDescriptor>()

    fun getMarkerIcon(card: CynoDex): BitmapDescriptor {
        if (card.tags != null) {
            val liveTruckIcon = card.tags!!.getLiveTruckIcon()
            if (liveTruckIcon != null) {
                return liveTruckIcon
            }
        }
        // Both !! throw NullPointerException when the card has no tab or when tabMarkerMap has no
        // entry for its tabName.
        val drawableId = tabMarkerMap[card.tab!!.tabName]!!
        if (!drawableIconCache.containsKey(drawableId)) {
            val bitmap = createBitmapFromDrawable(context, drawableId)
            drawableIconCache[drawableId] = BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        return drawableIconCache[drawableId]!!
    }

    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        // Each side is rounded separately and filtering is off. A 75x50 bitmap at 0.5 becomes
        // 38x25, because 37.5 rounds up.
        val newBitmap = Bitmap.createScaledBitmap(
            bitmap, Math.round(bitmap.width * scale),
            Math.round(bitmap.height * scale),
            false
        )
        return newBitmap
    }

    fun createBitmapFromDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)!!
        val bitmap =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // A marker whose tag gives a card reports that card; otherwise the marker becomes
        // selectedMarker and a cluster is reported.
        val cynoDex = marker.tag as CynoDex?
        if (cynoDex != null) {
            listener.onCardSelected(cynoDex)
        } else {
            selectedMarker = marker
            listener.onClusterSelected()
        }
        // Returning false also leaves Google Maps' default click handling in place.
        return false
    }

    fun List<String>.getLiveTruckIcon(): BitmapDescriptor? {
        AppLog.log("Live Truck ${this.contains("Live Truck")}", Log.ERROR)
        if (this.contains("Live Truck")) {
            // Created once at half size and then reused for every live-truck card.
            if(liveTruckIcon == null) {
                liveTruckIcon = BitmapDescriptorFactory.fromBitmap(
                    scaleBitmap(
                        createBitmapFromDrawable(context, R.drawable.ic_live_truck),
                        0.5f
                    )
                )
            }
             return liveTruckIcon
        }
        return null
    }

    // Drops the selected and pending markers along with the id map, so no reference to a removed
    // marker is kept.
    fun clearMarkers() {
        pendingMarker = null
        selectedMarker = null
        markersById.clear()
        if (mapFragment != null) {
            markerAnimator.hide(mapFragment!!)
        }
        clusterer?.clear()
    }

}
