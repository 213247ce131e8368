/*
 * Room DAO implementation that stores LocationHistory rows in location_history. Rows are
 * identified by address, since the delete and update statements match on that column. Three
 * adapters built in the constructor hold the insert, delete and update SQL and bind a
 * LocationHistory's fields into it. Each write method runs one adapter call inside its own
 * transaction. getAll reads the table once, newest timestamp first, while observeAll returns
 * LiveData that requeries the table whenever Room marks it changed. Both read paths build objects
 * from cursor rows the same way.
 */
package app.locationhistory.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.location.entity.LocationHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocationHistoryDaoImpl extends LocationHistoryDao {

  public final RoomDatabase database;

  public final EntityInsertionAdapter<LocationHistory> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<LocationHistory> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<LocationHistory> updateAdapter;

  public LocationHistoryDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // OR REPLACE makes a conflicting row be replaced rather than aborting the insert.
    this.insertionAdapter = new EntityInsertionAdapter<LocationHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `location_history` (`address`,`latitude`,`longitude`,`last_update_timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationHistory value) {
        // Placeholders are 1-based and follow the column list. The nullable fields bind SQL NULL,
        // while lastUpdateTimestamp is a primitive and is always bound as a long.
        if (value.address == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.address);
        }
        if (value.latitude == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.longitude);
        }
        stmt.bindLong(4, value.lastUpdateTimestamp);
      }
    };
    // Deletes match on address alone, so every row with that address is removed. A null address
    // binds NULL, which equals nothing in SQL, so nothing is deleted.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LocationHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `location_history` WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationHistory value) {
        if (value.address == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.address);
        }
      }
    };
    // Address is bound twice: position 1 sets it and position 5 selects the row. Both come from
    // the same value, so the row keeps its address and only the coordinates and timestamp change.
    // As with delete, a null address matches no row.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LocationHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `location_history` SET `address` = ?,`latitude` = ?,`longitude` = ?,`last_update_timestamp` = ? WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationHistory value) {
        if (value.address == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.address);
        }
        if (value.latitude == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.longitude);
        }
        stmt.bindLong(4, value.lastUpdateTimestamp);
        if (value.address == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.address);
        }
      }
    };
  }

  @Override
  public List<LocationHistory> getAll() {
    // Newest first: stored timestamps 100, 300 and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM location_history ORDER BY last_update_timestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking query from inside a suspending coroutine
    // transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, and getColumnIndexOrThrow fails if
      // the result lacks a column.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final List<LocationHistory> _result = new ArrayList<LocationHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationHistory _item;
        _item = new LocationHistory();
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        // isNull is checked first so that a stored NULL stays null in the Double field instead of
        // being read as a number.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading throws. Release returns
      // the query object to Room's shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<LocationHistory> locationHistories) {
    // setTransactionSuccessful marks the transaction for commit. If the adapter call throws, that
    // step is skipped, so endTransaction rolls the work back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure part way through leaves none of
      // it stored.
      insertionAdapter.insert(locationHistories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final LocationHistory locationHistory) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(locationHistory);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final LocationHistory locationHistory) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(locationHistory);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final LocationHistory locationHistory) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(locationHistory);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<LocationHistory> locationHistories) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Removes only the listed rows, each matched by address, all in one transaction. It does not
      // clear the table.
      deleteAdapter.handleMultiple(locationHistories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<LocationHistory>> observeAll() {
    // There is no ORDER BY here, so unlike getAll the rows come in whatever order SQLite returns.
    final String _sql = "SELECT * FROM location_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While observed, the LiveData reruns the callable each time Room's invalidation tracker sees
    // a write to location_history. The false argument means the query is not wrapped in a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"location_history"}, false, new Callable<List<LocationHistory>>() {
      @Override
      public List<LocationHistory> call() throws Exception {
        // The same statement is reused on every rerun, so only the cursor is closed here.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final List<LocationHistory> _result = new ArrayList<LocationHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationHistory _item;
            _item = new LocationHistory();
            _item.address = _cursor.getString(_cursorIndexOfAddress);
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _item.latitude = null;
            } else {
              _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _item.longitude = null;
            } else {
              _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
