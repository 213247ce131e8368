package app.location.task;

import androidx.annotation.NonNull;

import app.geocoding.Geocoder;
import core.usecase.UseCase;

import rx.Subscriber;
import rx.Observable;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Location;

/**
 * Geocodes the Location stored by executeFor, since the observable is built without arguments and
 * reads it from this field.
 */
public class GeocodeTask extends UseCase<Address> {

    public final Geocoder geocoder;

    public Location location;

    public GeocodeTask(@NonNull ThreadPoolExecutor executor, @NonNull Geocoder geocoder) {
        super(executor);
        this.geocoder = geocoder;
    }

    /**
     * The location must be stored before execute, so the observable built for this run uses it. A
     * later call replaces it.
     */
    public void executeFor(@NonNull Location location, @NonNull Subscriber<Address> subscriber) {
        this.location = location;
        super.execute(subscriber);
    }

    @Override
    public Observable<Address> buildUseCase() {
        // Captured now so a later executeFor call does not change this request
        Location location = this.location;
        return Observable.fromCallable(() -> {
            try {
                // Only the first geocoder result is used; no result gives null. An IOException is
                // passed on as the error of the stream.
                List<Address> results = geocoder.getFromLocation(location);
                if (results.isEmpty()) {
                    return null;
                }
                return results.get(0);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }
}
