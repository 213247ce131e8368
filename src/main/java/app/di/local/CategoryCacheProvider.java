/*
 * Dagger factory whose get() returns a new EntryToCategoryMapper on every call, once it has
 * checked that the module is present.
 */
package app.di.local;

import app.search.mapper.EntryToCategoryMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryCacheProvider implements Factory {
    public final AppModule module;

    public CategoryCacheProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // throw null raises a NullPointerException when the module is absent.
        if (module == null) {
            throw null;
        }
        EntryToCategoryMapper mapper = new EntryToCategoryMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
