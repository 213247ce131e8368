/*
 * Builds a new LocationHistory from an Address, copying its coordinates and formatted address and
 * stamping the current time as the last update; a non-Address argument makes the cast throw, and a
 * null one fails at the first field read.
 */
package app.location.convert;

import androidx.annotation.Nullable;

import app.location.entity.LocationHistory;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Address;

public class ToEntityConverter extends ModelMapper {

    @Override
    public Object map(@Nullable Object source) {
        Address address = (Address) source;
        LocationHistory lh = new LocationHistory();
        lh.latitude = address.latitude;
        lh.longitude = address.longitude;
        lh.lastUpdateTimestamp = System.currentTimeMillis();
        lh.address = address.formattedAddress;
        return lh;
    }

}
