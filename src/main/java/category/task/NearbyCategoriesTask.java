/*
 * Task that null-checks an executor and a repository and stores the repository. Its buildUseCase
 * throws Kotlin's UninitializedPropertyAccessException naming location and never calls the
 * repository, because the class has no location field or subscribe method to set one.
 */
package category.task;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

import usecase.base.ThreadPoolUseCase;

public final class NearbyCategoriesTask extends ThreadPoolUseCase<List<? extends Category>> {

    public final CategoryRepository categoryRepository;

    @Override
    public Single<List<Category>> buildUseCase() {
        // No location is ever supplied, so this always fails as uninitialized
        Intrinsics.throwUninitializedPropertyAccessException("location");
        throw null;
    }

    public NearbyCategoriesTask(ThreadPoolExecutor executor, CategoryRepository categoryRepository) {
        // The executor reaches ThreadPoolUseCase before the null check that follows.
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (categoryRepository == null) {
            Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
            throw null;
        }
        this.categoryRepository = categoryRepository;
    }
}
