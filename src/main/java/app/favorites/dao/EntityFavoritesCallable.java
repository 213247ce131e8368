package app.favorites.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.favorites.entity.FavoritesEntity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the `favorites_entity` rows a query selects (the favourites of one entity kind); Room runs
 * it again each time the table changes while its LiveData is observed.
 */
public class EntityFavoritesCallable implements Callable<List<FavoritesEntity>> {
    public final FavoriteDaoImpl dao;
    public final RoomSQLiteQuery query;

    public EntityFavoritesCallable(FavoriteDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<FavoritesEntity> call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            return dao.readAll(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
