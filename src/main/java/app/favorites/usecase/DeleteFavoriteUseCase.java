/*
 * Deletes one favorite through the repository: execute stores it in a field, then passes the
 * subscriber to the base UseCase, and createObservable reads that field to build the delete
 * stream.
 */
package app.favorites.usecase;

import androidx.annotation.NonNull;

import core.usecase.UseCase;

import rx.Subscriber;
import rx.Observable;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Favorite;

/**
 * Uses the Observable-based UseCase, so the observer is a Subscriber rather than a single-value subscriber.
 */
public class DeleteFavoriteUseCase extends UseCase<Favorite> {

    public final FavoriteRepository repository;
    /**
     * Left null until execute sets it; one instance holds only the latest favorite passed in.
     */
    public Favorite favorite;

    public DeleteFavoriteUseCase(@NonNull ThreadPoolExecutor threadPoolExecutor,
                                 @NonNull FavoriteRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    @Override public Observable<Favorite> createObservable() {
        return repository.deleteFavorite(favorite);
    }

    public void execute(Favorite favorite, Subscriber<Favorite> observer) {
        this.favorite = favorite;
        super.execute(observer);
    }
}
