/*
 * Wraps the LocationHistoryDao and two mappers between LocationHistory entities and Address models
 * in a new MappingRepository on every get(), pulling each dependency from its provider first.
 */
package app.di.local;

import app.mapping.ModelMapper;
import app.data.repository.MappingRepository;
import app.locationhistory.dao.LocationHistoryDao;
import app.location.entity.LocationHistory;
import mobi.dalmetix.app.domain.models.Address;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaceRepositoryFactory implements Factory {
    public final Provider<LocationHistoryDao> daoProvider;
    /**
     * Maps LocationHistory entities to Address models; this is the mapper passed first to
     * MappingRepository.
     */
    public final Provider<ModelMapper<LocationHistory, Address>> mapperProvider;
    public final AppModule module;
    /**
     * Maps Address models back to LocationHistory entities and is passed second.
     */
    public final Provider<ModelMapper<Address, LocationHistory>> reverseMapperProvider;

    public PlaceRepositoryFactory(AppModule appModule, Provider<LocationHistoryDao> provider, Provider<ModelMapper<LocationHistory, Address>> provider2, Provider<ModelMapper<Address, LocationHistory>> provider3) {
        this.module = appModule;
        this.daoProvider = provider;
        this.mapperProvider = provider2;
        this.reverseMapperProvider = provider3;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        LocationHistoryDao locationHistoryDao = this.daoProvider.get();
        ModelMapper modelMapper = this.mapperProvider.get();
        ModelMapper modelMapper2 = this.reverseMapperProvider.get();
        if (appModule != null) {
            // The raw ModelMapper locals lose their generic types, so only this argument order
            // keeps the entity-to-model mapper first; swapping them would still compile.
            MappingRepository repository = new MappingRepository<>(locationHistoryDao, modelMapper, modelMapper2);
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
            return repository;
        }
        throw null;
    }
}
