/*
 * Supplies a new UserReviewsTask on each get() call. The ThreadPoolExecutor, UserRepository and
 * ReviewService come from three providers, read in that order, and are handed to the constructor
 * in the same order. The module is only tested for null.
 */
package app.di.factories;

import app.review.domain.ReviewService;
import app.review.domain.UserRepository;
import app.review.domain.UserReviewsTask;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.ThreadPoolExecutor;
import dagger.internal.Preconditions;

/**
 * Builds a UserReviewsTask from an executor, a UserRepository and a ReviewService. Because
 * Factory is raw, get() returns Object and callers must cast to the task.
 */
@SuppressWarnings("rawtypes")
public final class ReviewReportTaskFactory implements Factory {
    /**
     * Carries no data used by get(); a null value makes get() throw NullPointerException.
     */
    public final ReviewModule module;
    public final Provider<ThreadPoolExecutor> executor;
    public final Provider<UserRepository> storeProvider;
    public final Provider<ReviewService> apiClientProvider;

    public ReviewReportTaskFactory(ReviewModule module, Provider<ThreadPoolExecutor> executorProvider,
                                   Provider<UserRepository> storeProvider,
                                   Provider<ReviewService> apiClientProvider) {
        this.module = module;
        this.executor = executorProvider;
        this.storeProvider = storeProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public Object get() {
        // Reading the providers before the null check means their side effects happen even when
        // get() then throws.
        ThreadPoolExecutor threadPoolExecutor = executor.get();
        UserRepository userRepository = storeProvider.get();
        ReviewService dataSource = apiClientProvider.get();
        // a missing module fails with a NullPointerException
        if (module == null) {
            throw null;
        }
        UserReviewsTask provided = new UserReviewsTask(threadPoolExecutor, userRepository, dataSource);
        // new never produces null, so this check returns normally here.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
