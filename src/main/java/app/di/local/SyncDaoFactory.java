/*
 * Hands out the ContactDao from the AppDatabase obtained through the injected provider; the
 * AppModule plays no part beyond a null check.
 */
package app.di.local;

import app.contacts.dao.ContactDao;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncDaoFactory implements Factory {
    public final Provider<AppDatabase> databaseProvider;
    public final AppModule module;

    public SyncDaoFactory(AppModule appModule, Provider<AppDatabase> provider) {
        this.module = appModule;
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        // Fetching the database precedes the module check, so the provider is called even when a
        // null module then makes get() throw NullPointerException.
        AppDatabase appDatabase = this.databaseProvider.get();
        if (appModule != null) {
            ContactDao contactDao = appDatabase.getContactDao();
            Preconditions.checkNotNull(contactDao, "Cannot return null from a non-@Nullable @Provides method");
            return contactDao;
        }
        throw null;
    }
}
