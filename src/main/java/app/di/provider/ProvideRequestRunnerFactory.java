/*
 * Builds a TagSuggestionLoader, the type ProvideCategoryStoreFactory takes through its provider.
 * The three providers are stored at construction and queried only inside get(), so each call
 * constructs a fresh loader from whatever executor, LocationManager and LocationSearch they hand
 * back at that moment.
 */
package app.di.provider;

import app.location.LocationManager;
import app.search.api.LocationSearch;
import app.search.api.TagSuggestionLoader;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRequestRunnerFactory implements Factory {
    public final ProvidersModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<LocationManager> providerProvider;
    public final Provider<LocationSearch> configProvider;

    public ProvideRequestRunnerFactory(ProvidersModule module,
                                         Provider<ThreadPoolExecutor> executor,
                                         Provider<LocationManager> provider,
                                         Provider<LocationSearch> config) {
        this.module = module;
        this.executorProvider = executor;
        this.providerProvider = provider;
        this.configProvider = config;
    }

    @Override
    public Object get() {
        // Argument order is executor, then the LocationManager from providerProvider, then the
        // LocationSearch from configProvider.
        TagSuggestionLoader loader = new TagSuggestionLoader(
                this.executorProvider.get(),
                this.providerProvider.get(),
                this.configProvider.get());
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
