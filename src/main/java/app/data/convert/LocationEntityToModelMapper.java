/*
 * Builds a domain Location from a LocationRoom entity by copying latitude and longitude. The
 * entity's locationType is not read, so geoType is left unset here.
 */
package app.data.convert;

import androidx.annotation.Nullable;

import app.data.entity.common.LocationRoom;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Location;

public class LocationEntityToModelMapper extends ModelMapper
{

    @Override
    public Object map(@Nullable Object obj) {
        // The argument must be a non-null LocationRoom, since its fields are read directly.
        LocationRoom locationRoom = (LocationRoom) obj;
        Location location = new Location();
        location.latitude = locationRoom.latitude;
        location.longitude = locationRoom.longitude;
        return location;
    }

}
