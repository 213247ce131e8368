/*
 * Reads the location settings status as a use case. fromCallable defers the provider call until
 * subscription, so each subscriber triggers a fresh getLocationSettingsStatus call and gets its
 * single result, or its exception as an error.
 */
package app.location.task;

import androidx.annotation.NonNull;

import core.usecase.UseCase;

import rx.Observable;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.LocationSettingsStatus;

public class SettingsStatusTask extends UseCase<LocationSettingsStatus> {

    public final LocationProvider provider;

    public SettingsStatusTask(@NonNull ThreadPoolExecutor executor, @NonNull LocationProvider provider) {
        super(executor);
        this.provider = provider;
    }

    @Override
    public Observable<LocationSettingsStatus> buildUseCase() {
        return Observable.fromCallable(provider::getLocationSettingsStatus);
    }
}
