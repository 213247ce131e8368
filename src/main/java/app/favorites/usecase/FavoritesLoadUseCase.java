/*
 * Loads favorites with the repository's loadFavorites call and delivers the list once to a
 * single-value subscriber through the SingleUseCase base, built with the given executor.
 */
package app.favorites.usecase;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Favorite;

public class FavoritesLoadUseCase extends SingleUseCase<List<Favorite>> {

    public final FavoriteRepository repository;

    public FavoritesLoadUseCase(@NonNull ThreadPoolExecutor threadPoolExecutor,
        @NonNull FavoriteRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    /**
     * Needs no input stored first, unlike the save and delete use cases, because loadFavorites
     * takes no arguments.
     */
    @Override public void execute(SingleSubscriber<List<Favorite>> subscriber) {
        super.execute(subscriber);
    }

    @Override public Single<List<Favorite>> createObservable() {
        // The repository's Observable goes through toSingle() to produce the Single SingleUseCase needs.
        return repository.loadFavorites().toSingle();
    }
}
