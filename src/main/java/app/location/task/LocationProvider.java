/*
 * Source of device location: a live stream of updates, a one-off current location and the status
 * of the location settings.
 */
package app.location.task;

import rx.Observable;

import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.LocationSettingsStatus;

public interface LocationProvider {
    Observable<Location> observeLocation();
    Location getLocation();
    LocationSettingsStatus getLocationSettingsStatus();
}
