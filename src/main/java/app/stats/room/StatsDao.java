/*
 * Empty Room DAO base that StatsRoomDao extends with a database handle.
 */
package app.stats.room;

import androidx.room.Dao;

@Dao
public abstract class StatsDao {
}
