package app.geocoding;

import java.io.IOException;
import java.util.List;

import rx.Observable;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.LocationSettingsStatus;

/**
 * The device location and geocoding service (implemented by LocationProvider): last fix and
 * updates, the location-settings check, and addresses for a point or a name.
 */
public interface Geocoder {

    Location getLastLocation();

    Observable<Location> getLocationUpdates();

    LocationSettingsStatus checkLocationSettings();

    void startResolution(LocationSettingsStatus status, Object activity, int requestCode);

    List<Address> getAddressesForName(String name, int maxResults);

    List<Address> getAddressesForLocation(Location location);

    default List<Address> getFromLocation(Location location) throws IOException {
        return getAddressesForLocation(location);
    }

    default List<Address> getFromLocationName(String name, int maxResults) throws IOException {
        return getAddressesForName(name, maxResults);
    }

    default List<Address> search(String query, int maxResults) {
        return getAddressesForName(query, maxResults);
    }
}
