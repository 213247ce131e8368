/*
 * Implements the search history DAO directly on a RoomDatabase. The constructor prepares an
 * insertion adapter, a deletion adapter, an update adapter and a shared delete statement, each
 * binding an entry's fields to SQL placeholders, with null strings bound as SQL NULL. Each write
 * method runs its adapter inside its own transaction, committing only if the adapter returns
 * without throwing. getAll reads the table once, newest first, while observeAll returns LiveData
 * that re-runs its query whenever the search_history table is invalidated.
 */
package app.search.cache;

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

import app.search.entity.SearchHistoryEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SearchHistoryDaoImpl extends SearchHistoryDao {
  /**
   * Database that every adapter, statement and query in this class runs against.
   */
  public final RoomDatabase database;

  /**
   * Prepared INSERT OR REPLACE, used for both single entries and lists.
   */
  public final EntityInsertionAdapter<SearchHistoryEntry> insertionAdapter;

  /**
   * Deletes by the pair search_text and of, so type and timestamp play no part in choosing the
   * row.
   */
  public final EntityDeletionOrUpdateAdapter<SearchHistoryEntry> deletionAdapter;

  /**
   * Rewrites every column of the row matched by the entry's own search_text and of.
   */
  public final EntityDeletionOrUpdateAdapter<SearchHistoryEntry> updateAdapter;

  /**
   * Two placeholders, owner then a LIKE pattern: binding "events" and "ro%" would remove that
   * owner's entries whose text starts with ro.
   */
  public final SharedSQLiteStatement deleteByQueryStatement;

  public SearchHistoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SearchHistoryEntry>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_history` (`search_text`,`last_updated_timestamp`,`type`,`of`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntry value) {
        if (value.searchText == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.searchText);
        }
        // LastUpdated is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(2, value.lastUpdated);
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.owner == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.owner);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SearchHistoryEntry>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `search_history` WHERE `search_text` = ? AND `of` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntry value) {
        // Parameter order must follow the WHERE clause: search_text is 1 and of is 2.
        if (value.searchText == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.searchText);
        }
        if (value.owner == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.owner);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SearchHistoryEntry>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `search_history` SET `search_text` = ?,`last_updated_timestamp` = ?,`type` = ?,`of` = ? WHERE `search_text` = ? AND `of` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntry value) {
        if (value.searchText == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.searchText);
        }
        stmt.bindLong(2, value.lastUpdated);
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.owner == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.owner);
        }
        // Placeholders 5 and 6 repeat the entry's key for the WHERE clause, so the update targets
        // the row with the same search_text and of and leaves that key unchanged.
        if (value.searchText == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.searchText);
        }
        if (value.owner == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.owner);
        }
      }
    };
    this.deleteByQueryStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE of = ? AND search_text LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public List<SearchHistoryEntry> getAll() {
    // Rows are sorted newest first by last_updated_timestamp; the query takes zero bind arguments.
    final String _sql = "SELECT * FROM search_history ORDER BY last_updated_timestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called inside a suspending transaction, since this query runs synchronously on the
    // calling thread.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indices are looked up by name once before the loop; a missing column throws rather
      // than reading the wrong data.
      final int _cursorIndexOfSearchText = CursorUtil.getColumnIndexOrThrow(_cursor, "search_text");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "of");
      // Sized from the cursor's row count; an empty table yields an empty list, not null.
      final List<SearchHistoryEntry> _result = new ArrayList<SearchHistoryEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryEntry _item;
        _item = new SearchHistoryEntry();
        final String _tmpSearchText;
        _tmpSearchText = _cursor.getString(_cursorIndexOfSearchText);
        _item.searchText = _tmpSearchText;
        final long _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        _item.lastUpdated = _tmpLastUpdated;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpOwner;
        _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        _item.owner = _tmpOwner;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<SearchHistoryEntry> searchHistoryEntryList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(searchHistoryEntryList);
      // The whole list goes in one transaction: if any insert throws, this is skipped and
      // endTransaction rolls back every row of the batch.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(SearchHistoryEntry t) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(t);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(SearchHistoryEntry t) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(t);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(SearchHistoryEntry t) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(t);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<SearchHistoryEntry>> observeAll() {
    // No ORDER BY, unlike getAll, so the emitted list has no guaranteed order.
    final String _sql = "SELECT * FROM search_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs each time the search_history table changes while the LiveData is
    // active; false means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"search_history"}, false, new Callable<List<SearchHistoryEntry>>() {
      @Override
      public List<SearchHistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSearchText = CursorUtil.getColumnIndexOrThrow(_cursor, "search_text");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "of");
          final List<SearchHistoryEntry> _result = new ArrayList<SearchHistoryEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntry _item;
            _item = new SearchHistoryEntry();
            final String _tmpSearchText;
            _tmpSearchText = _cursor.getString(_cursorIndexOfSearchText);
            _item.searchText = _tmpSearchText;
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item.lastUpdated = _tmpLastUpdated;
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.type = _tmpType;
            final String _tmpOwner;
            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            _item.owner = _tmpOwner;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must outlive each call.
          _cursor.close();
        }
      }

      // The query is reused by every re-run, so it is released only when the callable is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll(List<SearchHistoryEntry> searchHistoryEntryList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deletes each entry by its key within one transaction, so a failure partway leaves every
      // row in place.
      deletionAdapter.handleMultiple(searchHistoryEntryList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
