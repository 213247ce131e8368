/*
 * Copies latitude, longitude and the address text from a LocationHistory row into a new Address;
 * the argument must be a LocationHistory, or the cast throws ClassCastException.
 */
package app.location.convert;

import app.location.entity.LocationHistory;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Address;

public class ToAddressConverter extends ModelMapper {

    @Override
    public Object map(Object locationHistory) {
        LocationHistory lh = (LocationHistory) locationHistory;
        Address address = new Address();
        address.latitude = lh.latitude;
        address.longitude = lh.longitude;
        address.formattedAddress = lh.address;
        return address;
    }

}
