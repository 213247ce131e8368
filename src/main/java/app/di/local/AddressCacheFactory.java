/*
 * Supplies a new AddressModelMapper on every get() call; the stored AppModule is only tested for
 * null, and a null module makes get() throw NullPointerException instead.
 */
package app.di.local;

import app.address.mapper.AddressModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressCacheFactory implements Factory {
    public final AppModule module;

    public AddressCacheFactory(AppModule appModule) {
        this.module = appModule;  }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            AddressModelMapper mapper = new AddressModelMapper();
            Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
            return mapper;
        }
        throw null;
    }
}
