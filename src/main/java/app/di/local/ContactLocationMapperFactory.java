/*
 * Builds a PostModelToEntity from mappers that turn ContactInfo and Location models into their
 * Room entity types, taking both from their providers on each get() so every call returns a new
 * instance.
 */
package app.di.local;

import app.mapping.ModelMapper;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import post.convert.PostModelToEntity;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactLocationMapperFactory implements Factory {
    public final Provider<ModelMapper<Location, LocationRoom>> locationMapperProvider;
    public final Provider<ModelMapper<ContactInfo, ContactInfoRoom>> mapperProvider;
    public final AppModule module;

    public ContactLocationMapperFactory(AppModule appModule, Provider<ModelMapper<ContactInfo, ContactInfoRoom>> provider, Provider<ModelMapper<Location, LocationRoom>> provider2) {
        this.module = appModule;
        this.mapperProvider = provider;
        this.locationMapperProvider = provider2;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        ModelMapper<ContactInfo, ContactInfoRoom> modelMapper = this.mapperProvider.get();
        ModelMapper<Location, LocationRoom> modelMapper2 = this.locationMapperProvider.get();
        if (appModule != null) {
            // Unlike ContactLocationItemFactory, the contact mapper comes first here, in the same
            // order as this factory's constructor; both providers have already been queried before
            // the module null check.
            PostModelToEntity mapper = new PostModelToEntity(modelMapper, modelMapper2);
            Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
            return mapper;
        }
        throw null;
    }
}
