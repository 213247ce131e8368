/*
 * Each get() call creates a fresh LocationToLocationRetrofitMapper with no dependencies, so two
 * calls yield two distinct instances. The module only gates construction through its null check.
 */
package app.di.cloud;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationToLocationRetrofitMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationToLocationRetrofitMapperFactory implements Factory {

    public final AppModule module;

    public LocationToLocationRetrofitMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        LocationToLocationRetrofitMapper mapper = new LocationToLocationRetrofitMapper();
        // Passes the mapper through unchanged as the Object result.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
