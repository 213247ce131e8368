/*
 * Runs a query it is given against the DAO's database and turns each row into a NotificationEntity
 * from id, type, time, read_status, image_url, action_text and json_data. It works like the
 * callable inside NotificationDaoImpl.observeAll, so it suits LiveData that calls it repeatedly.
 * The caller acquires and binds the query, call() reuses it on each run, and the query returns to
 * Room's pool only in finalize().
 */
package app.notification.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import notification.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class NotificationQueryCallable implements Callable {
  /**
   * The creator binds this query, and it must select every column read in call(), or
   * getColumnIndexOrThrow throws.
   */
  public final RoomSQLiteQuery query;
  public final NotificationDaoImpl dao;

  public NotificationQueryCallable(NotificationDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Object call() {
    final Cursor cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(cursor, "read_status");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
      final int _cursorIndexOfActionText = CursorUtil.getColumnIndexOrThrow(cursor, "action_text");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(cursor, "json_data");
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(cursor.getCount());
      while(cursor.moveToNext()) {
        final NotificationEntity _item;
        _item = new NotificationEntity();
        final String _tmpNotificationId;
        _tmpNotificationId = cursor.getString(_cursorIndexOfNotificationId);
        _item.notificationId = _tmpNotificationId;
        _item.type = cursor.getInt(_cursorIndexOfType);
        final Long _tmpTime;
        // A NULL time maps to null rather than to a numeric default.
        if (cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = cursor.getLong(_cursorIndexOfTime);
        }
        _item.time = _tmpTime;
        _item.readStatus = cursor.getInt(_cursorIndexOfReadStatus);
        final String _tmpImageUrl;
        _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
        _item.imageUrl = _tmpImageUrl;
        final String _tmpActionText;
        _tmpActionText = cursor.getString(_cursorIndexOfActionText);
        _item.actionText = _tmpActionText;
        final String _tmpJsonData;
        _tmpJsonData = cursor.getString(_cursorIndexOfJsonData);
        _item.jsonData = _tmpJsonData;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query stays acquired for the next call.
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    query.release();
  }

}
