package avatar.retrofit.mapper;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.LocationRetrofit;

/**
 * Maps domain model Location to RetroFit model LocationRetrofit.
 */

public class LocationToLocationRetrofitMapper extends Mapper {
    /**
     * Untyped mapping. Null input returns null, and a non-Location argument throws
     * ClassCastException. Coordinates are taken as-is from getCoordinates.
     */
    @Override
    public Object map(Object orig) {
        Location location = (Location) orig;
        LocationRetrofit retroLocations;

        if(location != null)
        {
            retroLocations = new LocationRetrofit();
            retroLocations.setType(location.getGeoType());
            retroLocations.setCoordinates(location.getCoordinates());
        }
        else
        {
            retroLocations = null;
        }

        return retroLocations;
    }
}
