/*
 * Copies only latitude and longitude from an Android Location into the domain Location; every
 * other field is dropped.
 */
package app.location.mapper;

import android.location.Location;

import d.a.a.f.mapper.Mapper;

public class LocationToLocationMapper extends Mapper<Location, mobi.dalmetix.app.domain.models.Location> {
    @Override
    public mobi.dalmetix.app.domain.models.Location map(Location location) {
        mobi.dalmetix.app.domain.models.Location location1 = new mobi.dalmetix.app.domain.models.Location();
        location1.longitude = location.getLongitude();
        location1.latitude = location.getLatitude();
        return location1;
    }
}
