/*
 * Exposes the PhoneDao of the app database: get() resolves the database from its provider and
 * passes it, with the module, to providePhoneDao.
 */
package app.di.local;

import app.avatar.dao.PhoneDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import dagger.internal.Preconditions;

public final class PhoneDaoFactory implements Factory<PhoneDao> {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public PhoneDaoFactory(final AppModule module, final Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * The module is checked before the database is dereferenced, so a null module fails first even
     * when the database is null as well.
     */
    public static PhoneDao providePhoneDao(final AppModule module, final AppDatabase database) {
        if (module == null) {
            throw new NullPointerException();
        }
        PhoneDao dao = database.getPhoneDao();
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    @Override
    public PhoneDao get() {
        return providePhoneDao(module, databaseProvider.get());
    }
}
