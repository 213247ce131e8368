/*
 * Concrete StatsDao holding the RoomDatabase that StatsQueryCallable queries through.
 */
package app.stats.room;

import androidx.room.RoomDatabase;

public final class StatsRoomDao extends StatsDao {
    public final RoomDatabase database;

    public StatsRoomDao(RoomDatabase database) {
        this.database = database;
    }

}
