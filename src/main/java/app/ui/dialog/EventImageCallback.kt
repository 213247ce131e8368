package app.ui.dialog

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.features_v2.custom.MapViewHolder

/**
 * Lays the loaded picture of an event's floor plan on the map: anchored at the layout's origin
 * and stretched to its width and height in metres.
 */
class EventImageCallback(private val holder: MapViewHolder, private val layout: Event.EventLayout) : OpenableMediaPlayer.BitmapCallback {
    override fun onBitmapLoaded(bitmap: Bitmap) {
        val map = holder.googleMap ?: return
        val origin = layout.origin
        val latitude = origin.latitude ?: return
        val longitude = origin.longitude ?: return
        map.addGroundOverlay(GroundOverlayOptions()
            .image(BitmapDescriptorFactory.fromBitmap(bitmap))
            .anchor(0f, 0f)
            .position(LatLng(latitude, longitude), layout.width.toFloat(), layout.height.toFloat()))
    }
}
