/*
 * Adapts a NotificationStore to NotificationDataSource. Saving and observing all rows pass
 * straight to the store. The read-status query and the read-status update reach through the store
 * into its generated Room DAO and build their own SQL. The query returns LiveData that Room runs
 * again whenever the notification table changes. The update runs the DAO's shared, pooled
 * statement inside a write transaction.
 */
package app.notification.datasource;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notification.usecase.NotificationDataSource;
import app.data.dao.NotificationStore;
import app.notification.dao.NotificationDaoImpl;
import app.notification.dao.NotificationQueryCallable;
import notification.store.NotificationRepository;

import java.util.List;

import mobi.dalmetix.app.domain.models.Notification;

public class NotificationDataSourceImpl implements NotificationDataSource {
    public final NotificationStore dao;

    public NotificationDataSourceImpl(@NonNull NotificationStore dao) {
        this.dao = dao;
    }

    @Override
    public void saveNotification(Notification notification) {
        dao.insert(notification);
    }

    @Override
    public LiveData<List<Notification>> getNotifications() {
        return dao.observeAll();
    }

    @Override
    public LiveData<List<Notification>> getNotificationsByReadStatus(int read_status) {
        // Requires dao to be a NotificationRepository whose converter is a
        // NotificationDaoImpl; any other NotificationStore makes these casts throw
        // ClassCastException.
        NotificationRepository store = (NotificationRepository) dao;
        NotificationDaoImpl notificationDao = (NotificationDaoImpl) store.converter;
        // The 1 is the number of bind arguments, matching the single placeholder; bind indexes
        // start at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification WHERE read_status = ?", 1);
        query.bindLong(1, read_status);
        // Observe the notification table and map the rows to domain models
        return Transformations.map(notificationDao.__db.getInvalidationTracker()
                .createLiveData(new String[]{"notification"}, false, new NotificationQueryCallable(notificationDao, query)),
                store.store.toDomainMapper::mapAll);
    }

    @Override
    public void updateReadStatus(@NonNull String id, int read_status) {
        NotificationDaoImpl notificationDao = (NotificationDaoImpl) ((NotificationRepository) dao).converter;
        // Room's check that this blocking write is not made from inside a suspending transaction.
        notificationDao.__db.assertNotSuspendingTransaction();
        // The DAO shares this statement, so it must be released in the finally block below; its
        // first placeholder takes read_status and its second the id.
        SupportSQLiteStatement statement = notificationDao.__updateStatement.acquire();
        statement.bindLong(1, read_status);
        // @NonNull is not enforced at runtime, so a null id is bound as SQL NULL instead of
        // failing in bindString.
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        // setTransactionSuccessful is reached only if the update does not throw; otherwise
        // endTransaction rolls the write back.
        notificationDao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            notificationDao.__db.setTransactionSuccessful();
        } finally {
            notificationDao.__db.endTransaction();
            notificationDao.__updateStatement.release(statement);
        }
    }
}
