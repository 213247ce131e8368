package app.di.factory3;

import app.favorites.dao.FavoriteDao;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;

/**
 * Hands out the FavoriteDao taken from whatever AppDatabase the provider returns.
 */
public final class FavoriteDaoFactory implements u.b.b {
  public final AppModule module;

  public final y.a.a<AppDatabase> databaseProvider;

  public FavoriteDaoFactory(AppModule module, y.a.a<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    AppDatabase database = databaseProvider.get();
    // throw null raises NullPointerException when no module was supplied.
    if (module == null) {
      throw null;
    }
    FavoriteDao favoriteDao = database.favoriteDao();
      t.p.d.a.a.a(favoriteDao, "Cannot return null from a non-@Nullable @Provides method");
    return favoriteDao;
  }
}
