/*
 * Assembles a PostEntityToModel from a contact-info mapper, a location mapper and a MediaUtil,
 * each drawn from its provider on every get(), so each call yields a new instance wired with
 * whatever those providers return.
 */
package app.di.local;

import app.core.client.domain.contract.media.MediaUtil;
import app.mapping.ModelMapper;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import post.convert.PostEntityToModel;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactLocationItemFactory implements Factory {
    public final Provider<MediaUtil> cacheProvider;
    public final Provider<ModelMapper<ContactInfoRoom, ContactInfo>> contactMapperProvider;
    public final Provider<ModelMapper<LocationRoom, Location>> locationMapperProvider;
    public final AppModule module;

    public ContactLocationItemFactory(AppModule appModule, Provider<ModelMapper<ContactInfoRoom, ContactInfo>> provider, Provider<ModelMapper<LocationRoom, Location>> provider2, Provider<MediaUtil> provider3) {
        this.module = appModule;
        this.contactMapperProvider = provider;
        this.locationMapperProvider = provider2;
        this.cacheProvider = provider3;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        ModelMapper<ContactInfoRoom, ContactInfo> modelMapper = this.contactMapperProvider.get();
        ModelMapper<LocationRoom, Location> modelMapper2 = this.locationMapperProvider.get();
        // All three providers are called before the module check, so their work happens even when
        // a null module then makes get() throw NullPointerException.
        MediaUtil cache = this.cacheProvider.get();
        if (appModule != null) {
            // The location mapper goes first and the contact mapper second, the reverse of this
            // factory's constructor order.
            PostEntityToModel mapper = new PostEntityToModel(modelMapper2, modelMapper, cache);
            Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
            return mapper;
        }
        throw null;
    }
}
