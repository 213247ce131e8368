/*
 * Creates a new FavoriteToEventMapper on every get() call; the AppModule is kept only to be
 * null-checked, and a null module makes get() throw NullPointerException without building a
 * mapper.
 */
package app.di.local;

import d.a.a.j.c.d.q.mapper.FavoriteToEventMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyStateFactory implements Factory {
    public final AppModule module;

    public EmptyStateFactory(AppModule appModule) {
        this.module = appModule;  }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            FavoriteToEventMapper mapper = new FavoriteToEventMapper();
            Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
            return mapper;
        }
        throw null;
    }
}
