/*
 * Saves a favorite under a given entity and hands the saved favorite once to a single-value
 * subscriber; execute fills both fields, then starts the SingleUseCase base with the subscriber.
 */
package app.favorites.usecase;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Favorite;

public class SaveFavoriteWithEntityUseCase extends SingleUseCase<Favorite> {

    public final FavoriteRepository repository;
    /**
     * Both entity and favorite are public, so they can also be assigned directly instead of
     * through execute.
     */
    public Entity entity;
    public Favorite favorite;

    public SaveFavoriteWithEntityUseCase(@NonNull ThreadPoolExecutor threadPoolExecutor,
                                         @NonNull FavoriteRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    @Override public Single<Favorite> createObservable() {
        // createObservable must return a Single for SingleUseCase, so the repository's Observable goes
        // through toSingle() first; entity and favorite must both be set.
        return repository.saveFavoriteForEntity(entity, favorite).toSingle();
    }

    /**
     * Sets the fields before calling the base so createObservable sees this call's pair.
     */
    public void execute(Entity entity, Favorite favorite,
                        SingleSubscriber<Favorite> subscriber) {
        this.entity = entity;
        this.favorite = favorite;
        super.execute(subscriber);
    }
}
