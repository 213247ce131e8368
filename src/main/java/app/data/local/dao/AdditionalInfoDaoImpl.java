/*
 * Implements the additional_info DAO with fixed SQL. Three statement adapters are built once in
 * the constructor around the shared RoomDatabase. Each binds an AdditionalInfoEntity's id and its
 * six nullable string columns, one adapter each for insert, update and delete. Every write method
 * wraps its adapter call in its own transaction, so a list write either commits whole or rolls
 * back whole. Both read paths run the same SELECT and map each cursor row into a new entity:
 * getAll runs it once on the calling thread, and observeAll returns LiveData that Room re-queries
 * whenever the additional_info table changes.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.additionalinfo.entity.AdditionalInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AdditionalInfoDaoImpl extends AdditionalInfoDao {
  /**
   * Shared by every adapter and query below; all transactions and the invalidation tracker used by
   * observeAll come from it.
   */
  public final RoomDatabase database;

  /**
   * Writes rows with the INSERT OR REPLACE statement below; insert and insertAll both go through
   * it.
   */
  public final EntityInsertionAdapter<AdditionalInfoEntity> insertionAdapter;

  /**
   * Deletes by primary key only, so the other columns of the passed entity are ignored.
   */
  public final EntityDeletionOrUpdateAdapter<AdditionalInfoEntity> deleteAdapter;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<AdditionalInfoEntity> updateAdapter;

  public AdditionalInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AdditionalInfoEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose key already exists is replaced instead of raising a
        // constraint error. nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was
        // never set is not stored under the literal key 0; any other id, such as 42, is inserted
        // as given.
        return "INSERT OR REPLACE INTO `additional_info` (`id`,`help_user_id`,`help_avatar_id`,`feedback_user_id`,`feedback_avatar_id`,`query_user_id`,`query_avatar_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalInfoEntity value) {
        // Bind positions 1 to 7 follow the column order in the INSERT above, so changing one
        // requires changing the other.
        stmt.bindLong(1, value.id);
        // A missing string is bound as SQL NULL because bindString does not accept null; the same
        // pattern repeats for each of the six string columns.
        if (value.helpUserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.helpUserId);
        }
        if (value.helpAvatarId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.helpAvatarId);
        }
        if (value.feedbackUserId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.feedbackUserId);
        }
        if (value.feedbackAvatarId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.feedbackAvatarId);
        }
        if (value.queryUserId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.queryUserId);
        }
        if (value.queryAvatarId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.queryAvatarId);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AdditionalInfoEntity>(database) {
      @Override
      public String createQuery() {
        // Affects zero rows, without an error, when no row has the given id.
        return "DELETE FROM `additional_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalInfoEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AdditionalInfoEntity>(database) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with a unique constraint on another
        // row, that row is removed instead of the update failing.
        return "UPDATE OR REPLACE `additional_info` SET `id` = ?,`help_user_id` = ?,`help_avatar_id` = ?,`feedback_user_id` = ?,`feedback_avatar_id` = ?,`query_user_id` = ?,`query_avatar_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalInfoEntity value) {
        // Position 1 sets id and position 8 selects the row, both from value.id, so the key never
        // changes: an entity with id 7 rewrites only row 7, and changes nothing if row 7 is
        // absent.
        stmt.bindLong(1, value.id);
        if (value.helpUserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.helpUserId);
        }
        if (value.helpAvatarId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.helpAvatarId);
        }
        if (value.feedbackUserId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.feedbackUserId);
        }
        if (value.feedbackAvatarId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.feedbackAvatarId);
        }
        if (value.queryUserId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.queryUserId);
        }
        if (value.queryAvatarId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.queryAvatarId);
        }
        stmt.bindLong(8, value.id);
      }
    };
  }

  @Override
  public List<AdditionalInfoEntity> getAll() {
    // Reads the whole table in whatever order SQLite returns, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM additional_info";
    // Takes a pooled query object with zero bind arguments; it must be released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that throws when called from within a suspending transaction's context.
    database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. A missing column throws
      // IllegalArgumentException, so a schema rename fails here instead of silently yielding empty
      // fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHelpUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "help_user_id");
      final int _cursorIndexOfHelpAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "help_avatar_id");
      final int _cursorIndexOfFeedbackUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_user_id");
      final int _cursorIndexOfFeedbackAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_avatar_id");
      final int _cursorIndexOfQueryUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "query_user_id");
      final int _cursorIndexOfQueryAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "query_avatar_id");
      // Sized to the row count so the list does not grow while filling; an empty table yields an
      // empty list, not null.
      final List<AdditionalInfoEntity> _result = new ArrayList<AdditionalInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdditionalInfoEntity _item;
        _item = new AdditionalInfoEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        // getString returns null for NULL columns, which mirrors the null checks used when
        // binding.
        _item.helpUserId = _cursor.getString(_cursorIndexOfHelpUserId);
        _item.helpAvatarId = _cursor.getString(_cursorIndexOfHelpAvatarId);
        _item.feedbackUserId = _cursor.getString(_cursorIndexOfFeedbackUserId);
        _item.feedbackAvatarId = _cursor.getString(_cursorIndexOfFeedbackAvatarId);
        _item.queryUserId = _cursor.getString(_cursorIndexOfQueryUserId);
        _item.queryAvatarId = _cursor.getString(_cursorIndexOfQueryAvatarId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<AdditionalInfoEntity> values) {
    // The whole list is inserted in one transaction. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row, including those already inserted. An
    // empty list commits nothing.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(values);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(AdditionalInfoEntity value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(AdditionalInfoEntity value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here, so updating an id that
      // has no row passes silently.
      updateAdapter.handle(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(AdditionalInfoEntity value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<AdditionalInfoEntity> values) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All deletes share one transaction, and ids with no matching row are simply skipped.
      deleteAdapter.handleMultiple(values);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<AdditionalInfoEntity>> observeAll() {
    final String _sql = "SELECT * FROM additional_info";
    // Unlike getAll, this pooled query is kept for the life of the LiveData and reused on every
    // recompute; it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable is run again each time additional_info is invalidated while the LiveData has
    // active observers. false means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"additional_info"}, false, new Callable<List<AdditionalInfoEntity>>() {
      @Override
      public List<AdditionalInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHelpUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "help_user_id");
          final int _cursorIndexOfHelpAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "help_avatar_id");
          final int _cursorIndexOfFeedbackUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_user_id");
          final int _cursorIndexOfFeedbackAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_avatar_id");
          final int _cursorIndexOfQueryUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "query_user_id");
          final int _cursorIndexOfQueryAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "query_avatar_id");
          final List<AdditionalInfoEntity> _result = new ArrayList<AdditionalInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdditionalInfoEntity _item;
            _item = new AdditionalInfoEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.helpUserId = _cursor.getString(_cursorIndexOfHelpUserId);
            _item.helpAvatarId = _cursor.getString(_cursorIndexOfHelpAvatarId);
            _item.feedbackUserId = _cursor.getString(_cursorIndexOfFeedbackUserId);
            _item.feedbackAvatarId = _cursor.getString(_cursorIndexOfFeedbackAvatarId);
            _item.queryUserId = _cursor.getString(_cursorIndexOfQueryUserId);
            _item.queryAvatarId = _cursor.getString(_cursorIndexOfQueryAvatarId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays open for the next
          // recompute.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query to the pool when the Callable is garbage-collected, so the timing of
        // the release depends on the collector.
        _statement.release();
      }
    });
  }
}
