/*
 * Supplies an address repository to Dagger. get() pulls a Retrofit instance and an
 * AddressRetrofit-to-Address mapper from its providers and hands them, with the module, to
 * provideAddressMapper, which builds a new AddressRepository on each call. The module is only
 * checked for null and contributes nothing else to the result.
 */
package app.di.cloud;

import app.data.cloud.AddressListRepository;
import app.mapping.Mapper;
import com.example.app.libraries.cloud.retrofit.address.AddressRepository;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps.model.AddressRetrofit;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressMapperFactory implements Factory {

    public final AppModule module;
    public final Provider<Retrofit> serviceProvider;
    public final Provider<Mapper<AddressRetrofit, Address>> addressMapperProvider;

    public AddressMapperFactory(AppModule module, Provider<Retrofit> serviceProvider, Provider<Mapper<AddressRetrofit, Address>> addressMapperProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.addressMapperProvider = addressMapperProvider;
    }

    /**
     * Static, so the repository can be built without a factory instance; the result is typed as
     * AddressListRepository, so callers see only that type.
     */
    public static AddressListRepository provideAddressMapper(
            AppModule module, Retrofit api,
            Mapper<AddressRetrofit, Address> addressMapper
    ) {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        AddressRepository repository = new AddressRepository(api, addressMapper);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public Object get() {
        // Both providers are called while the arguments are evaluated, before provideAddressMapper
        // runs, so a provider failure surfaces before the module null check.
        return provideAddressMapper(
                module,
                serviceProvider.get(),
                addressMapperProvider.get()
        );
    }
}
