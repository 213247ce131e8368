/*
 * Saves one favorite and reports the saved result once to a single-value subscriber; execute
 * records the favorite in a field, then the base SingleUseCase runs with the subscriber.
 */
package app.favorites.usecase;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Favorite;

public class SaveFavoriteUseCase extends SingleUseCase<Favorite> {

    public final FavoriteRepository repository;
    /**
     * Holds only the latest favorite handed to execute; null before the first call.
     */
    public Favorite favorite;

    public SaveFavoriteUseCase(@NonNull ThreadPoolExecutor threadPoolExecutor,
                                @NonNull FavoriteRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    @Override public Single<Favorite> createObservable() {
        // The Observable is converted with toSingle() to the Single SingleUseCase expects.
        return repository.saveFavorite(favorite).toSingle();
    }

    public void execute(Favorite favorite, SingleSubscriber<Favorite> subscriber) {
        this.favorite = favorite;
        super.execute(subscriber);
    }
}
