/*
 * Supplies the SearchHistoryDao held by the AppDatabase; get() reads the database from its
 * provider and forwards it with the module to the public static provideNotificationDao, which does
 * the lookup.
 */
package app.di.local;

import app.search.cache.SearchHistoryDao;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDaoFactory implements Factory {
    public final Provider<AppDatabase> databaseProvider;
    public final AppModule module;

    public NotificationDaoFactory(AppModule appModule, Provider<AppDatabase> provider) {
        this.module = appModule;
        this.databaseProvider = provider;
    }

    /**
     * Returns whatever getSearchHistoryDao() yields; a null module throws NullPointerException and
     * a null DAO trips checkNotNull.
     */
    public static SearchHistoryDao provideNotificationDao(AppModule appModule, AppDatabase appDatabase) {
        if (appModule != null) {
            SearchHistoryDao dao = appDatabase.getSearchHistoryDao();
            Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
            return dao;
        }
        throw null;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        return provideNotificationDao(appModule, this.databaseProvider.get());
    }
}
