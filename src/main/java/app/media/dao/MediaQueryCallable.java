/*
 * Turns the result of a caller-supplied query into a list of MediaEntity objects, reading from the
 * database held by a MediaDaoImpl. Each call runs the query again, maps every row by column name
 * the same way MediaDaoImpl.getAll does, and closes its own cursor. The query object itself stays
 * alive between calls, so one instance can be called many times.
 */
package app.media.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.media.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Reads all media rows for the given query; the query is released when this object is collected.
public class MediaQueryCallable implements Callable<List<MediaEntity>> {
    /**
     * Only its database is used, and the callable makes no check of its own such as the
     * suspending-transaction assertion the DAO makes.
     */
    public final MediaDaoImpl dao;
    /**
     * Must select all eleven media columns under these names, or the first missing one makes
     * getColumnIndexOrThrow throw.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores both references without checking for null; a null dao or query fails only when call
     * runs.
     */
    public MediaQueryCallable(MediaDaoImpl daoImpl, RoomSQLiteQuery query_) {
        dao = daoImpl;
        query = query_;
    }

    @Override
    public List<MediaEntity> call() {
        // Uses no copy and no cancellation signal; an error from the query propagates to whoever
        // invoked call.
        final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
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
            // A query that matches nothing gives an empty list.
            final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
            // Only the cursor is closed here; releasing the query as well would break the next
            // call.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        query.release();
    }
}
