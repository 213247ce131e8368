/*
 * Runs a caller-supplied Room query against the database of FavoriteEventDaoImpl and maps the
 * first result row into a FavoritesEventEntity. The query is not released after a call but only in
 * finalize, so one instance can be called repeatedly.
 */
package app.favorites.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.favorites.entity.FavoritesEventEntity;

import java.util.concurrent.Callable;

public class FavoriteEventQuery  implements Callable<FavoritesEventEntity> {

    public final RoomSQLiteQuery query;

    public final FavoriteEventDaoImpl dao;

    public FavoriteEventQuery(FavoriteEventDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // Returns the first matching event, or null if there is none.
    @Override
    public FavoritesEventEntity call() {
        FavoritesEventEntity result = null;

        // The query must return _id, name, category, description and default_pic, or
        // getColumnIndexOrThrow fails; rows after the first are ignored, and the cursor is closed
        // even when mapping throws.
        Cursor cursor = DBUtil.query(this.dao.__db, query, false, null);
        try {
            final int columnIndexOfA = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfB = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfE = CursorUtil.getColumnIndexOrThrow(cursor, "default_pic");

            if (cursor.moveToFirst()) {
                result = new FavoritesEventEntity();

                result.id = cursor.getString(columnIndexOfA);
                result.name = cursor.getString(_cursorIndexOfB);
                result.category = cursor.getString(_cursorIndexOfC);
                result.description = cursor.getString(_cursorIndexOfD);
                result.defaultPic = cursor.getString(_cursorIndexOfE);
            }

        } finally {
            cursor.close();
        }

        return result;
    }

    @Override
    public void finalize() {
        query.release();
    }
}
