/*
 * Builds a LocationRoom entity from a domain Location. It stores the model's geoType as
 * locationType alongside latitude and longitude.
 */
package app.data.convert;

import androidx.annotation.Nullable;

import app.data.entity.common.LocationRoom;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Location;

public class LocationModelToEntityMapper extends ModelMapper
{
    @Override
    public  Object map(@Nullable Object obj) {
        // The argument must be a non-null Location, since its fields are read without a check.
        Location location = (Location) obj;
        LocationRoom locationRoom = new LocationRoom();
        locationRoom.locationType = location.geoType;
        locationRoom.latitude = location.latitude;
        locationRoom.longitude = location.longitude;
        return locationRoom;
    }
}
