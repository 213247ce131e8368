/*
 * Task that null-checks an executor and a repository and stores the repository. Its buildUseCase
 * throws Kotlin's UninitializedPropertyAccessException naming userId without calling the
 * repository, because the class has no field or method that takes a user id.
 */
package category.task;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import usecase.base.ThreadPoolUseCase;

public final class UserTopicsTask extends ThreadPoolUseCase<List<? extends String>> {

    public final CategoryRepository categoryRepository;

    @Override
    public Single<List<String>> buildUseCase() {
        // No user id is ever supplied, so this always fails as uninitialized
        Intrinsics.throwUninitializedPropertyAccessException("userId");
        throw null;
    }

    public UserTopicsTask(ThreadPoolExecutor executor,
                          CategoryRepository categoryRepository) {
        // The executor is passed to ThreadPoolUseCase before it is null-checked here.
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
