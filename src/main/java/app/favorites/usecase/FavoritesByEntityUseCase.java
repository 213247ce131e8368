/*
 * Fetches the favorites for one entity from the repository and delivers them as a single list
 * through the SingleUseCase base.
 */
package app.favorites.usecase;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Favorite;

public class FavoritesByEntityUseCase extends SingleUseCase<List<Favorite>> {

    public final FavoriteRepository repository;
    /**
     * No execute overload sets this, so callers assign it first; createObservable passes it on
     * unchecked, null included.
     */
    public       Entity             entity;

    public FavoritesByEntityUseCase(@NonNull ThreadPoolExecutor threadPoolExecutor,
                                        @NonNull FavoriteRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    @Override public Single<List<Favorite>> createObservable() {
        return repository.getFavoritesForEntity(entity).toSingle();
    }
}
