/*
 * Implements the availability DAO on a RoomDatabase. The constructor builds one reusable adapter
 * or shared statement for each kind of write, and each write method wraps its call in a
 * transaction that commits only when the call returns normally. getAll and observeAll run the same
 * SELECT and map each column by name into AvailabilityEntity objects; observeAll reruns it
 * whenever Room marks the availability table changed. findByAvatarId filters getAll's rows in
 * memory, while deleteByAvatarId runs its own DELETE statement.
 */
package app.avatar.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.avatar.entity.AvailabilityEntity;

@SuppressWarnings("unchecked")
public final class AvailabilityDaoImpl extends AvailabilityDao {
  /**
   * The database that every adapter, statement and query in this class runs against, set once by
   * the constructor.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AvailabilityEntity> __insertionAdapterOfAvailability;

  public final EntityDeletionOrUpdateAdapter<AvailabilityEntity> __updateAdapterOfAvailability;

  public final EntityDeletionOrUpdateAdapter<AvailabilityEntity> __deletionAdapterOfAvailability;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByAvatarId;

  public AvailabilityDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds all five columns in table order; with OR REPLACE, a row that hits a unique constraint
    // replaces the existing row instead of failing the insert.
    this.__insertionAdapterOfAvailability = new EntityInsertionAdapter<AvailabilityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `availability` (`avatar_id`,`day`,`start_time`,`end_time`,`enable`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AvailabilityEntity value) {
        if (value.avatarId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.avatarId);
        }
        if (value.day == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.day);
        }
        if (value.startTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.endTime);
        }
        // SQLite has no boolean type, so enable is stored as 1 for true and 0 for false; the read
        // paths turn any nonzero value back into true.
        final int _tmp = value.enable ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    // Rows are matched by avatar_id and day, so parameters 6 and 7 repeat the entity's own
    // avatar_id and day after the five SET values; if no row has that pair, nothing changes.
    this.__updateAdapterOfAvailability = new EntityDeletionOrUpdateAdapter<AvailabilityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `availability` SET `avatar_id` = ?,`day` = ?,`start_time` = ?,`end_time` = ?,`enable` = ? WHERE `avatar_id` = ? AND `day` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AvailabilityEntity value) {
        if (value.avatarId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.avatarId);
        }
        if (value.day == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.day);
        }
        if (value.startTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.endTime);
        }
        final int _tmp = value.enable ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The WHERE values come from the same fields as the SET values, so an update rewrites a
        // row in place and cannot move it to another avatar_id or day.
        if (value.avatarId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatarId);
        }
        if (value.day == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.day);
        }
      }
    };
    // Deletes match only on avatar_id and day; the other fields of the passed entity play no part.
    this.__deletionAdapterOfAvailability = new EntityDeletionOrUpdateAdapter<AvailabilityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `availability` WHERE `avatar_id` = ? AND `day` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AvailabilityEntity value) {
        if (value.avatarId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.avatarId);
        }
        if (value.day == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.day);
        }
      }
    };
    // One compiled DELETE reused across calls; deleteByAvatarId acquires it, binds the id and
    // hands it back afterwards.
    this.__preparedStmtOfDeleteByAvatarId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM availability WHERE avatar_id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<AvailabilityEntity> getAll() {
    final String _sql = "SELECT * FROM availability";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the table's column order; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      // getCount only presizes the list; an empty table yields an empty list, not null.
      final List<AvailabilityEntity> _result = new ArrayList<AvailabilityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AvailabilityEntity _item;
        _item = new AvailabilityEntity();
        // Text columns keep SQL NULL as Java null rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfAvatarId)) {
          _item.avatarId = null;
        } else {
          _item.avatarId = _cursor.getString(_cursorIndexOfAvatarId);
        }
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _item.day = null;
        } else {
          _item.day = _cursor.getString(_cursorIndexOfDay);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.startTime = null;
        } else {
          _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item.endTime = null;
        } else {
          _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        // A stored 1 gives true and 0 gives false.
        _item.enable = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the pooled query even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<AvailabilityEntity> list) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if the second of three rows fails,
    // endTransaction runs without the success mark and the table is left as it was before the
    // call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailability.insert(list);
      // Must follow the adapter call; endTransaction commits only if this line was reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AvailabilityEntity availability) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailability.insert(availability);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AvailabilityEntity availability) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The bound UPDATE runs once; its count of changed rows is dropped because this method
      // returns void.
      __updateAdapterOfAvailability.handle(availability);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AvailabilityEntity availability) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAvailability.handle(availability);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<AvailabilityEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity inside the single transaction, so deleting
      // a list is all or nothing.
      __deletionAdapterOfAvailability.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AvailabilityEntity>> observeAll() {
    final String _sql = "SELECT * FROM availability";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns call each time it reports a change to the availability table while the LiveData
    // is observed, and pushes the new list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"availability"}, false, new Callable<List<AvailabilityEntity>>() {
      @Override
      public List<AvailabilityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final List<AvailabilityEntity> _result = new ArrayList<AvailabilityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AvailabilityEntity _item;
            _item = new AvailabilityEntity();
            if (_cursor.isNull(_cursorIndexOfAvatarId)) {
              _item.avatarId = null;
            } else {
              _item.avatarId = _cursor.getString(_cursorIndexOfAvatarId);
            }
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _item.day = null;
            } else {
              _item.day = _cursor.getString(_cursorIndexOfDay);
            }
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _item.startTime = null;
            } else {
              _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _item.endTime = null;
            } else {
              _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnable);
            _item.enable = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays alive for later reruns.
          _cursor.close();
        }
      }

      // The statement is shared by every rerun of call, so it goes back to the pool only when this
      // callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /** The rows of one avatar (read through getAll's column mapping). */
  @Override
  public List<AvailabilityEntity> findByAvatarId(final String avatarId) {
    // Uses avatarId.equals, so a null argument throws NullPointerException, and rows whose
    // avatar_id is NULL never match. The match is exact and case-sensitive: "a1" matches "a1" but
    // not "A1".
    final List<AvailabilityEntity> _result = new ArrayList<AvailabilityEntity>();
    // Reads the whole table on each call before filtering.
    for (AvailabilityEntity _item : getAll()) {
      if (avatarId.equals(_item.avatarId)) {
        _result.add(_item);
      }
    }
    return _result;
  }

  @Override
  public int deleteByAvatarId(final String avatarId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts; the release in finally returns
    // it for the next call even if the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAvatarId.acquire();
    _stmt.bindString(1, avatarId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows removed, for example 7 for an avatar with
      // seven rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAvatarId.release(_stmt);
    }
  }
}
