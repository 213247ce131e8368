/*
 * Supplies a dependency-injection factory whose get() builds a new EventToFavoriteMapper on every
 * call; the stored module is only checked for null, never called.
 */
package app.favorites.di;

import app.favorites.mapper.EventToFavoriteMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppPreferencesFactory implements Factory {
    public final ProvidersModule module;

    public AppPreferencesFactory(ProvidersModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // With a null module, throw null raises a NullPointerException instead of returning a
        // mapper.
        if (module == null) {
            throw null;
        }
        EventToFavoriteMapper mapper = new EventToFavoriteMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
