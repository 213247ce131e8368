/*
 * Hands out the MediaDao owned by the AppDatabase, obtained through getMediaDao each time get is
 * called with a non-null AppModule.
 */
package app.di.local;

import app.media.dao.MediaDao;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaDaoFactory implements Factory {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public MediaDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        AppDatabase appDatabase = this.databaseProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            MediaDao favoritesEntityDao = appDatabase.getMediaDao();
            // The DAO comes from the database rather than from a constructor, so a null return
            // fails here with the message instead of reaching injection targets.
            Preconditions.checkNotNull(favoritesEntityDao, "Cannot return null from a non-@Nullable @Provides method");
            return favoritesEntityDao;
        }
        throw null;
    }
}
