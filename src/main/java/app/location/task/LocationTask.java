/*
 * Exposes the provider's location stream as a use case. buildUseCase returns observeLocation()
 * unchanged, so when values arrive and on which thread are up to the provider; AddressTask builds
 * on this stream.
 */
package app.location.task;

import androidx.annotation.NonNull;

import core.usecase.UseCase;

import rx.Observable;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Location;

public class LocationTask extends UseCase<Location> {

    public final LocationProvider provider;

    public LocationTask(@NonNull ThreadPoolExecutor executor, @NonNull LocationProvider provider) {
        super(executor);
        this.provider = provider;
    }

    @Override
    public Observable<Location> buildUseCase() {
        return provider.observeLocation();
    }
}
