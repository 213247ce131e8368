/*
 * Returns the EventDao from the app database, which is fetched through the database provider each
 * time get() runs.
 */
package app.di.local;

import app.event.dao.EventDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import dagger.internal.Preconditions;

public final class NoteDaoFactory implements Factory<EventDao> {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public NoteDaoFactory(final AppModule module, final Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public EventDao get() {
        AppDatabase database = databaseProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // A null database fails here with a plain NullPointerException, while a null DAO gets the
        // descriptive message on the next line.
        EventDao dao = database.getEventDao();
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
