/*
 * Implements JoinedEventDao against the joined_event table. The constructor builds three statement
 * adapters, each turning an entity's fields into bound parameters. Each write method runs one
 * adapter inside its own transaction and commits only if no exception escapes. getAll and
 * observeAll share the same row-to-entity mapping: getAll reads immediately and frees its
 * statement at once, while observeAll gives Room's invalidation tracker a callable that re-reads
 * the table whenever it changes. Deletes and updates find rows by the triple event_id, user_id,
 * avatar_id.
 */
package app.joinedevent.db;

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

import app.joinedevent.entity.JoinedEventEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JoinedEventDaoImpl extends JoinedEventDao {
  // Every statement and query runs on this database. JoinedEventQueryCallable also reads this
  // field directly.
  public final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one entity, or each entity of a list, into it.
  public final EntityInsertionAdapter<JoinedEventEntity> __insertionAdapterOfJoinedEventEntity;

  // Matches rows on event_id, user_id and avatar_id together, the three columns this class treats
  // as a row's key.
  public final EntityDeletionOrUpdateAdapter<JoinedEventEntity> __deletionAdapterOfJoinedEventEntity;

  // Rewrites all twelve columns of the row whose key matches the entity's key fields.
  public final EntityDeletionOrUpdateAdapter<JoinedEventEntity> __updateAdapterOfJoinedEventEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteJoinedEventEntityByEventId;

  // Wires each adapter to the same database. Each adapter supplies its SQL and how an entity's
  // fields fill that SQL's placeholders.
  public JoinedEventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJoinedEventEntity = new EntityInsertionAdapter<JoinedEventEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions in bind below, from 1 for event_id to 12
        // for end_date. A new column must be added here and in bind at the matching index.
        return "INSERT OR REPLACE INTO `joined_event` (`event_id`,`user_id`,`avatar_id`,`event_name`,`avatar_name`,`joined_as`,`location_mode`,`refresh_time`,`display_location`,`time_buffer`,`start_date`,`end_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinedEventEntity value) {
        // Text binding does not accept a Java null, so each nullable string goes through bindNull
        // and is stored as SQL NULL.
        if (value.eventId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventId);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.avatarId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.avatarId);
        }
        if (value.eventName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.eventName);
        }
        if (value.avatarName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatarName);
        }
        if (value.joinedAs == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.joinedAs);
        }
        // Unlike the string fields, these four numeric fields have no null branch and are bound as
        // 64-bit integers.
        stmt.bindLong(7, value.locationMode);
        stmt.bindLong(8, value.refreshTime);
        stmt.bindLong(9, value.displayLocation);
        stmt.bindLong(10, value.timeBuffer);
        if (value.startDate == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.startDate);
        }
        if (value.endDate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.endDate);
        }
      }
    };
    this.__deletionAdapterOfJoinedEventEntity = new EntityDeletionOrUpdateAdapter<JoinedEventEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the three key fields are bound. SQL's = never matches NULL, so an entity with a
        // null eventId, userId or avatarId deletes nothing.
        return "DELETE FROM `joined_event` WHERE `event_id` = ? AND `user_id` = ? AND `avatar_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinedEventEntity value) {
        if (value.eventId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventId);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.avatarId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.avatarId);
        }
      }
    };
    this.__updateAdapterOfJoinedEventEntity = new EntityDeletionOrUpdateAdapter<JoinedEventEntity>(__db) {
      @Override
      public String createQuery() {
        // Positions 13 to 15 repeat the same object's key fields, so the WHERE finds the row by
        // its current key. For example, eventId e1, userId u1 and avatarId a1 bind e1, u1, a1 at
        // both 1-3 and 13-15, and the other nine columns of that row are rewritten. If a key field
        // on the object is changed first, the update targets a different row, or none. OR REPLACE
        // lets the update remove another row that it would collide with on a unique constraint.
        return "UPDATE OR REPLACE `joined_event` SET `event_id` = ?,`user_id` = ?,`avatar_id` = ?,`event_name` = ?,`avatar_name` = ?,`joined_as` = ?,`location_mode` = ?,`refresh_time` = ?,`display_location` = ?,`time_buffer` = ?,`start_date` = ?,`end_date` = ? WHERE `event_id` = ? AND `user_id` = ? AND `avatar_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinedEventEntity value) {
        // Positions 1 to 12 follow the same order and null handling as the insertion adapter.
        if (value.eventId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventId);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.avatarId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.avatarId);
        }
        if (value.eventName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.eventName);
        }
        if (value.avatarName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatarName);
        }
        if (value.joinedAs == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.joinedAs);
        }
        stmt.bindLong(7, value.locationMode);
        stmt.bindLong(8, value.refreshTime);
        stmt.bindLong(9, value.displayLocation);
        stmt.bindLong(10, value.timeBuffer);
        if (value.startDate == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.startDate);
        }
        if (value.endDate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.endDate);
        }
        if (value.eventId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.eventId);
        }
        if (value.userId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.userId);
        }
        if (value.avatarId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.avatarId);
        }
      }
    };
    this.__preparedStmtOfDeleteJoinedEventEntityByEventId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM joined_event WHERE event_id = ?";
        return _query;
      }
    };
  }

  // Blocking read of every row, in no guaranteed order. The pooled statement is acquired with zero
  // bind arguments and must be handed back in the finally block.
  @Override
  public List<JoinedEventEntity> getAll() {
    final String _sql = "SELECT * FROM joined_event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses to run this blocking query from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of reading the wrong data.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfAvatarName = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_name");
      final int _cursorIndexOfJoinedAs = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_as");
      final int _cursorIndexOfLocationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_mode");
      final int _cursorIndexOfRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_time");
      final int _cursorIndexOfDisplayLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "display_location");
      final int _cursorIndexOfTimeBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "time_buffer");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<JoinedEventEntity> _result = new ArrayList<JoinedEventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JoinedEventEntity _item;
        _item = new JoinedEventEntity();
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _item.eventId = null;
        } else {
          _item.eventId = _cursor.getString(_cursorIndexOfEventId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfAvatarId)) {
          _item.avatarId = null;
        } else {
          _item.avatarId = _cursor.getString(_cursorIndexOfAvatarId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfAvatarName)) {
          _item.avatarName = null;
        } else {
          _item.avatarName = _cursor.getString(_cursorIndexOfAvatarName);
        }
        if (_cursor.isNull(_cursorIndexOfJoinedAs)) {
          _item.joinedAs = null;
        } else {
          _item.joinedAs = _cursor.getString(_cursorIndexOfJoinedAs);
        }
        // The numeric columns have no null check. location_mode and display_location are read as
        // int, the other two as long.
        _item.locationMode = _cursor.getInt(_cursorIndexOfLocationMode);
        _item.refreshTime = _cursor.getLong(_cursorIndexOfRefreshTime);
        _item.displayLocation = _cursor.getInt(_cursorIndexOfDisplayLocation);
        _item.timeBuffer = _cursor.getLong(_cursorIndexOfTimeBuffer);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.startDate = null;
        } else {
          _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _item.endDate = null;
        } else {
          _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping throws. Without the
      // release, the statement would stay out of the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // All entities are inserted in one transaction. If any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back the whole batch, so no partial list is stored. An
  // empty list commits nothing.
  @Override
  public void insertAll(List<JoinedEventEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinedEventEntity.insert(entities);
      // This call must come after the write and before endTransaction. Without it, endTransaction
      // discards the changes.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same transaction pattern for one entity. A row with the same key is replaced.
  @Override
  public void insert(JoinedEventEntity joinedEventEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinedEventEntity.insert(joinedEventEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of affected rows, which is dropped here. An entity with no matching
  // row therefore changes nothing and raises no error.
  @Override
  public void update(JoinedEventEntity joinedEventEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfJoinedEventEntity.handle(joinedEventEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching the entity's three key fields. The affected count is dropped, so
  // deleting an absent row is silent.
  @Override
  public void delete(JoinedEventEntity joinedEventEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfJoinedEventEntity.handle(joinedEventEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the key-matched delete once for each entity inside one transaction. If one delete throws,
  // none of the deletes are kept.
  @Override
  public void deleteAll(List<JoinedEventEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfJoinedEventEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns at once. The query runs only when the LiveData computes: first when it is observed,
  // then again after joined_event changes through this database. The pooled statement is acquired
  // once and reused by every run, so it is released in finalize rather than after each query.
  @Override
  public LiveData<List<JoinedEventEntity>> observeAll() {
    final String _sql = "SELECT * FROM joined_event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to the tables listed here cause a rerun. false runs the callable outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"joined_event"}, false, new Callable<List<JoinedEventEntity>>() {
      @Override
      public List<JoinedEventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
          final int _cursorIndexOfAvatarName = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_name");
          final int _cursorIndexOfJoinedAs = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_as");
          final int _cursorIndexOfLocationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_mode");
          final int _cursorIndexOfRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_time");
          final int _cursorIndexOfDisplayLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "display_location");
          final int _cursorIndexOfTimeBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "time_buffer");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final List<JoinedEventEntity> _result = new ArrayList<JoinedEventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final JoinedEventEntity _item;
            _item = new JoinedEventEntity();
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _item.eventId = null;
            } else {
              _item.eventId = _cursor.getString(_cursorIndexOfEventId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfAvatarId)) {
              _item.avatarId = null;
            } else {
              _item.avatarId = _cursor.getString(_cursorIndexOfAvatarId);
            }
            if (_cursor.isNull(_cursorIndexOfEventName)) {
              _item.eventName = null;
            } else {
              _item.eventName = _cursor.getString(_cursorIndexOfEventName);
            }
            if (_cursor.isNull(_cursorIndexOfAvatarName)) {
              _item.avatarName = null;
            } else {
              _item.avatarName = _cursor.getString(_cursorIndexOfAvatarName);
            }
            if (_cursor.isNull(_cursorIndexOfJoinedAs)) {
              _item.joinedAs = null;
            } else {
              _item.joinedAs = _cursor.getString(_cursorIndexOfJoinedAs);
            }
            _item.locationMode = _cursor.getInt(_cursorIndexOfLocationMode);
            _item.refreshTime = _cursor.getLong(_cursorIndexOfRefreshTime);
            _item.displayLocation = _cursor.getInt(_cursorIndexOfDisplayLocation);
            _item.timeBuffer = _cursor.getLong(_cursorIndexOfTimeBuffer);
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _item.startDate = null;
            } else {
              _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _item.endDate = null;
            } else {
              _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must survive for the next rerun.
          _cursor.close();
        }
      }

      // The statement is released when the callable is garbage collected, so its return to the
      // pool depends on collection timing.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
