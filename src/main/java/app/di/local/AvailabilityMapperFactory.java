/*
 * On each get() call this factory pulls the DAO and both mappers from their providers and passes
 * them to the static provideAvailabilityPair. That method builds a new repository and can also be
 * called directly with ready instances. The class implements the raw Factory type, so get()
 * returns Object and callers cast the result.
 */
package app.di.local;

import app.avatar.dao.AvailabilityDao;
import app.avatar.entity.AvailabilityEntity;
import app.data.repository.MappingRepository;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Availability;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Assembles the MappingRepository for Availability and AvailabilityEntity from the DAO and both
 * direction mappers.
 */
public final class AvailabilityMapperFactory implements Factory {
    /**
     * Only checked for null in provideAvailabilityPair; none of its members are read.
     */
    public final AppModule module;

    public final Provider<AvailabilityDao> availabilityDaoProvider;

    public final Provider<ModelMapper<Availability, AvailabilityEntity>> toEntityProvider;

    public final Provider<ModelMapper<AvailabilityEntity, Availability>> toModelProvider;

    public AvailabilityMapperFactory(AppModule module,
                                    Provider<AvailabilityDao> availabilityDaoProvider,
                                    Provider<ModelMapper<Availability, AvailabilityEntity>> toEntityProvider,
                                    Provider<ModelMapper<AvailabilityEntity, Availability>> toModelProvider) {
        this.module = module;
        this.availabilityDaoProvider = availabilityDaoProvider;
        this.toEntityProvider = toEntityProvider;
        this.toModelProvider = toModelProvider;
    }

    @Override
    public Object get() {
        // All three provider get() calls are evaluated as arguments before the static method runs,
        // so a null module fails only after every provider has been asked.
        return provideAvailabilityPair(module,
                availabilityDaoProvider.get(),
                toEntityProvider.get(),
                toModelProvider.get());
    }

    public static MappingRepository<Availability, AvailabilityEntity> provideAvailabilityPair(AppModule instance,
                                                                                      AvailabilityDao dao,
                                                                                      ModelMapper<Availability, AvailabilityEntity> toEntity,
                                                                                      ModelMapper<AvailabilityEntity, Availability> toModel) {
        // throw null raises a NullPointerException, so a missing module stops the build before any
        // repository exists.
        if (instance == null) {
            throw null;
        }
        // The mappers go in as DAO, entity-to-model, model-to-entity, which is the reverse of the
        // field order. Every MappingRepository factory here uses this argument order.
        MappingRepository<Availability, AvailabilityEntity> repository = new MappingRepository<>(
                dao, toModel, toEntity);
        // An object just built with new is never null, so this check passes on every call.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
