/*
 * Returns a new LocationRetrofitToLocationMapper, built with no arguments, on each get() call; the
 * module is only checked for null and supplies nothing to the mapper.
 */
package app.di.cloud;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofitToLocationMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationRetrofitToLocationMapperFactory implements Factory {

    public final AppModule module;

    public LocationRetrofitToLocationMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        LocationRetrofitToLocationMapper mapper = new LocationRetrofitToLocationMapper();
        // checkNotNull hands back the same mapper reference, which becomes get()'s Object result.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
