/*
 * Declares three address lookups, each delivering a list of Address values through an RxJava
 * Observable: every stored address, a text query, or a location.
 */
package mobi.dalmetix.app.features.addresspicker.domain;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Location;

public interface AddressDataSource {
    Observable<List<Address>> getAllAddresses();

    Observable<List<Address>> searchAddresses(String query);

    Observable<List<Address>> findAddresses(Location location);
}
