/*
 * Supplies a dependency-injection factory whose get() builds a new AvatarToFavoriteMapper on every
 * call, with nothing cached between calls.
 */
package app.favorites.di;

import app.favorites.mapper.AvatarToFavoriteMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigFactory implements Factory {
    public final ProvidersModule module;

    public AppConfigFactory(ProvidersModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module makes throw null raise a NullPointerException before any mapper is built.
        if (module == null) {
            throw null;
        }
        AvatarToFavoriteMapper mapper = new AvatarToFavoriteMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
