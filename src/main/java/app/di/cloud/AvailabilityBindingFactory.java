/*
 * Supplies a CauseToRetrofitMapper through a Dagger Factory. Each get() takes a
 * PhoneToRetrofitMapper and three domain-to-Retrofit mappers, for ContactInfo, Location and
 * Availability, from their providers. It then checks that the module is set and passes the four
 * values to the CauseToRetrofitMapper constructor. No instance is kept, so every call builds a new
 * mapper; whether its parts are shared depends on what the providers return.
 */
package app.di.cloud;

import app.cause.mapper.CauseToRetrofitMapper;
import app.mapping.Mapper;
import app.phone.mapper.PhoneToRetrofitMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvailabilityRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import dagger.internal.Preconditions;

public final class AvailabilityBindingFactory implements Factory<CauseToRetrofitMapper> {
    public final AppModule module;
    /**
     * Despite its name, this supplies a PhoneToRetrofitMapper, which becomes the first constructor
     * argument.
     */
    public final Provider<PhoneToRetrofitMapper> availabilityDaoProvider;
    public final Provider<Mapper<ContactInfo, ContactInfoRetrofit>> contactInfoMapperProvider;
    public final Provider<Mapper<Location, LocationRetrofit>> locationMapperProvider;
    public final Provider<Mapper<Availability, AvailabilityRetrofit>> availabilityMapperProvider;

    public AvailabilityBindingFactory(AppModule module, Provider<PhoneToRetrofitMapper> availabilityDaoProvider, Provider<Mapper<ContactInfo, ContactInfoRetrofit>> contactInfoMapperProvider, Provider<Mapper<Location, LocationRetrofit>> locationMapperProvider, Provider<Mapper<Availability, AvailabilityRetrofit>> availabilityMapperProvider) {
        this.module = module;
        this.availabilityDaoProvider = availabilityDaoProvider;
        this.contactInfoMapperProvider = contactInfoMapperProvider;
        this.locationMapperProvider = locationMapperProvider;
        this.availabilityMapperProvider = availabilityMapperProvider;
    }

    @Override
    public CauseToRetrofitMapper get() {
        // All four providers are asked before the module check, so with a null module their get()
        // calls still run before the exception is thrown.
        PhoneToRetrofitMapper availabilityDao = availabilityDaoProvider.get();
        Mapper<ContactInfo, ContactInfoRetrofit> contactInfoMapper = contactInfoMapperProvider.get();
        Mapper<Location, LocationRetrofit> locationMapper = locationMapperProvider.get();
        Mapper<Availability, AvailabilityRetrofit> availabilityMapper = availabilityMapperProvider.get();
        // The module takes part only in this check and is never called; a null module fails here
        // with a NullPointerException that carries no message.
        if (module == null) {
            throw new NullPointerException();
        }
        // Arguments go in this order: phone mapper, contact-info mapper, location mapper,
        // availability mapper.
        CauseToRetrofitMapper mapper = new CauseToRetrofitMapper(availabilityDao, contactInfoMapper, locationMapper, availabilityMapper);
        // checkNotNull throws a NullPointerException with this message when given null and
        // otherwise returns the value; the result of new is never null, so it passes here.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
