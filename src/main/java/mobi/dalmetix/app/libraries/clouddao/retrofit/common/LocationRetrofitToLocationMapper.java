/*
 * Turns a location holder into a domain Location by taking the two numbers from its coordinate
 * list, and a null source gives null.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import app.mapping.Mapper;

import java.util.List;

import mobi.dalmetix.app.domain.models.Location;

public class LocationRetrofitToLocationMapper extends Mapper<LocationRetrofit, Location> {
    @Override
    public Location map(LocationRetrofit source) {

        if (source != null) {
            Location target = new Location();
            // Needs a list with at least two entries: a null list throws NullPointerException and
            // a shorter one throws IndexOutOfBoundsException. For example, [77.59, 12.97] gives
            // longitude 77.59 and latitude 12.97.
            List<Double> coordinates = source.getCoordinates();
            // coordinates come longitude first, then latitude
            Double latitude = coordinates.get(1);
            Double longitude = coordinates.get(0);
            target.longitude = longitude;
            target.latitude = latitude;
            return target;
        }

        return null;
    }
}
