/*
 * Runs category searches as a UseCase in one of two modes chosen by the stored fields. The execute
 * helpers set the fields and start execution. buildObservable picks the query lookup when
 * categoryId is set, and otherwise the event lookup with filters.
 */
package app.domain.tasks;

import androidx.annotation.NonNull;

import reactive.ActionObserver;
import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

import toolkit.arch.domain.interactor.base.UseCase;

public class CategorySearchTask extends UseCase<List<Category>> {


    public final CategoryDataSource dataSource;
    public String categoryId;
    public HashMap<String, String[]> filters;
    public String eventId;

    public CategorySearchTask(@NonNull ThreadPoolExecutor executor, @NonNull CategoryDataSource dataSource) {
        super(executor);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<Category>> buildObservable() {
        // A non-null categoryId selects query mode, where it is passed as the query string.
        if (categoryId != null) {
            return dataSource.getAllCategories(categoryId);
        } else {
            return dataSource.getCategoriesForEvent(eventId, filters);
        }
    }

    public void executeForEvent(@NonNull String eventId, @NonNull HashMap<String, String[]> filters, @NonNull ActionObserver<List<Category>> observer) {
        this.eventId = eventId;
        // Cleared so that a categoryId left from an earlier executeByQuery on this instance cannot
        // override event mode.
        this.categoryId = null;
        this.filters = filters;
        super.execute(observer);
    }

    public void executeByQuery(@NonNull String categoryId, @NonNull HashMap<String, String[]> filters, @NonNull ActionObserver<List<Category>> observer) {
        this.categoryId = categoryId;
        this.filters = filters;
        super.execute(observer);
    }

}
