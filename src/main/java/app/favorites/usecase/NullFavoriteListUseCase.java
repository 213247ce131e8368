/*
 * Keeps an executor and repository for the Observable-based UseCase base, yet its createObservable
 * builds no stream and returns null.
 */
package app.favorites.usecase;

import androidx.annotation.NonNull;

import core.usecase.UseCase;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Favorite;

public class NullFavoriteListUseCase extends UseCase<List<Favorite>> {

    public final FavoriteRepository repository;

    public NullFavoriteListUseCase(@NonNull ThreadPoolExecutor threadPoolExecutor,
                                   @NonNull FavoriteRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    /**
     * Returns null on every call and never reads the repository field.
     */
    @Override public Observable createObservable() {
        return null;
    }


}
