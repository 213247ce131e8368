/*
 * Builds an AvatarToFavoriteMapper through get() alone; with no provider fields, no other object
 * is resolved first.
 */
package app.di.local;

import d.a.a.j.c.d.q.mapper.AvatarToFavoriteMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new AvatarToFavoriteMapper on every call. Nothing is needed beyond a non-null module.
 */
public final class FavoriteEntityFactory implements Factory<AvatarToFavoriteMapper> {
    public final AppModule module;

    public FavoriteEntityFactory(final AppModule module) {
        this.module = module;
    }

    @Override
    public AvatarToFavoriteMapper get() {
        // The module is final, so this throws on every call if the constructor got null, and on
        // none otherwise.
        if (module == null) {
            throw new NullPointerException();
        }
        AvatarToFavoriteMapper mapper = new AvatarToFavoriteMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
