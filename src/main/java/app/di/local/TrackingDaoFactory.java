/*
 * Returns the NotificationDao held by the app database, which comes from the database provider on
 * every get() call.
 */
package app.di.local;

import app.notification.dao.NotificationDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import dagger.internal.Preconditions;

public final class TrackingDaoFactory implements Factory<NotificationDao> {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public TrackingDaoFactory(final AppModule module, final Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NotificationDao get() {
        // Resolving the database first means its provider runs before a null module causes the
        // NullPointerException below.
        AppDatabase database = databaseProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        NotificationDao dao = database.getNotificationDao();
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
