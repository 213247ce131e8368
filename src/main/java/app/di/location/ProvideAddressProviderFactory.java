/*
 * Dagger factory whose get() returns a fresh StatusToSettingsStatusMapper on every call. If the
 * factory was given a null module, throw null raises NullPointerException first.
 */
package app.di.location;

import app.location.mapper.StatusToSettingsStatusMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAddressProviderFactory implements Factory {
    public final LocationModule module;

    public ProvideAddressProviderFactory(LocationModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        StatusToSettingsStatusMapper mapper = new StatusToSettingsStatusMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }

}
