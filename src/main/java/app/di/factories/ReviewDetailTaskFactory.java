package app.di.factories;

import app.review.domain.DeleteReviewUseCase;
import app.review.domain.ReviewService;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.ThreadPoolExecutor;
import dagger.internal.Preconditions;

/**
 * Builds a DeleteReviewUseCase from an executor and a ReviewService. Factory is raw here, so
 * get() yields Object and callers must cast.
 */
@SuppressWarnings("rawtypes")
public final class ReviewDetailTaskFactory implements Factory {
    public final ReviewModule module;
    public final Provider<ThreadPoolExecutor> executor;
    public final Provider<ReviewService> apiClientProvider;

    public ReviewDetailTaskFactory(ReviewModule module, Provider<ThreadPoolExecutor> executorProvider,
                                   Provider<ReviewService> apiClientProvider) {
        this.module = module;
        this.executor = executorProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public Object get() {
        // Both providers run before the module check, even when module is null.
        ThreadPoolExecutor threadPoolExecutor = executor.get();
        ReviewService dataSource = apiClientProvider.get();
        // a missing module fails with a NullPointerException
        if (module == null) {
            throw null;
        }
        // Every call returns a new instance; none is cached.
        DeleteReviewUseCase provided = new DeleteReviewUseCase(threadPoolExecutor, dataSource);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
