/*
 * Runs a prepared Room query and returns at most one FavoriteEntity built from the first result
 * row, or null when the query finds nothing. Column indexes are resolved by name before any row is
 * touched. Each column is then copied into the entity field of the same meaning. The cursor is
 * closed in a finally block on every exit path, and the query is released when this object is
 * finalized.
 */
package app.favorites.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.favorites.entity.FavoriteEntity;

import java.util.concurrent.Callable;

public class SingleAvatarQuery implements Callable<FavoriteEntity> {
    public final AvatarFavoriteDaoImpl database;
    public final RoomSQLiteQuery sqlQuery;

    public SingleAvatarQuery(AvatarFavoriteDaoImpl dao, RoomSQLiteQuery query) {
        this.database = dao;
        this.sqlQuery = query;
    }

    @Override
    public FavoriteEntity call() {
        Long number;
        Cursor cursor = DBUtil.query(this.database.__db, this.sqlQuery, false, null);
        try {
            // A missing column makes getColumnIndexOrThrow throw, even when the result has no rows
            // at all.
            int avatarIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int avatarTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_type");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_code");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int defaultPicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_pic");
            // Stays null unless a first row exists, so an empty result returns null rather than
            // throwing.
            FavoriteEntity result = null;
            // moveToFirst reads only the first row; if the query matches three rows, the other two
            // are ignored.
            if (cursor.moveToFirst()) {
                FavoriteEntity entity = new FavoriteEntity();
                entity.avatarId = cursor.getString(avatarIdIndex);
                entity.userId = cursor.getString(userIdIndex);
                entity.name = cursor.getString(nameIndex);
                entity.category = cursor.getString(categoryIndex);
                entity.avatarType = cursor.getString(avatarTypeIndex);
                entity.description = cursor.getString(descriptionIndex);
                entity.countryCode = cursor.getString(countryCodeIndex);
                // SQL NULL cannot be told apart through getLong, so the null check keeps a missing
                // number as null.
                if (cursor.isNull(numberIndex)) {
                    number = null;
                } else {
                    number = Long.valueOf(cursor.getLong(numberIndex));
                }
                entity.number = number;
                entity.type = cursor.getString(typeIndex);
                entity.defaultPic = cursor.getString(defaultPicIndex);
                result = entity;
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is given back to Room only at finalization, so call() may be run more than once
     * before then.
     */
    @Override
    public void finalize() {
        this.sqlQuery.release();
    }
}
