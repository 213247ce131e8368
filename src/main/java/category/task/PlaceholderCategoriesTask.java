/*
 * Task that null-checks an executor and a repository and stores the repository. Its buildUseCase
 * throws a RuntimeException whose message points to executeSync, so it never builds a Single from
 * the repository.
 */
package category.task;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

import usecase.base.ThreadPoolUseCase;

public final class PlaceholderCategoriesTask extends ThreadPoolUseCase<List<? extends Category>> {

    public final CategoryRepository categoryRepository;

    @Override
    public Single<List<Category>> buildUseCase() {
        throw new RuntimeException("Please use executeSync!!");
    }

    public PlaceholderCategoriesTask(ThreadPoolExecutor executor, CategoryRepository categoryRepository) {
        // The executor is handed to the superclass first and null-checked afterwards.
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
