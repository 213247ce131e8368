/*
 * Exposes the HelpDao from the app database: get() obtains the database from its provider, and
 * provideDeviceDao asks it for getHelpDao().
 */
package app.di.local;

import app.avatar.category.help.dao.HelpDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import dagger.internal.Preconditions;

public final class DeviceDaoFactory implements Factory<HelpDao> {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public DeviceDaoFactory(final AppModule module, final Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static HelpDao provideDeviceDao(final AppModule module, final AppDatabase database) {
        if (module == null) {
            throw new NullPointerException();
        }
        // The DAO comes from the database object rather than being built here, so repeated calls
        // return whatever getHelpDao() yields; null is rejected next.
        HelpDao dao = database.getHelpDao();
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    @Override
    public HelpDao get() {
        return provideDeviceDao(module, databaseProvider.get());
    }
}
