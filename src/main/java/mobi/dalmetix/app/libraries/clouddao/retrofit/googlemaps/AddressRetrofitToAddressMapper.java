/*
 * Turns a geocoding reply into the app's Address by copying the first result's formatted address
 * and coordinates; the reply's status is never read.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps.model.AddressRetrofit;

/** The first result of a geocode answer as an Address; an answer without results gives an empty one. */
public class AddressRetrofitToAddressMapper extends Mapper<AddressRetrofit, Address> {
    @Override
    public Address map(AddressRetrofit source) {
        Address address = new Address();
        // A null reply, a null results list or an empty list each returns the new Address with
        // nothing set. With two results, only results.get(0) is used.
        if (source != null && source.results != null && !source.results.isEmpty()) {
            AddressRetrofit.Result result = source.results.get(0);
            address.formattedAddress = result.formattedAddress;
            // When geometry or its location is missing, only formattedAddress is copied, and
            // latitude and longitude keep the Address defaults.
            if (result.geometry != null && result.geometry.location != null) {
                address.latitude = result.geometry.location.lat;
                address.longitude = result.geometry.location.lng;
            }
        }
        return address;
    }
}
