/*
 * Hands out the AvailabilityDao that the AppDatabase from databaseProvider exposes. The get method
 * resolves the database first, then passes it with the module to the static provide method, which
 * can also be called without a factory instance.
 */
package app.di.local;

import app.avatar.dao.AvailabilityDao;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailabilityDaoFactory implements Factory {
    public final AppModule module;

    public final Provider<AppDatabase> databaseProvider;

    public AvailabilityDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // The database provider is resolved as an argument, so it runs even when module is null
        // and the static method then throws.
        return provideAvailabilityDao(module, databaseProvider.get());
    }

    public static AvailabilityDao provideAvailabilityDao(AppModule instance, AppDatabase database) {
        if (instance == null) {
            throw null;
        }
        AvailabilityDao availabilityDao = database.getAvailabilityDao();
        Preconditions.checkNotNull(availabilityDao, "Cannot return null from a non-@Nullable @Provides method");
        return availabilityDao;
    }
}
