/*
 * Dagger factory that builds the address-picker presenter: on each get() it takes a
 * reverse-geocode task, an all-addresses task and a search task from its three providers and hands
 * them to SelectAddressPresenterImpl. AddressGatewayFactory builds a new AllAddressesTask on each
 * call, and ExecutorFactory does the same for AddressSearchTask. When those factories back the
 * providers, every presenter gets its own fresh task instances.
 */
package mobi.dalmetix.app.features.addresspicker.di;

import mobi.dalmetix.app.features.addresspicker.domain.AddressSearchTask;
import mobi.dalmetix.app.features.addresspicker.domain.AllAddressesTask;
import mobi.dalmetix.app.features.addresspicker.domain.ReverseGeocodeTask;

import mobi.dalmetix.app.features.addresspicker.presentation.SelectAddressPresenterImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new SelectAddressPresenterImpl on every get(). Nothing is cached.
 */
public final class SelectAddressPresenterFactory implements Factory {
    public final ProvidersModule module;
    /**
     * Go by the types, not the field names: these are the reverse-geocode, all-addresses and
     * search tasks.
     */
    public final Provider<ReverseGeocodeTask> useCaseProvider;
    public final Provider<AllAddressesTask> mapperProvider;
    public final Provider<AddressSearchTask> repositoryProvider;

    /**
     * The three task providers arrive in the same order that the presenter constructor takes the
     * tasks.
     */
    public SelectAddressPresenterFactory(ProvidersModule module,
                                                               Provider<ReverseGeocodeTask> useCaseProvider,
                                                               Provider<AllAddressesTask> mapperProvider,
                                                               Provider<AddressSearchTask> repositoryProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.mapperProvider = mapperProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Providers are resolved in declaration order, and an exception from any of them leaves
        // get() before the presenter is built.
        ReverseGeocodeTask useCase = useCaseProvider.get();
        AllAddressesTask mapper = mapperProvider.get();
        AddressSearchTask repository = repositoryProvider.get();
        // Passed in the order reverse-geocode, all-addresses, search.
        SelectAddressPresenterImpl presenter = new SelectAddressPresenterImpl(useCase, mapper, repository);
        // Throws NullPointerException with this message on null, which a constructor result can
        // never be.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
