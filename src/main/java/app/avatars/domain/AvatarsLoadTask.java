/*
 * A use case built on RxObservableUseCase that keeps an AvatarDataSource for loading avatar lists,
 * with its executor handed to the base class.
 */
package app.avatars.domain;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;

import app.core.usecase.RxObservableUseCase;

public class AvatarsLoadTask extends RxObservableUseCase<List<Avatar>> {

    public final AvatarDataSource dataSource;

    public AvatarsLoadTask(
            @NonNull ThreadPoolExecutor executor,
            @NonNull UserDataSource userRepository,
            @NonNull AvatarDataSource dataSource) {
        // The base class receives the executor before the data source is stored.
        super(executor);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<Avatar>> buildUseCase() {
        return null;
    }
}
