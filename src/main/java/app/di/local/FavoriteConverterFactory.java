/*
 * Hands out a new FavoriteToCauseMapper on every get() call, needing nothing but a non-null module
 * reference.
 */
package app.di.local;

import d.a.a.j.c.d.q.mapper.FavoriteToCauseMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteConverterFactory implements Factory<FavoriteToCauseMapper> {
    public final AppModule module;

    public FavoriteConverterFactory(final AppModule module) {
        this.module = module;
    }

    @Override
    public FavoriteToCauseMapper get() {
        // Checked before construction, so a null module throws NullPointerException and no mapper
        // is created.
        if (module == null) {
            throw new NullPointerException();
        }
        FavoriteToCauseMapper mapper = new FavoriteToCauseMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
