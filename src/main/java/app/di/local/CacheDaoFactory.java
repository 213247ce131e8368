/*
 * Returns the AvatarCategoryDao exposed by the AppDatabase from the injected provider, using the
 * AppModule only as a null guard.
 */
package app.di.local;

import app.category.dao.AvatarCategoryDao;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheDaoFactory implements Factory {
    public final Provider<AppDatabase> databaseProvider;
    public final AppModule module;

    public CacheDaoFactory(AppModule appModule, Provider<AppDatabase> provider) {
        this.module = appModule;
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        // The database is fetched before the module check, so the provider runs even on the path
        // where a null module ends in NullPointerException.
        AppDatabase appDatabase = this.databaseProvider.get();
        if (appModule != null) {
            AvatarCategoryDao dao = appDatabase.getAvatarCategoryDao();
            Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
            return dao;
        }
        throw null;
    }
}
