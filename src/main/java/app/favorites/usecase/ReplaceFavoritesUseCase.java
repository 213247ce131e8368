/*
 * Sends a list of favorites to the repository's deleteFavorites and streams the outcome to a
 * Subscriber via the base UseCase; execute stores the list before starting the base so
 * createObservable can read it.
 */
package app.favorites.usecase;

import androidx.annotation.NonNull;

import core.usecase.UseCase;

import rx.Subscriber;
import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Favorite;

public class ReplaceFavoritesUseCase extends UseCase<List<Favorite>> {

    public final FavoriteRepository repository;
    /**
     * Null until execute sets it, and passed to the repository unchecked.
     */
    public List<Favorite> favorites;

    public ReplaceFavoritesUseCase(@NonNull ThreadPoolExecutor threadPoolExecutor,
                                   @NonNull FavoriteRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    @Override public Observable<List<Favorite>> createObservable() {
        return repository.deleteFavorites(favorites);
    }

    public void execute(List<Favorite> favorites,
                        Subscriber<List<Favorite>> observer) {
        this.favorites = favorites;
        super.execute(observer);
    }
}
