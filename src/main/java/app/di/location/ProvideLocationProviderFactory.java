/*
 * Dagger factory whose get() creates a new AddressToAddressMapper on every call. If the held
 * module is null, get() first raises NullPointerException through throw null.
 */
package app.di.location;

import app.location.mapper.AddressToAddressMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationProviderFactory implements Factory {
    public final LocationModule module;

    public ProvideLocationProviderFactory(LocationModule module) {
        this.module = module;
    }

    @Override
    public Object get()
    {
        if (module == null) {
            throw null;
        }
        AddressToAddressMapper mapper = new AddressToAddressMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }

}
