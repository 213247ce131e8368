/*
 * get() takes the AddressDao and both mappers from their providers and passes them to
 * provideAddressRepository, which checks the module and wraps them in a new MappingRepository
 * returned as an EntityDao<Address>. Nothing is cached, so each get() calls every provider once
 * and yields a new repository.
 */
package app.di.local;

import app.data.dao.EntityDao;
import app.mapping.ModelMapper;
import app.data.repository.MappingRepository;
import app.address.dao.AddressDao;
import app.data.address.AddressEntity;
import mobi.dalmetix.app.domain.models.Address;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the address EntityDao as a MappingRepository over AddressDao.
 */
public final class AddressRepositoryFactory implements Factory {
    public final Provider<AddressDao> addressDaoProvider;
    /**
     * Entity-to-model direction; it becomes the second MappingRepository argument.
     */
    public final Provider<ModelMapper<AddressEntity, Address>> addressMapperProvider;
    /**
     * Model-to-entity direction, passed as the last MappingRepository argument.
     */
    public final Provider<ModelMapper<Address, AddressEntity>> addressReverseMapperProvider;
    public final AppModule module;

    public AddressRepositoryFactory(AppModule appModule, Provider<AddressDao> provider, Provider<ModelMapper<AddressEntity, Address>> provider2, Provider<ModelMapper<Address, AddressEntity>> provider3) {
        this.module = appModule;
        this.addressDaoProvider = provider;
        this.addressMapperProvider = provider2;
        this.addressReverseMapperProvider = provider3;
    }

    /**
     * Callable without a factory instance; a null module throws a NullPointerException before
     * anything is built.
     */
    public static EntityDao<Address> provideAddressRepository(AppModule appModule, AddressDao addressDao, ModelMapper<AddressEntity, Address> modelMapper, ModelMapper<Address, AddressEntity> modelMapper2) {
        if (appModule != null) {
            // The entity-to-model mapper goes first, the model-to-entity mapper second.
            MappingRepository repository = new MappingRepository(addressDao, modelMapper, modelMapper2);
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
            return (EntityDao) repository;
        }
        // throw null raises a NullPointerException, so a null module fails here only after the
        // caller has already built every argument.
        throw null;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        // Providers run in dao, mapper, reverse-mapper order; the reverse mapper is fetched inline
        // as the final argument, after the other two.
        AddressDao addressDao = this.addressDaoProvider.get();
        ModelMapper<AddressEntity, Address> modelMapper = this.addressMapperProvider.get();
        // Every provider is resolved before the module is checked.
        return provideAddressRepository(appModule, addressDao, modelMapper, this.addressReverseMapperProvider.get());
    }
}
