/*
 * Task whose constructor null-checks an executor and a repository but keeps only the executor,
 * which it hands to ThreadPoolUseCase. Its buildUseCase throws a RuntimeException whose message
 * points to executeSync, so building a Single through this class never reaches a repository.
 */
package category.task;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

import usecase.base.ThreadPoolUseCase;

public final class CategorySyncTask extends ThreadPoolUseCase<List<? extends Category>> {

    @Override
    public Single<List<Category>> buildUseCase() {
        throw new RuntimeException("Please use executeSync!!");
    }

    public CategorySyncTask(ThreadPoolExecutor executor, CategoryRepository categoryRepository) {
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (categoryRepository == null) {
            Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
            throw null;
        }
    }
}
