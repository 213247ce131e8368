/*
 * Task that keeps a UserRepository and a CategoryRepository after null-checking them along with
 * the executor. Its buildUseCase throws a RuntimeException with the message "Not implemented!", so
 * it never uses the stored repositories.
 */
package category.task;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import app.user.repository.UserRepository;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

import core.usecase.UseCase;

/**
 * Unlike the other tasks, this extends UseCase rather than ThreadPoolUseCase, and buildUseCase
 * returns an Observable instead of a Single.
 */
public final class DbCategoriesTask extends UseCase<List<Category>> {

    /**
     * Set once in the constructor after its null check. No method shown reads it.
     */
    public final UserRepository dbAccessManager;

    public final CategoryRepository categoryRepository;

    @Override
    public Observable<List<Category>> buildUseCase() {
        throw new RuntimeException("Not implemented!");
    }

    public DbCategoriesTask(ThreadPoolExecutor executor,
                            UserRepository dbAccessManager,
                            CategoryRepository categoryRepository) {
        // The executor is passed to UseCase before it is null-checked here.
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (dbAccessManager == null) {
            Intrinsics.checkNotNullParameter(dbAccessManager, "dbAccessManager");
            throw null;
        }
        if (categoryRepository == null) {
            Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
            throw null;
        }
        this.dbAccessManager = dbAccessManager;
        this.categoryRepository = categoryRepository;
    }
}
