/*
 * Hands out a fresh AvailabilityToAvailabilityRetrofitMapper on each get() call; it takes no
 * dependencies, and the module is only checked for null before the mapper is built.
 */
package app.di.cloud;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvailabilityToAvailabilityRetrofitMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailabilityToRetrofitMapperFactory implements Factory {

    public final AppModule module;

    public AvailabilityToRetrofitMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        AvailabilityToAvailabilityRetrofitMapper mapper = new AvailabilityToAvailabilityRetrofitMapper();
        // checkNotNull returns its argument unchanged, or throws a NullPointerException carrying
        // this message.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
