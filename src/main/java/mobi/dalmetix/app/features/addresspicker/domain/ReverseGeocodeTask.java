/*
 * Turns location updates into addresses: each location the location manager emits goes to the
 * geocoder, and the first address found is emitted. When the geocoder finds nothing, a new Address
 * with just that location's latitude and longitude is emitted instead. buildUseCase() builds the
 * stream and subscribes to the location stream on a scheduler made from the same executor given to
 * the superclass.
 */
package mobi.dalmetix.app.features.addresspicker.domain;

import androidx.annotation.NonNull;

import app.geocoding.Geocoder;
import app.location.LocationManager;

import rx.Observable;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Address;

import app.core.usecase.RxObservableUseCase;

public class ReverseGeocodeTask extends RxObservableUseCase<Address> {

    public final Geocoder geocoder;
    public final LocationManager locationSource;
    /**
     * Kept in its own field because buildUseCase() needs the executor, not just the superclass.
     */
    public final ThreadPoolExecutor executor;

    public ReverseGeocodeTask(@NonNull ThreadPoolExecutor executor,
                              @NonNull LocationManager locationSource,
                              @NonNull Geocoder geocoder) {
        super(executor);
        this.executor = executor;
        this.locationSource = locationSource;
        this.geocoder = geocoder;
    }

    @Override
    public Observable<Address> buildUseCase() {
        // One Address is emitted for each location update, so the result keeps emitting for as
        // long as the location stream does.
        return locationSource.observeLocation()
                .subscribeOn(rx.schedulers.Schedulers.from(executor))
                .flatMap(loc -> {
                    return Observable
                            .fromCallable(() -> {
                                try {
                                    // never runs; keeps the IOException catch below legal
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    java.util.List<Address> found = geocoder.getFromLocation(loc);
                                    // An empty list is a normal answer, not an error; only an
                                    // IOException makes the stream fail.
                                    if (found.isEmpty()) {
                                        // No address known here: the location itself, unnamed.
                                        Address here = new Address();
                                        here.longitude = loc.longitude;
                                        here.latitude = loc.latitude;
                                        return here;
                                    }
                                    // With several matches, only the first is used and the rest
                                    // are dropped.
                                    return found.get(0);
                                } catch (IOException e) {
                                    // Geocoder failures are printed and passed on as an error.
                                    e.printStackTrace();
                                    throw new RuntimeException(e);
                                }
                            });
                });
    }
}
