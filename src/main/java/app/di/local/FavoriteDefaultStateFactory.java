/*
 * Returns a freshly constructed FavoriteToAvatarMapper from each get(); the AppModule field is
 * read only for its null check, and a null module ends the call with a NullPointerException.
 */
package app.di.local;

import d.a.a.j.c.d.q.mapper.FavoriteToAvatarMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteDefaultStateFactory implements Factory {
    public final AppModule module;

    public FavoriteDefaultStateFactory(AppModule appModule) {
        this.module = appModule;  }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            FavoriteToAvatarMapper mapper = new FavoriteToAvatarMapper();
            Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
            return mapper;
        }
        throw null;
    }
}
