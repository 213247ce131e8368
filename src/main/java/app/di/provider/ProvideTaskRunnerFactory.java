/*
 * Builds a CategoryLoader, the type ProvideCategoryFactory draws from its provider. Each get()
 * call reads the executor, LocationManager and SearchComponent providers afresh and constructs a
 * new loader, so no instance is held between calls; the result passes through
 * Preconditions.checkNotNull before being returned as a plain Object.
 */
package app.di.provider;

import app.location.LocationManager;
import app.search.api.CategoryLoader;
import app.search.api.SearchComponent;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTaskRunnerFactory implements Factory {
    public final ProvidersModule module;
    /**
     * Supplies the ThreadPoolExecutor, passed first.
     */
    public final Provider<ThreadPoolExecutor> executorProvider;
    /**
     * Supplies the LocationManager argument.
     */
    public final Provider<LocationManager> providerProvider;
    /**
     * Supplies the SearchComponent argument, passed last.
     */
    public final Provider<SearchComponent> configProvider;

    public ProvideTaskRunnerFactory(ProvidersModule module,
                                    Provider<ThreadPoolExecutor> executor,
                                    Provider<LocationManager> provider,
                                    Provider<SearchComponent> config) {
        this.module = module;
        this.executorProvider = executor;
        this.providerProvider = provider;
        this.configProvider = config;
    }

    @Override
    public Object get() {
        // Arguments go executor, then LocationManager, then SearchComponent, matching the
        // loader's constructor order.
        CategoryLoader loader = new CategoryLoader(this.executorProvider.get(),
                this.providerProvider.get(),
                this.configProvider.get());
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
