/*
 * Creates a new EventToFavoriteMapper on each get() as long as the module is non-null. get()
 * returns Object because the raw Factory type is implemented.
 */
package app.di.local;

import d.a.a.j.c.d.q.mapper.EventToFavoriteMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteMapperFactory implements Factory {
    public final AppModule module;

    public FavoriteMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            EventToFavoriteMapper eventToFavoriteMapper = new EventToFavoriteMapper();
            Preconditions.checkNotNull(eventToFavoriteMapper, "Cannot return null from a non-@Nullable @Provides method");
            return eventToFavoriteMapper;
        }
        // Reached only when the module is null; throw null raises NullPointerException.
        throw null;
    }
}
