/*
 * Wires the CynoDex conversion for Dagger. Three inputs are resolved in a fixed order (location
 * mapper, contact info mapper, MediaUtil) and passed by position to the
 * CynoDexRetrofitToCynoDexMapper constructor. The module takes part only through its null check.
 */
package app.di.cloud;

import app.core.client.domain.contract.media.MediaUtil;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CynoDexRetrofitToCynoDexMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new CynoDexRetrofitToCynoDexMapper on every get() call from the location
 * mapper, contact info mapper and MediaUtil providers. Nothing is kept between calls.
 */
public final class CynoDexMapperFactory implements Factory {

    /**
     * Held only for the null check in get(); no method on it is called.
     */
    public final AppModule module;
    public final Provider<Mapper<LocationRetrofit, Location>> locationMapperProvider;
    public final Provider<Mapper<ContactInfoRetrofit, ContactInfo>> contactInfoMapperProvider;
    /**
     * Supplies the MediaUtil passed as the mapper's third constructor argument.
     */
    public final Provider<MediaUtil> cacheProvider;

    public CynoDexMapperFactory(AppModule module, Provider<Mapper<LocationRetrofit, Location>> locationMapperProvider, Provider<Mapper<ContactInfoRetrofit, ContactInfo>> contactInfoMapperProvider, Provider<MediaUtil> cacheProvider) {
        this.module = module;
        this.locationMapperProvider = locationMapperProvider;
        this.contactInfoMapperProvider = contactInfoMapperProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // All three providers are called in field order before the module check, so each
        // dependency is resolved even if construction then fails on a null module.
        Mapper<LocationRetrofit, Location> locationMapper = locationMapperProvider.get();
        Mapper<ContactInfoRetrofit, ContactInfo> contactInfoMapper = contactInfoMapperProvider.get();
        MediaUtil cache = cacheProvider.get();
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        // Argument order follows the constructor: location mapper, contact info mapper, then
        // MediaUtil.
        CynoDexRetrofitToCynoDexMapper mapper = new CynoDexRetrofitToCynoDexMapper(locationMapper, contactInfoMapper, cache);
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
