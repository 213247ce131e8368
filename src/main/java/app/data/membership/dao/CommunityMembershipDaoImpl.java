/*
 * Implements the membership DAO directly on Room's runtime classes. The constructor builds three
 * statements once: a replacing insert, a delete keyed on community_id and entity_id, and a delete
 * by entity_id. The write methods share these statements, and the two reads map cursor rows to
 * CommunityMembershipEntity by column name. Every write first asserts that no suspending
 * transaction is active. It then runs inside a transaction marked successful only if the statement
 * returns normally, so a throwing write is rolled back. observeAll returns LiveData that re-runs
 * its query whenever community_membership changes.
 */
package app.data.membership.dao;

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

import app.community.membership.entity.CommunityMembershipEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommunityMembershipDaoImpl extends CommunityMembershipDao {

  /**
   * Database that owns every statement, cursor and transaction used below.
   */
  public final RoomDatabase __db;

  /**
   * Binds community_id, entity_id and join_status in that order, and serves insert, update and
   * insertAll.
   */
  public final EntityInsertionAdapter<CommunityMembershipEntity> __insertionAdapterOfCommunityMembershipEntity;

  /**
   * Deletes match community_id and entity_id together, so that pair acts as the row key for delete
   * and deleteAll.
   */
  public final EntityDeletionOrUpdateAdapter<CommunityMembershipEntity> __deletionAdapterOfCommunityMembershipEntity;

  /**
   * Shared reusable statement for deleteByEntityId; each acquire must be paired with a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByEntityId;

  public CommunityMembershipDaoImpl(
      final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityMembershipEntity = new EntityInsertionAdapter<CommunityMembershipEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `community_membership` (`community_id`,`entity_id`,`join_status`) VALUES (?,?,?)";
      }

      @Override
      public void bind( final SupportSQLiteStatement stmt,
          final CommunityMembershipEntity value) {
        // Null fields bind SQL NULL instead of throwing, and the nullable joinStatus Integer is
        // written with bindLong.
        if (value.communityId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.communityId);
        }
        if (value.entityId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.entityId);
        }
        if (value.joinStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.joinStatus);
        }
      }
    };
    this.__deletionAdapterOfCommunityMembershipEntity = new EntityDeletionOrUpdateAdapter<CommunityMembershipEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `community_membership` WHERE `community_id` = ? AND `entity_id` = ?";
      }

      @Override
      public void bind( final SupportSQLiteStatement stmt,
          final CommunityMembershipEntity value) {
        // Only the two key columns are bound, so join_status plays no part in choosing which row
        // to delete.
        if (value.communityId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.communityId);
        }
        if (value.entityId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.entityId);
        }
      }
    };
    this.__preparedStmtOfDeleteByEntityId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM community_membership WHERE entity_id = ?";
        return _query;
      }
    };
  }

  /**
   * Uses the same replacing insert as update, so an existing row with a conflicting key is
   * overwritten rather than rejected.
   */
  @Override
  public void insert( final CommunityMembershipEntity entity) {
    // Room throws here if the call is made while a suspending transaction is open, before any
    // blocking transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommunityMembershipEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran; if the insert threw, the
      // change is rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Runs the same INSERT OR REPLACE as insert, so updating a row that does not exist creates it
   * rather than doing nothing.
   */
  @Override
  public void update( final CommunityMembershipEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommunityMembershipEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete( final CommunityMembershipEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the key pair and executes the delete; an entity with no matching row changes nothing
      // and does not fail.
      __deletionAdapterOfCommunityMembershipEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CommunityMembershipEntity> getAll() {
    final String _sql = "SELECT * FROM community_membership";
    // Zero bind arguments because the query has no placeholders; the pooled statement is released
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a table missing any of the three columns throws instead
      // of reading the wrong column.
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "community_id");
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
      final int _cursorIndexOfJoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "join_status");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<CommunityMembershipEntity> _result = new ArrayList<CommunityMembershipEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommunityMembershipEntity _item;
        _item = new CommunityMembershipEntity();
        _item.communityId =_cursor.getString(_cursorIndexOfCommunityId);
        _item.entityId =_cursor.getString(_cursorIndexOfEntityId);
        // The isNull check keeps a NULL join_status as null, which getInt alone could not tell
        // apart from a stored number.
        if (_cursor.isNull(_cursorIndexOfJoinStatus)) {
          _item.joinStatus = null;
        } else {
          _item.joinStatus = _cursor.getInt(_cursorIndexOfJoinStatus);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll( final List<CommunityMembershipEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure partway through leaves none of its
      // rows written.
      __insertionAdapterOfCommunityMembershipEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll( final List<CommunityMembershipEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its key pair, all within the one transaction.
      __deletionAdapterOfCommunityMembershipEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByEntityId( final String entityId) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement and binds it before the transaction opens; the finally block
    // hands it back with release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEntityId.acquire();
    int _argIndex = 1;
    // A null entityId binds NULL, and because entity_id = NULL is never true in SQL, no rows are
    // deleted.
    if (entityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, entityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEntityId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CommunityMembershipEntity>> observeAll() {
    final String _sql = "SELECT * FROM community_membership";
    // Acquired once and reused by every re-run of the Callable, so it is not released after each
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() whenever the invalidation tracker reports a change to
    // community_membership; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"community_membership"}, false, new Callable<List<CommunityMembershipEntity>>() {
      @Override
      public List<CommunityMembershipEntity> call() throws Exception {
        // Maps rows exactly as getAll does, but closes only the cursor, because later re-runs need
        // the same statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "community_id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
          final int _cursorIndexOfJoinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "join_status");
          final List<CommunityMembershipEntity> _result = new ArrayList<CommunityMembershipEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommunityMembershipEntity _item;
            _item = new CommunityMembershipEntity();
            _item.communityId =_cursor.getString(_cursorIndexOfCommunityId);
            _item.entityId =_cursor.getString(_cursorIndexOfEntityId);
            if (_cursor.isNull(_cursorIndexOfJoinStatus)) {
              _item.joinStatus = null;
            } else {
              _item.joinStatus = _cursor.getInt(_cursorIndexOfJoinStatus);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the statement in finalize ties its lifetime to garbage collection of this
      // Callable rather than to any single query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
