/*
 * Runs a category lookup by id as a UseCase: executeById stores the id and then starts the base
 * execution, and buildObservable queries the data source with the stored id.
 */
package app.domain.tasks;

import androidx.annotation.NonNull;

import reactive.ActionObserver;
import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

import toolkit.arch.domain.interactor.base.UseCase;

public class CategoryByIdTask extends UseCase<List<Category>> {

    public int categoryId;
    public final CategoryDataSource dataSource;

    public CategoryByIdTask(@NonNull ThreadPoolExecutor executor, @NonNull CategoryDataSource dataSource) {
        super(executor);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<Category>> buildObservable() {
        return dataSource.getCategoriesById(categoryId);
    }

    public void executeById(int categoryId, ActionObserver<List<Category>> observer) {
        // Stored before execute because buildObservable reads this field, not a parameter.
        this.categoryId = categoryId;
        super.execute(observer);
    }
}
