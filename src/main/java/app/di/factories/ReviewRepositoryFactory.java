/*
 * Wraps the ReviewRepository from its single provider in a new ReviewRepositoryImpl on each get()
 * call. The module is only checked for null, and only after the provider has been read.
 */
package app.di.factories;

import app.data.cloud.ReviewRepository;
import app.review.data.ReviewRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Implements Factory raw, so get() is typed Object and callers cast the result to
 * ReviewRepositoryImpl.
 */
@SuppressWarnings("rawtypes")
public final class ReviewRepositoryFactory implements Factory {
    public final ReviewModule module;
    public final Provider<ReviewRepository> storeProvider;

    public ReviewRepositoryFactory(ReviewModule module, Provider<ReviewRepository> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        ReviewRepository repository = storeProvider.get();
        // a missing module fails with a NullPointerException
        if (module == null) {
            throw null;
        }
        ReviewRepositoryImpl provided = new ReviewRepositoryImpl(repository);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
