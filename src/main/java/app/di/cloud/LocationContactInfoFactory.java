/*
 * Supplies a PostToRetrofitMapper built from a domain-to-Retrofit location mapper and a
 * domain-to-Retrofit contact-info mapper. Each get() resolves both providers, checks the module,
 * and constructs a new mapper. Nothing is cached, so each call gives a new object.
 */
package app.di.cloud;

import app.mapping.Mapper;
import app.post.mapper.PostToRetrofitMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import dagger.internal.Preconditions;

public final class LocationContactInfoFactory implements Factory<PostToRetrofitMapper> {
    public final AppModule module;
    public final Provider<Mapper<Location, LocationRetrofit>> locationMapperProvider;
    public final Provider<Mapper<ContactInfo, ContactInfoRetrofit>> contactInfoMapperProvider;

    public LocationContactInfoFactory(AppModule module, Provider<Mapper<Location, LocationRetrofit>> locationMapperProvider, Provider<Mapper<ContactInfo, ContactInfoRetrofit>> contactInfoMapperProvider) {
        this.module = module;
        this.locationMapperProvider = locationMapperProvider;
        this.contactInfoMapperProvider = contactInfoMapperProvider;
    }

    @Override
    public PostToRetrofitMapper get() {
        // Both providers are asked before the module check, so they are called even if get() then
        // throws.
        Mapper<Location, LocationRetrofit> locationMapper = locationMapperProvider.get();
        Mapper<ContactInfo, ContactInfoRetrofit> contactInfoMapper = contactInfoMapperProvider.get();
        // The module is only tested, never called; a null module throws a NullPointerException
        // with no message.
        if (module == null) {
            throw new NullPointerException();
        }
        // The location mapper goes first, then the contact-info mapper.
        PostToRetrofitMapper mapper = new PostToRetrofitMapper(locationMapper, contactInfoMapper);
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
