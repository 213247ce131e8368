package app.di.local;

import app.avatar.mapper.AvailabilityEntityMapper;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Availability;
import app.avatar.entity.AvailabilityEntity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AvailabilityEntity-to-Availability mapper as a new AvailabilityEntityMapper.
 */
public final class AvailabilityConverterFactory implements Factory {
    public final AppModule module;

    public AvailabilityConverterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideAvailabilityConverter(module);
    }

    /**
     * The declared return type is ModelMapper<AvailabilityEntity, Availability>, so callers see only
     * the mapper interface, the same type AvailabilityMapperFactory takes as toModel. A null
     * instance throws NullPointerException.
     */
    public static ModelMapper<AvailabilityEntity, Availability> provideAvailabilityConverter(AppModule instance) {
        if (instance == null) {
            throw null;
        }
        AvailabilityEntityMapper mapper = new AvailabilityEntityMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
