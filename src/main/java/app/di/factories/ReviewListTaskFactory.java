package app.di.factories;

import app.review.domain.DeleteEntityReviewUseCase;
import app.review.domain.ReviewService;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.ThreadPoolExecutor;
import dagger.internal.Preconditions;

/**
 * Builds a DeleteEntityReviewUseCase from an executor and a ReviewService. Factory is
 * implemented raw, so get() returns Object and callers must cast.
 */
@SuppressWarnings("rawtypes")
public final class ReviewListTaskFactory implements Factory {
    public final ReviewModule module;
    public final Provider<ThreadPoolExecutor> executor;
    public final Provider<ReviewService> apiClientProvider;

    public ReviewListTaskFactory(ReviewModule module, Provider<ThreadPoolExecutor> executorProvider,
                                 Provider<ReviewService> apiClientProvider) {
        this.module = module;
        this.executor = executorProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public Object get() {
        // Both providers are resolved before the module check, so their get() runs even when
        // module is null.
        ThreadPoolExecutor threadPoolExecutor = executor.get();
        ReviewService dataSource = apiClientProvider.get();
        // a missing module fails with a NullPointerException
        if (module == null) {
            throw null;
        }
        // Builds a new instance on every call; nothing is cached here.
        DeleteEntityReviewUseCase provided = new DeleteEntityReviewUseCase(threadPoolExecutor, dataSource);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
