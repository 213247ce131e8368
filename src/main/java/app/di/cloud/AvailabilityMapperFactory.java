/*
 * Supplies an AvailabilityRetrofitToAvailabilityMapper, building a new one on each get(). The
 * module takes no part in building it and is only checked for null first, so a factory made with a
 * null module fails on every call.
 */
package app.di.cloud;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvailabilityRetrofitToAvailabilityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailabilityMapperFactory implements Factory {

    public final AppModule module;

    public AvailabilityMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        AvailabilityRetrofitToAvailabilityMapper mapper = new AvailabilityRetrofitToAvailabilityMapper();
        // The mapper comes straight from new, so this check passes and that same instance is
        // returned.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
