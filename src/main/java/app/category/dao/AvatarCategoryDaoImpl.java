/*
 * Implements AvatarCategoryDao over the avatar_category table with SQL and cursor reads. The
 * constructor builds two statement adapters tied to the database: one does INSERT OR REPLACE
 * writes and the other deletes by category. The write methods wrap these adapters in a
 * transaction, while getAll, loadTop and observeAll map each cursor row into a new
 * AvatarCategoryEntity field by field. Each blocking method first asserts that it is not running
 * inside a suspending transaction.
 */
package app.category.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.avatar.category.entity.AvatarCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvatarCategoryDaoImpl extends AvatarCategoryDao {
  // Database shared by every query and transaction in this class; both adapters are built from it
  // in the constructor.
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<AvatarCategoryEntity> __insertionAdapterOfAvatarCategoryEntity;
  public final EntityDeletionOrUpdateAdapter<AvatarCategoryEntity> __deletionAdapterOfAvatarCategoryEntity;

  public AvatarCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvatarCategoryEntity = new EntityInsertionAdapter<AvatarCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 is category, 2 avatar_count, 3
        // score, 4 last_updated_timestamp and 5 type. OR REPLACE makes a write that conflicts on a
        // unique key overwrite the existing row instead of failing, which is why insert and upsert
        // behave the same.
        return "INSERT OR REPLACE INTO `avatar_category` (`category`,`avatar_count`,`score`,`last_updated_timestamp`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvatarCategoryEntity value) {
        // name and type are references, so each goes through a null check that binds SQL NULL.
        // Avatar count, score and timestamp are bound directly as longs.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        stmt.bindLong(2, value.getAvatarCount());
        stmt.bindLong(3, value.getScore());
        stmt.bindLong(4, value.lastUpdatedTimestamp);
        if (value.type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.type);
        }
      }
    };
    this.__deletionAdapterOfAvatarCategoryEntity = new EntityDeletionOrUpdateAdapter<AvatarCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on category alone, so deleting an entity removes whatever row has the
        // same name, whatever its other fields hold.
        return "DELETE FROM `avatar_category` WHERE `category` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvatarCategoryEntity value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
      }
    };
  }

  @Override
  public List<AvatarCategoryEntity> getAll() {
    final String _sql = "SELECT * FROM avatar_category";
    // The query has zero placeholders. The pooled statement is released in the finally block below
    // so that it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop. A missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAvatarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_count");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized to the row count, so an empty table gives an empty list rather than
      // null.
      final List<AvatarCategoryEntity> _result = new ArrayList<AvatarCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AvatarCategoryEntity _item;
        _item = new AvatarCategoryEntity();
        _item.name = _cursor.getString(_cursorIndexOfCategory);
        final Integer _tmpAvatarCount;
        _tmpAvatarCount = _cursor.getInt(_cursorIndexOfAvatarCount);
        _item.setAvatarCount(_tmpAvatarCount);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        _item.lastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement both run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<AvatarCategoryEntity> avatarCategoryEntities) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written inside one transaction. If any row's insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvatarCategoryEntity.insert(avatarCategoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(AvatarCategoryEntity avatarCategoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvatarCategoryEntity.insert(avatarCategoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(AvatarCategoryEntity avatarCategoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This uses the same adapter and SQL as insert, so an upsert is the INSERT OR REPLACE write.
      __insertionAdapterOfAvatarCategoryEntity.insert(avatarCategoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AvatarCategoryEntity avatarCategoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity's category. A name with no matching row changes
      // nothing.
      __deletionAdapterOfAvatarCategoryEntity.handle(avatarCategoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<AvatarCategoryEntity> avatarCategoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the deletes share one transaction, so the batch is removed together or not at all.
      __deletionAdapterOfAvatarCategoryEntity.handleMultiple(avatarCategoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AvatarCategoryEntity>> observeAll() {
    final String _sql = "SELECT * FROM avatar_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the query whenever Room's invalidation tracker reports a change to
    // avatar_category. Passing false means the callable does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"avatar_category"}, false, new Callable<List<AvatarCategoryEntity>>() {
      @Override
      public List<AvatarCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfAvatarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_count");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<AvatarCategoryEntity> _result = new ArrayList<AvatarCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AvatarCategoryEntity _item;
            _item = new AvatarCategoryEntity();
            _item.name = _cursor.getString(_cursorIndexOfCategory);
            final Integer _tmpAvatarCount;
            _tmpAvatarCount = _cursor.getInt(_cursorIndexOfAvatarCount);
            _item.setAvatarCount(_tmpAvatarCount);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            _item.setScore(_tmpScore);
            _item.lastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Every rerun of call reuses this statement, so it is released only when the callable is
        // finalized rather than after each query.
        _statement.release();
      }
    });
  }

  @Override
  public List<AvatarCategoryEntity> loadTop(int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM avatar_category ORDER BY last_updated_timestamp DESC LIMIT ?", 1);
    // The limit fills the single placeholder. With five rows and a limit of 3, the three rows with
    // the latest last_updated_timestamp come back, newest first; a limit of 0 returns an empty
    // list.
    _statement.bindLong(1, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AvatarCategoryEntity> _result = new ArrayList<AvatarCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AvatarCategoryEntity _item = new AvatarCategoryEntity();
        // Unlike getAll, this looks up the column indexes again for every row, but it maps the
        // same fields.
        _item.name = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "category"));
        _item.setAvatarCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_count")));
        _item.setScore(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "score")));
        _item.lastUpdatedTimestamp = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp"));
        _item.type = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type"));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
