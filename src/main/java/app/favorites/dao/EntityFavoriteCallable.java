/*
 * Runs the query against the DAO's database, turns the cursor into entities with
 * FavoriteDaoImpl.readAll and keeps the query for repeated calls, returning it to Room's pool only
 * when this object is finalized.
 */
package app.favorites.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.favorites.entity.FavoritesEntity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the one `favorites_entity` row a query selects (by entity id), or null when there is none.
 */
public class EntityFavoriteCallable implements Callable<FavoritesEntity> {
    public final FavoriteDaoImpl dao;
    public final RoomSQLiteQuery query;

    public EntityFavoriteCallable(FavoriteDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public FavoritesEntity call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            List<FavoritesEntity> rows = dao.readAll(cursor);
            // When several rows match, only the first in cursor order is returned.
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
