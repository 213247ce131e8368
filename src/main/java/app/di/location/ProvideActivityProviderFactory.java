/*
 * Dagger factory whose get() builds a new LocationToLocationMapper on every call. A null module
 * passed at construction makes get() throw NullPointerException through throw null.
 */
package app.di.location;

import app.location.mapper.LocationToLocationMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityProviderFactory implements Factory {
    public final LocationModule module;

    public ProvideActivityProviderFactory(LocationModule module) {
        this.module = module;
    }

    @Override
    public Object get()
    {
        if (module == null) {
            throw null;
        }
        LocationToLocationMapper mapper = new LocationToLocationMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }

}
