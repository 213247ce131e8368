/*
 * Turns a server address into a domain Address. It reads the coordinates in the order longitude,
 * then latitude, and resolves the location mode from its code.
 */
package app.address.mapper;

import java.util.List;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.address.model.AddressRetrofit;

public class AddressRetrofitToEntity extends Mapper<AddressRetrofit, Address> {
    @Override
    public Address map(AddressRetrofit source) {
        Address entity = new Address();
        entity.formattedAddress = source.getAddress1();
        // placeName has no separate source, so it repeats the first address line.
        entity.placeName = source.getAddress1();
        // A location holding at least two coordinates is required. A missing location throws
        // NullPointerException, and a shorter list throws IndexOutOfBoundsException.
        List<Double> coordinates = source.getLocation().getCoordinates();
        Double longitude = coordinates.get(0);
        Double latitude = coordinates.get(1);
        entity.longitude = longitude;
        entity.latitude = latitude;
        entity.mode = Location.LocationMode.fromCode(source.getLocationMode());
        return entity;
    }
}
