/*
 * Loads the top-level post categories by calling getPostCategories with a null entity, using the
 * executor passed to ThreadPoolUseCase. With CategoryRepositoryImpl, that null reaches its null
 * check on entity, which throws a NullPointerException. Unlike the other tasks, this class is not
 * final and has no null checks of its own.
 */
package category.task;

import androidx.annotation.NonNull;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

import usecase.base.ThreadPoolUseCase;

public class RootCategoriesTask extends ThreadPoolUseCase<List<Category>> {

    public final CategoryRepository categoryRepository;

    @Override
    public Single<List<Category>> buildUseCase() {
        return this.categoryRepository.getPostCategories((String) null);
    }

    public RootCategoriesTask(@NonNull ThreadPoolExecutor executor,
                              @NonNull CategoryRepository categoryRepository) {
        super(executor);
        this.categoryRepository = categoryRepository;
    }
}
