/*
 * Provides the LocationHistoryDao obtained from the AppDatabase that databaseProvider yields, once
 * per get call.
 */
package app.di.local;

import app.locationhistory.dao.LocationHistoryDao;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationHistoryDaoFactory implements Factory {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  public LocationHistoryDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // Resolving the database first means that provider runs even when the module check then
    // throws.
    AppDatabase database = databaseProvider.get();
    if (module == null) {
      throw null;
    }
    LocationHistoryDao locationHistoryDao = database.getLocationHistoryDao();
    // If the database hands back null, this throws NullPointerException with the given message
    // instead of returning it.
    Preconditions.checkNotNull(locationHistoryDao, "Cannot return null from a non-@Nullable @Provides method");
    return locationHistoryDao;
  }
}
