/*
 * Exposes the database's ItemDao to the graph by calling getItemDao on the AppDatabase from its
 * Provider on each get call.
 */
package app.di.local;

import app.favorites.dao.ItemDao;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteDaoFactory2 implements Factory {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public FavoriteDaoFactory2(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        AppDatabase appDatabase = this.databaseProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            ItemDao postDao = appDatabase.getItemDao();
            // This DAO comes from the database rather than from a constructor, so a null result
            // fails fast here with the message instead of being injected.
            Preconditions.checkNotNull(postDao, "Cannot return null from a non-@Nullable @Provides method");
            return postDao;
        }
        throw null;
    }
}
