/*
 * Builds the Retrofit address model sent to the server from a domain Address. It wraps the
 * coordinates in a location typed "Point" and sends the location mode as its code.
 */
package app.address.mapper;

import java.util.ArrayList;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.libraries.clouddao.retrofit.address.model.AddressRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.address.model.LocationRetrofit;

public class AddressEntityToRetrofit extends Mapper<Address, AddressRetrofit> {
    @Override
    public AddressRetrofit map(Address source) {
        AddressRetrofit entity = new AddressRetrofit();
        entity.setAddress1(source.formattedAddress);
        LocationRetrofit location = new LocationRetrofit();
        // Longitude is added before latitude, so index 0 is longitude and index 1 is latitude,
        // which is the order AddressRetrofitToEntity reads back.
        ArrayList<Double> coordinates = new ArrayList<>();
        coordinates.add(source.longitude);
        coordinates.add(source.latitude);
        location.setType("Point");
        location.setCoordinates(coordinates);
        entity.setLocation(location);
        entity.setType(source.geoType);
        // source.mode must be non-null, because reading code from a null mode throws
        // NullPointerException.
        entity.setLocationMode(source.mode.code);
        return entity;
    }
}
