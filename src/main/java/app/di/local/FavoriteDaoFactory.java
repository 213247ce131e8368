/*
 * Hands out the FavoriteDao that AppDatabase.getFavoriteDao() returns. The database comes from its
 * provider on every get() call, and a null module throws.
 */
package app.di.local;

import app.favorites.dao.FavoriteDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import dagger.internal.Preconditions;

public final class FavoriteDaoFactory implements Factory<FavoriteDao> {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public FavoriteDaoFactory(final AppModule module, final Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public FavoriteDao get() {
        AppDatabase database = databaseProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        FavoriteDao dao = database.getFavoriteDao();
        // Unlike in the repository factories, this check can fail. If getFavoriteDao() returns
        // null, dagger's Preconditions throws NullPointerException with this message.
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
