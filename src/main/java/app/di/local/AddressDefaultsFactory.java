/*
 * Builds a new AddressEntityMapper on each get(); the AppModule serves only as a null guard, and
 * when it is null get() throws NullPointerException before any mapper is created.
 */
package app.di.local;

import app.address.mapper.AddressEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressDefaultsFactory implements Factory {
    public final AppModule module;

    public AddressDefaultsFactory(AppModule appModule) {
        this.module = appModule;  }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            AddressEntityMapper mapper = new AddressEntityMapper();
            Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
            return mapper;
        }
        throw null;
    }
}
