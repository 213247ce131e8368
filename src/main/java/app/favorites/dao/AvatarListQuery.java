/*
 * Runs a prepared Room query against the database held by the DAO and turns every result row into
 * a FavoriteEntity, returning them all as a list. call() looks up each column index by name once,
 * then walks the cursor row by row, copying each column into the matching entity field. The cursor
 * is closed in a finally block whether reading succeeds or throws. The prepared query is handed
 * back to Room only when this object is finalized.
 */
package app.favorites.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.favorites.entity.FavoriteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AvatarListQuery implements Callable<List<FavoriteEntity>> {
    public final AvatarFavoriteDaoImpl database;
    public final RoomSQLiteQuery sqlQuery;

    public AvatarListQuery(AvatarFavoriteDaoImpl dao, RoomSQLiteQuery query) {
        this.database = dao;
        this.sqlQuery = query;
    }

    @Override
    public List<FavoriteEntity> call() {
        Long number;
        Cursor cursor = DBUtil.query(this.database.__db, this.sqlQuery, false, null);
        try {
            // getColumnIndexOrThrow throws if the column is absent from the result, so a query
            // that does not select all ten columns fails before any row is read.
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
            // Sizing the list by the row count avoids regrowth; a query with no rows returns an
            // empty list, not null.
            List list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteEntity favoriteEntity = new FavoriteEntity();
                favoriteEntity.avatarId = cursor.getString(avatarIdIndex);
                favoriteEntity.userId = cursor.getString(userIdIndex);
                favoriteEntity.name = cursor.getString(nameIndex);
                favoriteEntity.category = cursor.getString(categoryIndex);
                favoriteEntity.avatarType = cursor.getString(avatarTypeIndex);
                favoriteEntity.description = cursor.getString(descriptionIndex);
                favoriteEntity.countryCode = cursor.getString(countryCodeIndex);
                // Cursor.getLong cannot report SQL NULL, so isNull is checked first; a missing
                // number stays null instead of turning into a value such as 0.
                if (cursor.isNull(numberIndex)) {
                    number = null;
                } else {
                    number = Long.valueOf(cursor.getLong(numberIndex));
                }
                favoriteEntity.number = number;
                favoriteEntity.type = cursor.getString(typeIndex);
                favoriteEntity.defaultPic = cursor.getString(defaultPicIndex);
                list.add(favoriteEntity);
            }
            return list;
        } finally {
            // Closing here frees the cursor even when a column lookup throws partway through.
            cursor.close();
        }
    }

    /**
     * Releasing only on finalization keeps the query usable for repeated call() invocations until
     * garbage collection reclaims this object.
     */
    @Override
    public void finalize() {
        this.sqlQuery.release();
    }
}
