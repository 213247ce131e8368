/*
 * Implements NotificationDao against a RoomDatabase, binding SQL parameters by hand. Writes go
 * through a shared INSERT OR REPLACE adapter or a delete adapter keyed on id, and each method runs
 * in its own transaction, so a failure rolls back that whole call. Reads select every notification
 * newest first and build entities column by column. observeAll wraps that query in
 * invalidation-tracker LiveData that re-runs after notification writes, while getAll runs it once
 * on the calling thread.
 */
package app.notification.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import notification.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationDaoImpl extends NotificationDao {
  public final RoomDatabase __db;
  /**
   * insert, insertAll and update all share this adapter, because REPLACE covers both adding a row
   * and overwriting one.
   */
  public final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;
  public final EntityDeletionOrUpdateAdapter<NotificationEntity> __deletionAdapterOfNotificationEntity;
  /**
   * Sets read_status for a single id, with the status bound to ?1 and the id to ?2.
   */
  public final SharedSQLiteStatement __updateStatement;

  public NotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the ?1..?7 indexes used in bind(). Changing one without
        // the other pairs values with the wrong columns.
        return "INSERT OR REPLACE INTO `notification` (`id`,`type`,`time`,`read_status`,`image_url`,`action_text`,`json_data`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        // Nullable reference fields need an explicit bindNull. type and readStatus are bound
        // without any null check.
        if (value.notificationId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.notificationId);
        }
        stmt.bindLong(2, value.type);
        // time is a nullable Long, so a missing time is stored as NULL rather than 0.
        if (value.time == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.time);
        }
        stmt.bindLong(4, value.readStatus);
        if (value.imageUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imageUrl);
        }
        if (value.actionText == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.actionText);
        }
        if (value.jsonData == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.jsonData);
        }
      }
    };
    this.__deletionAdapterOfNotificationEntity = new EntityDeletionOrUpdateAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id only, so any other values in the passed entity are ignored.
        return "DELETE FROM `notification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        if (value.notificationId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.notificationId);
        }
      }
    };
    this.__updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notification SET read_status = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<NotificationEntity> n) {
    // Fails fast if a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so a failure part-way leaves none of it
      // stored. An empty list commits with no change.
      __insertionAdapterOfNotificationEntity.insert(n);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NotificationEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // update reuses the insertion adapter, so it runs INSERT OR REPLACE: an unknown id inserts a
      // new row, and a known id replaces the whole row.
      __insertionAdapterOfNotificationEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(NotificationEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NotificationEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for this entity's id; a missing id deletes nothing and is not an error.
      __deletionAdapterOfNotificationEntity.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<NotificationEntity> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity's DELETE runs inside this one transaction, so either all of them are removed
      // or none are.
      __deletionAdapterOfNotificationEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<NotificationEntity>> observeAll() {
    // DESC puts the newest time first. SQLite sorts NULL lowest, so notifications without a time
    // come last.
    final String _sql = "SELECT * FROM notification ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() re-runs each time the notification table is invalidated while the LiveData is
    // observed; false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notification"}, false, new Callable<List<NotificationEntity>>() {
      @Override
      public List<NotificationEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "read_status");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfActionText = CursorUtil.getColumnIndexOrThrow(_cursor, "action_text");
          final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "json_data");
          // The list is pre-sized to the row count, so an empty table gives an empty list.
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationEntity _item;
            _item = new NotificationEntity();
            final String _tmpNotificationId;
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            _item.notificationId = _tmpNotificationId;
            _item.type = _cursor.getInt(_cursorIndexOfType);
            final Long _tmpTime;
            // isNull is checked first so that a NULL time stays null instead of becoming whatever
            // getLong returns for it.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            _item.time = _tmpTime;
            _item.readStatus = _cursor.getInt(_cursorIndexOfReadStatus);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.imageUrl = _tmpImageUrl;
            final String _tmpActionText;
            _tmpActionText = _cursor.getString(_cursorIndexOfActionText);
            _item.actionText = _tmpActionText;
            final String _tmpJsonData;
            _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
            _item.jsonData = _tmpJsonData;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Release is deferred to finalization because call() re-runs on every invalidation with
        // this same statement.
        _statement.release();
      }
    });
  }

  @Override
  public List<NotificationEntity> getAll() {
    final String _sql = "SELECT * FROM notification ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a one-shot blocking read; unlike observeAll, the statement is released in finally
    // right after this single use.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "read_status");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfActionText = CursorUtil.getColumnIndexOrThrow(_cursor, "action_text");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "json_data");
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        _item = new NotificationEntity();
        final String _tmpNotificationId;
        _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        _item.notificationId = _tmpNotificationId;
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.time = _tmpTime;
        _item.readStatus = _cursor.getInt(_cursorIndexOfReadStatus);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.imageUrl = _tmpImageUrl;
        final String _tmpActionText;
        _tmpActionText = _cursor.getString(_cursorIndexOfActionText);
        _item.actionText = _tmpActionText;
        final String _tmpJsonData;
        _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
        _item.jsonData = _tmpJsonData;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
