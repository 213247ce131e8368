package category.task;

import a0.t.d.i;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

import usecase.base.ThreadPoolUseCase;

/**
 * Holds only the repository. buildUseCase always throws, and its message names executeSync.
 */
public final class PlaceholderCategoriesTask extends ThreadPoolUseCase<List<? extends Category>> {

    public final CategoryRepository categoryRepository;

    @Override
    public Single<List<Category>> buildUseCase() {
        throw new RuntimeException("Please use executeSync!!");
    }

    /**
     * Both arguments are required; super receives the executor before the checks run.
     */
    public PlaceholderCategoriesTask(ThreadPoolExecutor executor, CategoryRepository categoryRepository) {
        super(executor);
        if (executor == null) {
            i.a("executor");
            throw null;
        }
        if (categoryRepository == null) {
            i.a("categoryRepository");
            throw null;
        }
        this.categoryRepository = categoryRepository;
    }
}
