/*
 * Supplies the UserDao held by the AppDatabase; get() takes the database from its provider and
 * passes it with the module to the public static provideUserDao, which performs the lookup and
 * null checks.
 */
package app.di.local;

import mobi.dalmetix.app.libraries.diskdao.room.user.dao.UserDao;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDaoFactory implements Factory {
    public final Provider<AppDatabase> databaseProvider;
    public final AppModule module;

    public UserDaoFactory(AppModule appModule, Provider<AppDatabase> provider) {
        this.module = appModule;
        this.databaseProvider = provider;
    }

    /**
     * A null module throws NullPointerException, and a null result from getUserDao() fails
     * checkNotNull with the message shown.
     */
    public static UserDao provideUserDao(AppModule appModule, AppDatabase appDatabase) {
        if (appModule != null) {
            UserDao userDao = appDatabase.getUserDao();
            Preconditions.checkNotNull(userDao, "Cannot return null from a non-@Nullable @Provides method");
            return userDao;
        }
        throw null;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        return provideUserDao(appModule, this.databaseProvider.get());
    }
}
