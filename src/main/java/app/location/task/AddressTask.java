/*
 * Finds the street address for the device's current location. The location stream built by a
 * LocationTask is subscribed on a scheduler backed by the executor. Each location is turned into a
 * Geocoder lookup, and only the first lookup's outcome is delivered.
 */
package app.location.task;

import androidx.annotation.NonNull;

import app.geocoding.Geocoder;
import core.usecase.UseCase;

import rx.Observable;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Address;

public class AddressTask extends UseCase<Address> {

    public final Geocoder geocoder;

    public final LocationTask locationTask;

    /**
     * Also kept here so buildUseCase can build its scheduler from it.
     */
    public final ThreadPoolExecutor executor;

    public AddressTask(@NonNull ThreadPoolExecutor executor,
                       @NonNull LocationTask locationTask,
                       @NonNull Geocoder geocoder) {
        super(executor);
        this.executor = executor;
        this.locationTask = locationTask;
        this.geocoder = geocoder;
    }

    @Override
    public Observable<Address> buildUseCase() {
        // first() lets one value through, which may be null, and then unsubscribes, so later
        // location updates are never geocoded. If the location stream completes with no location,
        // first() ends with a NoSuchElementException instead.
        return locationTask.buildUseCase()
                .subscribeOn(rx.schedulers.Schedulers.from(executor))
                .flatMap((mobi.dalmetix.app.domain.models.Location location) ->
                        Observable.fromCallable(() -> {
                            try {
                                // As in GeocodeTask, only the first result is used, no result
                                // gives null, and an IOException is passed on as the error of the
                                // stream.
                                List<Address> results = geocoder.getFromLocation(location);
                                if (results.isEmpty()) {
                                    return null;
                                }
                                return results.get(0);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }))
                .first();
    }
}
