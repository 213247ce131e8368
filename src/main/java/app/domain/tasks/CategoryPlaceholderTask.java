/*
 * Binds a CategoryDataSource to a UseCase typed for category lists, handing the executor to the
 * base and keeping the source in a final field.
 */
package app.domain.tasks;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

import toolkit.arch.domain.interactor.base.UseCase;

public class CategoryPlaceholderTask extends UseCase<List<Category>> {

    public final CategoryDataSource dataSource;

    public CategoryPlaceholderTask(@NonNull ThreadPoolExecutor executor, @NonNull CategoryDataSource dataSource) {
        super(executor);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<Category>> buildObservable() {
        throw new RuntimeException("Not implemented!");
    }
}
