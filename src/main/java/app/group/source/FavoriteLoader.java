/*
 * A use case over a FavoriteSource. The constructor hands the ThreadPoolExecutor to
 * RxObservableUseCase and keeps the source in a final field.
 */
package app.group.source;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Favorite;

import app.core.usecase.RxObservableUseCase;

public class FavoriteLoader extends RxObservableUseCase<List<Favorite>> {

    public final FavoriteSource source;

    public FavoriteLoader(
        @NonNull ThreadPoolExecutor executor,
        @NonNull FavoriteSource source
    ) {
        super(executor);
        this.source = source;
    }

    @Override public Observable<List<Favorite>> buildUseCase() {
        return null;
    }
}
