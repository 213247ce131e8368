package app.di.factories;

import app.review.domain.CreateReview;
import app.review.domain.ReviewService;
import app.review.domain.UserRepository;
import dagger.internal.Preconditions;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Builds a new CreateReview on every get(); nothing is cached here, so each call yields a separate
 * use case with freshly fetched dependencies.
 */
public final class ReviewsUseCaseFactory implements u.b.b<CreateReview> {
    public final ReviewModule module;
    public final y.a.a<ThreadPoolExecutor> executorProvider;
    public final y.a.a<UserRepository> userRepositoryProvider;
    public final y.a.a<ReviewService> reviewRepositoryProvider;

    public ReviewsUseCaseFactory(ReviewModule module, y.a.a<ThreadPoolExecutor> executorProvider,
                                 y.a.a<UserRepository> userRepositoryProvider, y.a.a<ReviewService> reviewRepositoryProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.reviewRepositoryProvider = reviewRepositoryProvider;
    }

    @Override
    public CreateReview get() {
        ReviewModule module = this.module;
        // All three providers are queried before the module check, so their get() runs even when
        // module is null.
        ThreadPoolExecutor executor = executorProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        ReviewService reviewRepository = reviewRepositoryProvider.get();
        // the provider method is inlined; only the module reference is checked
        if (module == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        CreateReview useCase = new CreateReview(executor, userRepository, reviewRepository);
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
