/*
 * Supplies a CauseFromRetrofitMapper, the Retrofit-to-domain counterpart of the binding above,
 * through a Dagger Factory. Each get() takes a PhoneRetrofitMapper, three Retrofit-to-domain
 * mappers (ContactInfo, Location, Availability) and a MediaUtil from five providers. It then
 * checks the module and passes all five values, in that order, to one constructor call. Nothing is
 * cached here, so each call yields a fresh mapper object.
 */
package app.di.cloud;

import app.cause.mapper.CauseFromRetrofitMapper;
import app.core.client.domain.contract.media.MediaUtil;
import app.mapping.Mapper;
import app.phone.mapper.PhoneRetrofitMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvailabilityRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import dagger.internal.Preconditions;

public final class AvailabilityContactFactory implements Factory<CauseFromRetrofitMapper> {
    public final AppModule module;
    /**
     * Supplies a PhoneRetrofitMapper, not a DAO, whatever the field name says; it is the first
     * constructor argument.
     */
    public final Provider<PhoneRetrofitMapper> contactDaoProvider;
    public final Provider<Mapper<ContactInfoRetrofit, ContactInfo>> contactInfoMapperProvider;
    public final Provider<Mapper<LocationRetrofit, Location>> locationMapperProvider;
    public final Provider<Mapper<AvailabilityRetrofit, Availability>> availabilityMapperProvider;
    /**
     * Supplies a MediaUtil, handed to the mapper as its last argument.
     */
    public final Provider<MediaUtil> cacheProvider;

    public AvailabilityContactFactory(AppModule module, Provider<PhoneRetrofitMapper> contactDaoProvider, Provider<Mapper<ContactInfoRetrofit, ContactInfo>> contactInfoMapperProvider, Provider<Mapper<LocationRetrofit, Location>> locationMapperProvider, Provider<Mapper<AvailabilityRetrofit, Availability>> availabilityMapperProvider, Provider<MediaUtil> cacheProvider) {
        this.module = module;
        this.contactDaoProvider = contactDaoProvider;
        this.contactInfoMapperProvider = contactInfoMapperProvider;
        this.locationMapperProvider = locationMapperProvider;
        this.availabilityMapperProvider = availabilityMapperProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public CauseFromRetrofitMapper get() {
        // All five provider calls happen before the module check, so they run even when the module
        // is null and the call then fails.
        PhoneRetrofitMapper contactDao = contactDaoProvider.get();
        Mapper<ContactInfoRetrofit, ContactInfo> contactInfoMapper = contactInfoMapperProvider.get();
        Mapper<LocationRetrofit, Location> locationMapper = locationMapperProvider.get();
        Mapper<AvailabilityRetrofit, Availability> availabilityMapper = availabilityMapperProvider.get();
        MediaUtil cache = cacheProvider.get();
        // The module is never called, only tested; null gives a NullPointerException with no
        // message.
        if (module == null) {
            throw new NullPointerException();
        }
        // The constructor receives the values in provider order: phone mapper, contact-info,
        // location, availability, MediaUtil.
        CauseFromRetrofitMapper mapper = new CauseFromRetrofitMapper(contactDao, contactInfoMapper, locationMapper, availabilityMapper, cache);
        // Throws a NullPointerException with this message on null, which a freshly constructed
        // object cannot be.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
