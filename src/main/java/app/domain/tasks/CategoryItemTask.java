/*
 * Binds a CategoryDataSource to a UseCase producing a single Category; the constructor hands the
 * executor to the base and keeps the source in a final field for building the stream.
 */
package app.domain.tasks;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

import toolkit.arch.domain.interactor.base.UseCase;

public class CategoryItemTask extends UseCase<Category> {

    public final CategoryDataSource dataSource;

    public CategoryItemTask(@NonNull ThreadPoolExecutor executor, @NonNull CategoryDataSource dataSource) {
        super(executor);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<Category> buildObservable() {
        return null;
    }
}
