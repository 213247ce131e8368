/*
 * Builds the location holder from a domain Location, taking the type from GEO_TYPE and the
 * coordinates from getCoordinates(), and a null source gives null.
 * LocationRetrofitToLocationMapper reads that list back as longitude first, then latitude.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Location;

public class LocationToLocationRetrofitMapper extends Mapper<Location, LocationRetrofit> {
    @Override
    public LocationRetrofit map(Location source) {
        if (source != null) {
            LocationRetrofit target = new LocationRetrofit();
            target.setType(source.GEO_TYPE);
            target.setCoordinates(source.getCoordinates());
            return target;
        }


        return null;
    }
}
