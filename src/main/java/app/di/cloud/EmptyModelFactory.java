/*
 * Each get() call returns a new FavoriteRequestMapper built with no arguments; the module is
 * consulted only to fail fast when it is null.
 */
package app.di.cloud;

import com.example.app.libraries.cloud.retrofit.favorite.mapper.FavoriteRequestMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyModelFactory implements Factory {

    public final AppModule module;

    public EmptyModelFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        FavoriteRequestMapper mapper = new FavoriteRequestMapper();
        // Returns the mapper unchanged, or throws NullPointerException with this message if it
        // were null.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
