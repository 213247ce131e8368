/*
 * A SingleUseCase for favorite lists that offers no Single at all: building its stream always
 * fails, and the repository it holds is not read here.
 */
package app.favorites.usecase;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Favorite;

public class UnsupportedFavoritesUseCase extends SingleUseCase<List<Favorite>> {

    public final FavoriteRepository repository;

    public UnsupportedFavoritesUseCase(@NonNull ThreadPoolExecutor threadPoolExecutor,
                                       @NonNull FavoriteRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    @Override public Single<List<Favorite>> createObservable() {
        // Throws on every call with a message naming the method to use instead.
        throw new RuntimeException("Use excuteForLiveData");
    }
}
