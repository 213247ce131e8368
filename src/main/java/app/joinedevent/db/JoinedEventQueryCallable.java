/*
 * Runs a supplied joined_event query against the DAO's database and maps each row to a
 * JoinedEventEntity, using the same mapping as observeAll. call can run repeatedly. Each run opens
 * and closes its own cursor but reuses the single query object, which is freed only in finalize.
 */
package app.joinedevent.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.joinedevent.entity.JoinedEventEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This is a raw Callable, so call is typed Object. Callers receive a List of JoinedEventEntity and
 * must cast it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class JoinedEventQueryCallable implements Callable {
  public final JoinedEventDaoImpl dao;
  // This callable owns the query from construction. Every call reuses it, so the caller must not
  // release it while call can still run.
  public final RoomSQLiteQuery query;

  public JoinedEventQueryCallable(JoinedEventDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Object call() throws Exception {
    // Any bind arguments must already be set on query. false skips copying the cursor, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // The query must return all twelve columns under these names, as SELECT * FROM joined_event
      // does. A missing column throws here, before any row is read.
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
      // An empty result gives an empty list, never null.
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
        // These numeric columns have no null branch. location_mode and display_location are read
        // as int, the other two as long.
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
      // Only the cursor is closed, so the same query can run again on the next call.
      _cursor.close();
    }
  }

  // The query is released only once this callable is collected.
  @Override
  public void finalize() {
    query.release();
  }
}
