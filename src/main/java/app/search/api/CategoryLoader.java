/*
 * Use case that produces a list of categories on the given thread pool; only the executor is
 * handed to the UseCase base.
 */
package app.search.api;

import androidx.annotation.NonNull;

import app.location.LocationManager;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

import core.usecase.UseCase;

public class CategoryLoader extends UseCase<List<Category>> {

    public CategoryLoader(@NonNull ThreadPoolExecutor executor,
						  @NonNull LocationManager searchService,
						  @NonNull SearchComponent component) {
        super(executor);
    }

    @Override
    public Observable<List<Category>> buildUseCase() {
        throw new RuntimeException("Not implemented!");
    }
}
