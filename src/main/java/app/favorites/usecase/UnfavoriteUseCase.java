/*
 * Removes one favorite through the repository's removeFavorite and streams the result to a
 * Subscriber via the Observable-based UseCase base.
 */
package app.favorites.usecase;

import androidx.annotation.NonNull;

import core.usecase.UseCase;

import rx.Subscriber;
import rx.Observable;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Favorite;

public class UnfavoriteUseCase extends UseCase<Favorite> {

    public final FavoriteRepository repository;
    public Favorite favorite;

    public UnfavoriteUseCase(@NonNull ThreadPoolExecutor threadPoolExecutor,
                             @NonNull FavoriteRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    @Override public Observable<Favorite> createObservable() {
        return repository.removeFavorite(favorite);
    }

    /**
     * Stores the favorite before starting the base, so createObservable passes this call's
     * favorite rather than the previous one.
     */
    public void execute(Favorite favorite, Subscriber<Favorite> observer) {
        this.favorite = favorite;
        super.execute(observer);
    }
}
