/*
 * Dagger factory that builds an AddressRepository, despite the interactor name, from an EntityDao
 * of Address entities and a Geocoder, both taken from injected providers.
 */
package mobi.dalmetix.app.features.addresspicker.di;

import app.data.dao.EntityDao;
import app.geocoding.Geocoder;
import mobi.dalmetix.app.features.addresspicker.repository.AddressRepository;

import mobi.dalmetix.app.domain.models.Address;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new AddressRepository from both providers. Nothing is cached.
 */
public final class AddressInteractorFactory implements Factory {
    public final ProvidersModule module;

    public final Provider<EntityDao<Address>> repositoryProvider;

    public final Provider<Geocoder> addressMapperProvider;

    /**
     * Providers are kept rather than resolved here, so the DAO and Geocoder are looked up at each
     * get() call, not when the factory is constructed.
     */
    public AddressInteractorFactory(ProvidersModule module, Provider<EntityDao<Address>> repositoryProvider, Provider<Geocoder> addressMapperProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.addressMapperProvider = addressMapperProvider;
    }

    @Override
    public Object get() {
        EntityDao<Address> repository = repositoryProvider.get();
        // This provider supplies the Geocoder, passed as the repository's second argument.
        Geocoder mapper = addressMapperProvider.get();
        AddressRepository addressRepository = new AddressRepository(repository, mapper);
        // Throws NullPointerException with this message if given null; a freshly constructed
        // object is never null, so the check always passes here.
        Preconditions.checkNotNull(addressRepository, "Cannot return null from a non-@Nullable @Provides method");
        return addressRepository;
    }
}
