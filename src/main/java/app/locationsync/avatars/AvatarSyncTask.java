/*
 * Fetches avatars from the given source inside an Observable run on the executor passed to the
 * base use case.
 */
package app.locationsync.avatars;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Location;

import app.core.usecase.RxObservableUseCase;

public class AvatarSyncTask extends RxObservableUseCase<Void> {
    public final AvatarSource avatarSource;

    public AvatarSyncTask(@NonNull ThreadPoolExecutor executor, @NonNull AvatarSource avatarSource) {
        super(executor);
        this.avatarSource = avatarSource;
    }

    @Override
    public Observable<Void> buildUseCase() {
        // fromCallable defers the body, so fetchAvatars runs once per subscription rather than
        // when buildUseCase is called, and anything thrown reaches subscribers as an error.
        return Observable.fromCallable(() -> {
            avatarSource.fetchAvatars();
            Location.LocationMode mode = Location.LocationMode.LOCATION_MODE_LIVE;
            // Always fails with a NullPointerException
            throw null;
        });
    }
}
