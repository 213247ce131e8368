/*
 * Persists and reads MediaEntity rows in the media table through a RoomDatabase passed to the
 * constructor. The constructor builds an insertion adapter, a deletion adapter, an update adapter
 * and a shared delete statement, each holding fixed SQL; the adapters also hold a routine that
 * binds MediaEntity fields to numbered parameters. Each write method checks that it is not inside
 * a suspending transaction, opens a transaction, runs its adapter and then commits, so a failure
 * rolls the whole call back. getAll reads the table once, and observeAll wraps the same read in
 * LiveData that runs again whenever the media table changes.
 */
package app.media.dao;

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

import app.media.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDaoImpl extends MediaDao {
  // Shared by every adapter, query and transaction below; MediaQueryCallable also reads it through
  // this public field.
  public final RoomDatabase __db;

  // Writes one row or many with INSERT OR REPLACE; insert and insertAll both go through it.
  public final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  // Deletes by media_id alone, so that is the only field of the passed entity that matters.
  public final EntityDeletionOrUpdateAdapter<MediaEntity> __deletionAdapterOfMediaEntity;

  // Rewrites every column of the row whose media_id matches the entity.
  public final EntityDeletionOrUpdateAdapter<MediaEntity> __updateAdapterOfMediaEntity;

  // Deletes every row whose attached_to equals the single bound argument; as a
  // SharedSQLiteStatement it keeps one compiled statement for reuse.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByAttached;

  public MediaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a mediaId of 0 into NULL, so 0 stands for a row without an id yet. Any
        // other value, say 7, is written as given, and OR REPLACE then overwrites an existing row
        // with media_id 7 instead of failing.
        return "INSERT OR REPLACE INTO `media` (`media_id`,`attachment_id`,`name`,`local_uri`,`local_cached_uri`,`http_uri`,`http_uri_complete`,`mime_type`,`attached_to`,`attachment_type`,`attachment_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
        // Parameter numbers follow the column order in the SQL above, so adding a column means
        // changing the column list, the placeholder count and these indexes together.
        stmt.bindLong(1, value.mediaId);
        // Each nullable string field binds SQL NULL when it is absent, rather than passing null to
        // bindString.
        if (value.attachmentId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.attachmentId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.localUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.localUri);
        }
        if (value.localCachedUri == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.localCachedUri);
        }
        if (value.httpUri == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.httpUri);
        }
        if (value.httpUriComplete == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.httpUriComplete);
        }
        if (value.mimeType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mimeType);
        }
        if (value.attachedTo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.attachedTo);
        }
        // The two int fields are bound as longs and cannot be null.
        stmt.bindLong(10, value.attachmentType);
        stmt.bindLong(11, value.attachmentStatus);
      }
    };
    this.__deletionAdapterOfMediaEntity = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
      @Override
      public String createQuery() {
        // If no row has this media_id, the statement changes nothing and raises no error.
        return "DELETE FROM `media` WHERE `media_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
        stmt.bindLong(1, value.mediaId);
      }
    };
    this.__updateAdapterOfMediaEntity = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets the update go through when the new values clash with a unique constraint
        // on another row, and SQLite removes that other row.
        return "UPDATE OR REPLACE `media` SET `media_id` = ?,`attachment_id` = ?,`name` = ?,`local_uri` = ?,`local_cached_uri` = ?,`http_uri` = ?,`http_uri_complete` = ?,`mime_type` = ?,`attached_to` = ?,`attachment_type` = ?,`attachment_status` = ? WHERE `media_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
        stmt.bindLong(1, value.mediaId);
        if (value.attachmentId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.attachmentId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.localUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.localUri);
        }
        if (value.localCachedUri == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.localCachedUri);
        }
        if (value.httpUri == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.httpUri);
        }
        if (value.httpUriComplete == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.httpUriComplete);
        }
        if (value.mimeType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mimeType);
        }
        if (value.attachedTo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.attachedTo);
        }
        stmt.bindLong(10, value.attachmentType);
        stmt.bindLong(11, value.attachmentStatus);
        // The twelfth parameter feeds the WHERE clause with the same mediaId as parameter 1, so an
        // update never moves a row to a new key; an entity whose mediaId matches no row updates
        // nothing.
        stmt.bindLong(12, value.mediaId);
      }
    };
    this.__preparedStmtOfDeleteByAttached = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes one argument, the attached_to value to match; rows whose attached_to is NULL never
        // match, because NULL = ? is never true.
        String _query = "DELETE FROM media WHERE attached_to = ?";
        return _query;
      }
    };
  }

  @Override
  public List<MediaEntity> getAll() {
    final String _sql = "SELECT * FROM media";
    // The second argument is the number of bind arguments, zero here; acquire takes a statement
    // from a shared pool, and release in the finally block gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects the call here if the current thread is running a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // rather than letting the loop read the wrong one.
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uri");
      final int _cursorIndexOfLocalCachedUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_cached_uri");
      final int _cursorIndexOfHttpUri = CursorUtil.getColumnIndexOrThrow(_cursor, "http_uri");
      final int _cursorIndexOfHttpUriComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "http_uri_complete");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
      final int _cursorIndexOfAttachedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "attached_to");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
      final int _cursorIndexOfAttachmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_status");
      // getCount sizes the list up front; an empty table returns an empty list, never null.
      final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaEntity _item;
        _item = new MediaEntity();
        _item.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
        // getString yields null for SQL NULL, so the nullable fields come back null just as they
        // were written.
        _item.attachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.localUri = _cursor.getString(_cursorIndexOfLocalUri);
        _item.localCachedUri = _cursor.getString(_cursorIndexOfLocalCachedUri);
        _item.httpUri = _cursor.getString(_cursorIndexOfHttpUri);
        _item.httpUriComplete = _cursor.getString(_cursorIndexOfHttpUriComplete);
        _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
        _item.attachedTo = _cursor.getString(_cursorIndexOfAttachedTo);
        _item.attachmentType = _cursor.getInt(_cursorIndexOfAttachmentType);
        _item.attachmentStatus = _cursor.getInt(_cursorIndexOfAttachmentStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<MediaEntity> mediaList) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so either every row is written or, on an exception,
    // none is.
    __db.beginTransaction();
    try {
      // Each element is bound in turn to the adapter's compiled statement and executed.
      __insertionAdapterOfMediaEntity.insert(mediaList);
      // If the adapter throws, this line is skipped and endTransaction in the finally block rolls
      // back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      // Must run on every path to close the transaction opened above.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(MediaEntity media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaEntity.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MediaEntity media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this method drops.
      __updateAdapterOfMediaEntity.handle(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MediaEntity media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMediaEntity.handle(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<MediaEntity> mediaList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element's media_id in turn within the one transaction; an empty list commits
      // with no change.
      __deletionAdapterOfMediaEntity.handleMultiple(mediaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MediaEntity>> observeAll() {
    final String _sql = "SELECT * FROM media";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the callable again whenever the media table is invalidated while it has
    // observers; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"media"}, false, new Callable<List<MediaEntity>>() {
      @Override
      public List<MediaEntity> call() {
        // The statement is not released after each run, because every invalidation reuses it; only
        // the cursor is opened and closed per run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uri");
          final int _cursorIndexOfLocalCachedUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_cached_uri");
          final int _cursorIndexOfHttpUri = CursorUtil.getColumnIndexOrThrow(_cursor, "http_uri");
          final int _cursorIndexOfHttpUriComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "http_uri_complete");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfAttachedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "attached_to");
          final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
          final int _cursorIndexOfAttachmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_status");
          final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaEntity _item;
            _item = new MediaEntity();
            _item.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
            _item.attachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.localUri = _cursor.getString(_cursorIndexOfLocalUri);
            _item.localCachedUri = _cursor.getString(_cursorIndexOfLocalCachedUri);
            _item.httpUri = _cursor.getString(_cursorIndexOfHttpUri);
            _item.httpUriComplete = _cursor.getString(_cursorIndexOfHttpUriComplete);
            _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
            _item.attachedTo = _cursor.getString(_cursorIndexOfAttachedTo);
            _item.attachmentType = _cursor.getInt(_cursorIndexOfAttachmentType);
            _item.attachmentStatus = _cursor.getInt(_cursorIndexOfAttachmentStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement once the callable is garbage-collected, since the LiveData
        // may keep calling it until then.
        _statement.release();
      }
    });
  }
}
