/*
 * Supplies a CategorySearchDelegate: each get() call pulls a CategoryLoader from the stored
 * provider, wraps it in a new delegate, null-checks it and returns it as a plain Object.
 */
package app.di.provider;

import app.search.api.CategoryLoader;
import app.search.category.CategorySearchDelegate;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCategoryFactory implements Factory {
    public final ProvidersModule module;
    public final Provider<CategoryLoader> providerProvider;

    public ProvideCategoryFactory(ProvidersModule module, Provider<CategoryLoader> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    @Override
    public Object get() {
        // The loader is fetched here at call time, not in the constructor, so the provider is
        // resolved lazily.
        CategorySearchDelegate delegate = new CategorySearchDelegate(this.providerProvider.get());
        Preconditions.checkNotNull(delegate, "Cannot return null from a non-@Nullable @Provides method");
        return delegate;
    }
}
