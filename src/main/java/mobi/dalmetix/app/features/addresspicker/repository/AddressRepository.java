/*
 * Answers address lookups: the full list comes straight from the entity DAO, while location and
 * text searches go to the geocoder.
 */
package mobi.dalmetix.app.features.addresspicker.repository;

import androidx.annotation.NonNull;

import app.data.dao.EntityDao;
import app.geocoding.Geocoder;
import mobi.dalmetix.app.features.addresspicker.domain.AddressDataSource;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Location;

public class AddressRepository implements AddressDataSource {

    public final EntityDao<Address> source;
    public final Geocoder geocoder;

    public AddressRepository(@NonNull  EntityDao<Address> source, @NonNull  Geocoder geocoder) {
        this.source = source;
        this.geocoder = geocoder;
    }

    @Override
    public Observable<List<Address>> getAllAddresses() {
        // Returns the DAO's observable unchanged, so the DAO alone decides when it emits and on
        // which thread.
        return source.getAll();
    }

    @Override
    public Observable<List<Address>> findAddresses(Location location) {
        // fromCallable waits to call the geocoder until subscription and turns anything it throws
        // into an onError signal.
        return Observable
                .fromCallable(() -> {
                    return geocoder.getFromLocation(location);
                });
    }

    @Override
    public Observable<List<Address>> searchAddresses(String query) {
        return Observable
                .fromCallable(() -> {
                    return geocoder.getFromLocationName(query, 1);
                });
    }
}
