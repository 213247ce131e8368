package category.task;

import a0.t.d.i;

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

    public final UserRepository dbAccessManager;

    public final CategoryRepository categoryRepository;

    @Override
    public Observable<List<Category>> buildUseCase() {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * All three arguments are required; super gets the executor before the checks run.
     */
    public DbCategoriesTask(ThreadPoolExecutor executor,
                            UserRepository dbAccessManager,
                            CategoryRepository categoryRepository) {
        super(executor);
        if (executor == null) {
            i.a("executor");
            throw null;
        }
        if (dbAccessManager == null) {
            i.a("dbAccessManager");
            throw null;
        }
        if (categoryRepository == null) {
            i.a("categoryRepository");
            throw null;
        }
        this.dbAccessManager = dbAccessManager;
        this.categoryRepository = categoryRepository;
    }
}
