/*
 * Exposes the avatar DAO held by the app database, fetching the database from its provider on each
 * get() call and asking it for getAvatarDao().
 */
package app.di.local;

import app.avatar.dao.AvatarDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import dagger.internal.Preconditions;

public final class AvatarDaoFactory implements Factory<AvatarDao> {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public AvatarDaoFactory(final AppModule module, final Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AvatarDao provideAvatarDao(final AppModule module, final AppDatabase database) {
        if (module == null) {
            throw new NullPointerException();
        }
        // A null database fails here with a plain NullPointerException; a null DAO result is
        // turned into one carrying the message on the next line.
        AvatarDao dao = database.getAvatarDao();
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    @Override
    public AvatarDao get() {
        return provideAvatarDao(module, databaseProvider.get());
    }
}
