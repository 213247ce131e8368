package d.a.a.h.a.di;

import d.a.a.h.a.domain.AddressSearchTask;
import d.a.a.h.a.domain.AllAddressesTask;
import d.a.a.h.a.domain.ReverseGeocodeTask;

import mobi.dalmetix.app.features.addresspicker.presentation.SelectAddressPresenterImpl;

/**
 * Builds a new SelectAddressPresenterImpl on every get(). Nothing is cached.
 */
public final class SelectAddressPresenterFactory implements u.b.b {
    public final ProvidersModule module;
    /**
     * Go by the types, not the field names: these are the reverse-geocode, all-addresses and
     * search tasks.
     */
    public final y.a.a<ReverseGeocodeTask> useCaseProvider;
    public final y.a.a<AllAddressesTask> mapperProvider;
    public final y.a.a<AddressSearchTask> repositoryProvider;

    public SelectAddressPresenterFactory(ProvidersModule module,
                                                               y.a.a<ReverseGeocodeTask> useCaseProvider,
                                                               y.a.a<AllAddressesTask> mapperProvider,
                                                               y.a.a<AddressSearchTask> repositoryProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.mapperProvider = mapperProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        ReverseGeocodeTask useCase = useCaseProvider.get();
        AllAddressesTask mapper = mapperProvider.get();
        AddressSearchTask repository = repositoryProvider.get();
        // Passed in the order reverse-geocode, all-addresses, search.
        SelectAddressPresenterImpl presenter = new SelectAddressPresenterImpl(useCase, mapper, repository);
        t.p.d.a.a.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
