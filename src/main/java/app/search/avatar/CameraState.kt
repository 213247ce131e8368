package app.search.avatar

import mobi.dalmetix.app.domain.models.Location

/**
 * Where the map camera looks (location), the place the user picked (selectedLocation) and the
 * search radius around it, shared by the map and search presenters.
 */
class CameraState(var location: Location?, var selectedLocation: Location?, var radius: Double)
