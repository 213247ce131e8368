/*
 * Runs a prepared Room query against the DAO's database and turns the first result row into a
 * StatsRoomEntity, or null if there is none.
 */
package app.stats.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.stats.entity.StatsRoomEntity;

import java.util.concurrent.Callable;

public class StatsQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final StatsRoomDao dao;

    public StatsQueryCallable(StatsRoomDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        StatsRoomEntity statsRoomEntity = null;
        try {
            // Both columns are looked up before the row check, so a result missing either column
            // throws even when it has no rows.
            int postsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posts_count");
            int membershipCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "membership_count");
            if (cursor.moveToFirst()) {
                final int postsCount = cursor.getInt(postsCountIndex);
                final int membershipCount = cursor.getInt(membershipCountIndex);
                statsRoomEntity = new StatsRoomEntity(postsCount, membershipCount);
            }
            return statsRoomEntity;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        query.release();
    }
}
