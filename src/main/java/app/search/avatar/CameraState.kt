package app.search.avatar

import mobi.dalmetix.app.domain.models.Location

/**
 * Where the map camera looks (location), the place the user picked (selectedLocation) and the
 * search radius around it, shared by the map and search presenters.
 */
class CameraState(var location: Location?, var selectedLocation: Location?, var radius: Double) {
    /** The home screen's name for location. */
    var myCurrentLocation: Location?
        get() = location
        set(value) { location = value }

    /** The tabs' and home screen's names for selectedLocation: the centre of the visible map. */
    var visibleLocation: Location?
        get() = selectedLocation
        set(value) { selectedLocation = value }

    var currentCameraCentreLocation: Location?
        get() = visibleLocation
        set(value) { selectedLocation = value }

    /** Half the smaller side of the visible map, in metres. */
    var currentCameraRadius: Double
        get() = radius
        set(value) { radius = value }
}
