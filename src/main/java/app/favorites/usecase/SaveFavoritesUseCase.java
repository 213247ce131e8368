/*
 * Saves a list of favorites through the repository's saveFavorites and streams the result to a
 * Subscriber via the base UseCase; execute stores the list first so createObservable can use it.
 */
package app.favorites.usecase;

import androidx.annotation.NonNull;

import core.usecase.UseCase;

import rx.Subscriber;
import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Favorite;

public class SaveFavoritesUseCase extends UseCase<List<Favorite>> {

    public final FavoriteRepository repository;
    public List<Favorite> favorites;

    public SaveFavoritesUseCase(@NonNull ThreadPoolExecutor threadPoolExecutor,
                                @NonNull FavoriteRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    @Override public Observable<List<Favorite>> createObservable() {
        return repository.saveFavorites(favorites);
    }

    /**
     * Assigning favorites before super.execute is what gives createObservable this call's list.
     */
    public void execute(List<Favorite> favorites,
                        Subscriber<List<Favorite>> observer) {
        this.favorites = favorites;
        super.execute(observer);
    }
}
