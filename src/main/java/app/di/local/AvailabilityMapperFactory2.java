/*
 * Hands out an AvailabilityModelMapper as the ModelMapper from Availability to AvailabilityEntity,
 * through either the static provideAvailabilityMapper or the Factory get method. Both paths build
 * a new mapper on each call and use the AppModule only as a non-null guard; no module state is
 * read.
 */
package app.di.local;

import app.avatar.entity.AvailabilityEntity;
import app.avatar.mapper.AvailabilityModelMapper;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Availability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailabilityMapperFactory2 implements Factory {
    public final AppModule module;

    public AvailabilityMapperFactory2(AppModule module) {
        this.module = module;
    }

    public static ModelMapper<Availability, AvailabilityEntity> provideAvailabilityMapper(AppModule instance) {
        if (instance != null) {
            AvailabilityModelMapper availabilityModelMapper = new AvailabilityModelMapper();
            Preconditions.checkNotNull(availabilityModelMapper, "Cannot return null from a non-@Nullable @Provides method");
            return availabilityModelMapper;
        }
        // throw null raises a NullPointerException, so a null module fails here instead of
        // yielding a mapper.
        throw null;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            AvailabilityModelMapper availabilityModelMapper = new AvailabilityModelMapper();
            Preconditions.checkNotNull(availabilityModelMapper, "Cannot return null from a non-@Nullable @Provides method");
            return availabilityModelMapper;
        }
        throw null;
    }
}
