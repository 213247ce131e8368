/*
 * Exposes the JoinedEventDao held by the AppDatabase, reading the database from its provider on
 * each get call.
 */
package app.di.local;

import app.joinedevent.db.JoinedEventDao;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinedEventDaoFactory implements Factory {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  public JoinedEventDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // The database is obtained before the module check, so that provider runs even when the module
    // is null.
    AppDatabase database = databaseProvider.get();
    if (module == null) {
      throw null;
    }
    JoinedEventDao joinedEventDao = database.getJoinedEventDao();
    // A null DAO from the database raises NullPointerException with this message.
    Preconditions.checkNotNull(joinedEventDao, "Cannot return null from a non-@Nullable @Provides method");
    return joinedEventDao;
  }
}
