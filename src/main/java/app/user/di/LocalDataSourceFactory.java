/*
 * Dagger-style factory that produces an AvatarQuery as an AvatarRepositoryImpl built from an
 * AvatarStore and an AvatarRepository. On each call, get asks the cache provider first, then the
 * db provider, and passes both to the static provide method. That method needs a non-null module
 * and returns a new instance each time.
 */
package app.user.di;

import app.avatar.query.AvatarQuery;
import app.data.dao.AvatarStore;
import app.data.repository.AvatarRepositoryImpl;
import app.data.cloud.AvatarRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataSourceFactory implements Factory {

    public final UserModule module;
    public final Provider<AvatarStore> cacheProvider;
    public final Provider<AvatarRepository> dbProvider;

    public LocalDataSourceFactory(UserModule module, Provider<AvatarStore> cacheProvider, Provider<AvatarRepository> dbProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.dbProvider = dbProvider;
    }

    public static AvatarQuery provideLocalDataSource(UserModule module, AvatarStore cache, AvatarRepository db) {
        if (module == null) {
            throw new NullPointerException();
        }
        AvatarQuery instance = new AvatarRepositoryImpl(cache, db);
        // Keeps the non-null contract of the provide method: a null instance would throw with this
        // message.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override public AvatarQuery get() {
        return provideLocalDataSource(module, cacheProvider.get(), dbProvider.get());
    }
}
