/*
 * Hands out the cause details DAO read from a database supplied by a provider. The module field
 * acts only as a non-null guard before the accessor is called.
 */
package app.di.local;

import app.cause.dao.CauseDetailsDao;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CauseDetailsDao taken from the app database.
 */
public final class CauseDaoFactory implements Factory {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public CauseDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // The database is fetched before the module is checked.
        AppDatabase appDatabase = this.databaseProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            CauseDetailsDao contactDao = appDatabase.getCauseDao();
            // If getCauseDao returns null, this fails with a NullPointerException carrying this
            // message instead of passing null to callers.
            Preconditions.checkNotNull(contactDao, "Cannot return null from a non-@Nullable @Provides method");
            return contactDao;
        }
        // Reached only for a null module; throw null raises a NullPointerException.
        throw null;
    }
}
