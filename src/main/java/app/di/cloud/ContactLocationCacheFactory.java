/*
 * Supplies a PostRetrofitMapper built from a Retrofit-to-domain location mapper, a
 * Retrofit-to-domain contact-info mapper and a MediaUtil. Each get() resolves the three providers,
 * then checks the module, then constructs the mapper. The result is not kept, so repeated calls
 * give distinct objects.
 */
package app.di.cloud;

import app.core.client.domain.contract.media.MediaUtil;
import app.mapping.Mapper;
import app.post.mapper.PostRetrofitMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import dagger.internal.Preconditions;

public final class ContactLocationCacheFactory implements Factory<PostRetrofitMapper> {
    public final AppModule module;
    public final Provider<Mapper<LocationRetrofit, Location>> locationMapperProvider;
    public final Provider<Mapper<ContactInfoRetrofit, ContactInfo>> contactInfoMapperProvider;
    /**
     * Supplies the MediaUtil given to the mapper as its third argument, whatever the field name
     * suggests.
     */
    public final Provider<MediaUtil> cacheProvider;

    public ContactLocationCacheFactory(AppModule module, Provider<Mapper<LocationRetrofit, Location>> locationMapperProvider, Provider<Mapper<ContactInfoRetrofit, ContactInfo>> contactInfoMapperProvider, Provider<MediaUtil> cacheProvider) {
        this.module = module;
        this.locationMapperProvider = locationMapperProvider;
        this.contactInfoMapperProvider = contactInfoMapperProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public PostRetrofitMapper get() {
        // Providers are asked before the module check, so their work is done even when a null
        // module then makes get() throw.
        Mapper<LocationRetrofit, Location> locationMapper = locationMapperProvider.get();
        Mapper<ContactInfoRetrofit, ContactInfo> contactInfoMapper = contactInfoMapperProvider.get();
        MediaUtil cache = cacheProvider.get();
        // The module is never used beyond this test; null throws a NullPointerException without a
        // message.
        if (module == null) {
            throw new NullPointerException();
        }
        // Location mapper comes first here, then contact-info, then MediaUtil.
        PostRetrofitMapper mapper = new PostRetrofitMapper(locationMapper, contactInfoMapper, cache);
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
