/*
 * Loads a KML layer from the URL in layout.layoutType onto the holder's map. The stream is opened
 * and the layer is built on the thread running run(), then addLayerToMap is posted to the Handler
 * held in handler.element.
 */
package app.ui.dialog

import kotlin.jvm.internal.Ref
import android.os.Handler
import com.google.maps.android.data.kml.KmlLayer
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.features_v2.custom.MapViewHolder
import java.net.URL

class MapImageLoader(val holder: MapViewHolder, val layout: Event.EventLayout, val handler: Ref.ObjectRef<Any?>) : Runnable {
    override fun run() {
        val kmlInputStream = URL(layout.layoutType).openStream()
        holder.clusterManager = KmlLayer(holder.googleMap, kmlInputStream, holder.context)
        // handler.element must hold a Handler, or this cast throws ClassCastException.
        val h = handler.element as Handler
        h.post(Runnable {
            holder.clusterManager!!.addLayerToMap()
        })

    }
}
