/*
 * Reduces a LocationInEventRetrofit to a domain Location holding only latitude and longitude read
 * from its coordinate list.
 */
package app.event.cloud.mapper;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.LocationInEventRetrofit;

public class LocationInEventMapper extends Mapper<LocationInEventRetrofit,Location> {
    @Override
    public Location map(LocationInEventRetrofit value) {
        Location location = new Location();
        // Coordinates are read longitude first: for [13.4, 52.5] latitude becomes 52.5 and
        // longitude 13.4. Fewer than two entries throws IndexOutOfBoundsException.
        Double latLng = value.getLocation().getCoordinates().get(1);
        Double lng = value.getLocation().getCoordinates().get(0);
        location.latitude = latLng;
        location.longitude = lng;
        return location;
    }
}
