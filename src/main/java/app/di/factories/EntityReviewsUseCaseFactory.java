/*
 * Builds a new EditReviewTask on every get() call from the executor, user repository and review
 * service that the three Providers return at that moment. The ReviewModule is kept only so that a
 * null module can be rejected; none of its methods is called. The constructor stores the providers
 * untouched, so none of them runs until get().
 */
package app.di.factories;

import app.review.domain.EditReviewTask;
import app.review.domain.ReviewService;
import app.review.domain.UserRepository;
import dagger.internal.Preconditions;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class EntityReviewsUseCaseFactory implements Factory<EditReviewTask> {
    public final ReviewModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<ReviewService> reviewRepositoryProvider;

    /**
     * Only references are stored here, so a null provider fails later, when get() calls it.
     */
    public EntityReviewsUseCaseFactory(ReviewModule module, Provider<ThreadPoolExecutor> executorProvider,
                                       Provider<UserRepository> userRepositoryProvider, Provider<ReviewService> reviewRepositoryProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.reviewRepositoryProvider = reviewRepositoryProvider;
    }

    @Override
    public EditReviewTask get() {
        ReviewModule module = this.module;
        // All three providers are resolved before the module check, so their get() calls run even
        // when the module is null.
        ThreadPoolExecutor executor = executorProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        ReviewService reviewRepository = reviewRepositoryProvider.get();
        // the provider method is inlined; only the module reference is checked
        if (module == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        EditReviewTask useCase = new EditReviewTask(executor, userRepository, reviewRepository);
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
