/*
 * Supplies a new GetEntityReviewUseCase on each get() call, built from the ThreadPoolExecutor and
 * the ReviewService that its two providers return. The module is stored only so get() can refuse a
 * null one; it plays no part in building the result.
 */
package app.di.factories;

import app.review.domain.GetEntityReviewUseCase;
import app.review.domain.ReviewService;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.ThreadPoolExecutor;
import dagger.internal.Preconditions;

/**
 * Builds a GetEntityReviewUseCase from an executor and a ReviewService. Because Factory is raw,
 * get() returns Object and callers must cast.
 */
@SuppressWarnings("rawtypes")
public final class ReviewDeleteTaskFactory implements Factory {
    public final ReviewModule module;
    public final Provider<ThreadPoolExecutor> executor;
    public final Provider<ReviewService> apiClientProvider;

    public ReviewDeleteTaskFactory(ReviewModule module, Provider<ThreadPoolExecutor> executorProvider,
                                   Provider<ReviewService> apiClientProvider) {
        this.module = module;
        this.executor = executorProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried before the module check, so with a null module their get()
        // calls still run before the exception.
        ThreadPoolExecutor threadPoolExecutor = executor.get();
        ReviewService dataSource = apiClientProvider.get();
        // a missing module fails with a NullPointerException
        if (module == null) {
            throw null;
        }
        GetEntityReviewUseCase provided = new GetEntityReviewUseCase(threadPoolExecutor, dataSource);
        // A value made by new is never null, so this check returns normally here.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
