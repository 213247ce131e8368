/*
 * Drives a MapView from a lifecycle and turns its camera and click events into calls on a
 * MapViewListener. The init block registers this object as a lifecycle observer, so lifecycle
 * events from ON_CREATE through ON_DESTROY are forwarded to the MapView. ON_CREATE also requests
 * the map, and onMapReady stores it, tells the listener, and only then attaches the camera and
 * click listeners. Each camera stop is reported as a centre plus a radius in metres worked out
 * from the visible region. moveToLocation lets callers frame a circle around a point.
 */
package mobi.dalmetix.app.features_v2.custom

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.data.kml.KmlLayer
import app.log.Logger
import mobi.dalmetix.app.domain.models.Location

class MapViewHolder(
    val context: Context, lifecycle: Lifecycle,
    private val mapView: MapView, private val listener: MapViewListener
) :
    LifecycleObserver, OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnMapClickListener {


    enum class MapMoveApi {
        MAP_MOVE_API_NONE,
        MAP_MOVE_API_UPDATE_MARKER,
        MAP_MOVE_API_TAKE_ME_IN,
        MAP_MOVE_API_CLUSTER_CLICK

    }

    enum class CameraMoveReason {
        UNKNOWN,
        API_ANIMATION,
        DEVELOPER_ANIMATION,
        GESTURE
    }

    /**
     * Null until onMapReady runs; moveToLocation returns early while it is null.
     */
    var googleMap: GoogleMap? = null
    var clusterManager: KmlLayer? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun onMapClick(latLng: LatLng) {

        // Location takes longitude first and latitude second, the same order used in onCameraIdle.
        val qMapHQLocation = Location(latLng.longitude, latLng.latitude)
        listener.onLocationPicked(qMapHQLocation)

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Passing a null bundle means no saved map state is restored.
        mapView.onCreate(null)
        mapView.getMapAsync(this)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mapView.onDestroy();
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // map is now available
        this.googleMap = googleMap
        // Location permission must already be granted here, or this call throws a
        // SecurityException.
        googleMap.setMyLocationEnabled(true)

        listener.onMapReady(googleMap)

        googleMap.setOnCameraMoveStartedListener(this)
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnMapClickListener(this)
    }




    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mapView.onPause();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mapView.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        mapView.onStart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        mapView.onStop();
    }



    /**
     * Moves the camera so a circle of radius metres around the point fills the map, turned to
     * bearing degrees. Does nothing before the map is ready.
     */
    fun moveToLocation(latitude: Double, longitude: Double, radius: Int, bearing: Double) {
        val map = googleMap ?: return
        val center = LatLng(latitude, longitude)
        // Radii below 1 are raised to 1 metre. One degree of latitude is taken as 111320 metres,
        // and the longitude span is widened by 1/cos(latitude), with the cosine clamped at 0.01 so
        // it stays finite near the poles. Example: radius 1000 at latitude 60 gives dLat ≈
        // 0.00898° and dLng = 1000/(111320 × 0.5) ≈ 0.01797°.
        val r = maxOf(radius, 1).toDouble()
        val dLat = r / 111320.0
        val dLng = r / (111320.0 * Math.cos(Math.toRadians(latitude)).coerceAtLeast(0.01))
        val bounds = LatLngBounds(LatLng(latitude - dLat, longitude - dLng), LatLng(latitude + dLat, longitude + dLng))
        // Fitting the bounds with zero padding sets the zoom. The second move keeps that zoom and
        // tilt but re-centres on the point and applies the bearing. newLatLngBounds with padding
        // throws if the map view has not been laid out yet.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder(map.cameraPosition).target(center).bearing(bearing.toFloat()).build()))
    }

    override fun onCameraIdle() {
        // This is non-null here because onMapReady assigns the field before it attaches this
        // listener.
        val gMap = googleMap!!

        //Get Location
        val position = gMap.getCameraPosition()
        val cameraGeoPosition =
            Location(position.target.longitude, position.target.latitude)

        val projection = gMap.getProjection()

        val mapGeoVisibleRegion = projection.getVisibleRegion()

        val radArrWidth = FloatArray(1)
        val radArrHeight = FloatArray(1)
        val nearLeft = mapGeoVisibleRegion.nearLeft
        val farLeft = mapGeoVisibleRegion.farLeft
        val farRight = mapGeoVisibleRegion.farRight
        val nearRight = mapGeoVisibleRegion.nearRight
        // radArrHeight receives the left-to-right distance between the midpoints of the left and
        // right edges, and the next call puts the far-to-near distance into radArrWidth. For
        // example, spans of 3000 and 2000 metres give a radius of 1000.
        android.location.Location.distanceBetween(
            (farLeft.latitude + nearLeft.latitude) / 2,
            farLeft.longitude,
            (farRight.latitude + nearRight.latitude) / 2,
            farRight.longitude,
            radArrHeight
        )
        android.location.Location.distanceBetween(
            farRight.latitude,
            (farRight.longitude + farLeft.longitude) / 2,
            nearRight.latitude,
            (nearRight.longitude + nearLeft.longitude) / 2,
            radArrWidth
        )

        // Radius is half of the shorter of the two measured spans of the visible region
        val currRadius = ((if (radArrHeight[0] < radArrWidth[0])
            radArrHeight[0]
        else
            radArrWidth[0]) / 2).toDouble()

        Logger.log(
            "onCameraIdle...Loc "
                    + cameraGeoPosition.latitude
                    + " "
                    + cameraGeoPosition.longitude
                    + " Radius "
                    + (currRadius), Log.ERROR
        )

        listener.onCameraIdle(cameraGeoPosition, currRadius)

    }

    override fun onCameraMoveStarted(reason: Int) {
        Logger.log("CameraMove Reason " + reason, Log.ERROR)


        // The three SDK reason codes map one to one onto CameraMoveReason values.
        val cameraMoveReason: MapViewHolder.CameraMoveReason? = when (reason) {
            GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                CameraMoveReason.GESTURE
            }
            GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> {
                CameraMoveReason.API_ANIMATION
            }
            GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> {
                CameraMoveReason.DEVELOPER_ANIMATION
            }
            else -> {
                null
            }
        }

        listener.onCameraMove(cameraMoveReason!!)


    }


    interface MapViewListener {

        fun onMapReady(googleMap: GoogleMap)
        fun onCameraMove(cameraMoveReason: CameraMoveReason)
        fun onCameraIdle(cameraGeoPosition: Location, currRadius: Double)
        fun onLocationPicked(location: mobi.dalmetix.app.domain.models.Location)

    }




}
