package mobi.dalmetix.app.features.addresspicker.di;

import mobi.dalmetix.app.features.addresspicker.domain.AddressDataSource;
import mobi.dalmetix.app.features.addresspicker.domain.AllAddressesTask;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that builds a new AllAddressesTask on every get() call, from the executor and the
 * address data source supplied by its two providers. Whether those are shared instances is decided
 * by the providers, not here. The module is kept as a field but not used in get().
 */
public final class AddressGatewayFactory implements Factory {
    public final ProvidersModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<AddressDataSource> dependencyProvider;

    public AddressGatewayFactory(ProvidersModule module,
                                                            Provider<ThreadPoolExecutor> executorProvider,
                                                            Provider<AddressDataSource> dependencyProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        ThreadPoolExecutor executor = executorProvider.get();
        AddressDataSource dependency = dependencyProvider.get();
        AllAddressesTask task = new AllAddressesTask(executor, dependency);
        Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
        // Returned as Object because Factory is implemented without a type argument.
        return task;
    }
}
