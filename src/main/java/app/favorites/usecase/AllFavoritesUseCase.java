/*
 * Supplies every stored favorite as one list by turning the repository's getAllFavorites stream
 * into a Single for the SingleUseCase base; execute adds nothing to the base call.
 */
package app.favorites.usecase;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Favorite;

public class AllFavoritesUseCase extends SingleUseCase<List<Favorite>> {

    public final FavoriteRepository repository;

    public AllFavoritesUseCase(@NonNull ThreadPoolExecutor threadPoolExecutor,
        @NonNull FavoriteRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    @Override
    public void execute(SingleSubscriber<List<Favorite>> subscriber) {
        super.execute(subscriber);
    }

    @Override public Single<List<Favorite>> createObservable() {
        // toSingle errors if the stream ends empty or emits more than one list.
        return repository.getAllFavorites().toSingle();
    }
}
