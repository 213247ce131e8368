/*
 * Hands out the AddressDao held by the AppDatabase; get() pulls the database from its provider and
 * delegates to provideAddressDao, which is public and static so it can be called without a factory
 * instance.
 */
package app.di.local;

import app.address.dao.AddressDao;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressDaoFactory implements Factory {
    public final Provider<AppDatabase> databaseProvider;
    public final AppModule module;

    public AddressDaoFactory(AppModule appModule, Provider<AppDatabase> provider) {
        this.module = appModule;
        this.databaseProvider = provider;
    }

    /**
     * The module is only checked for null, so a null module throws NullPointerException, and a
     * null DAO from the database fails checkNotNull with the message shown.
     */
    public static AddressDao provideAddressDao(AppModule appModule, AppDatabase appDatabase) {
        if (appModule != null) {
            AddressDao addressDao = appDatabase.getAddressDao();
            Preconditions.checkNotNull(addressDao, "Cannot return null from a non-@Nullable @Provides method");
            return addressDao;
        }
        throw null;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        return provideAddressDao(appModule, this.databaseProvider.get());
    }
}
