/*
 * Abstract Room DAO for LocationHistory rows, with the SQL bodies supplied by
 * LocationHistoryDaoImpl.
 */
package app.locationhistory.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.data.repository.BaseDao;
import app.location.entity.LocationHistory;

@Dao
public abstract class LocationHistoryDao implements BaseDao<LocationHistory> {

    @Override
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(@NonNull LocationHistory locationHistory);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(@NonNull LocationHistory locationHistory);

    @Override
    @Delete
    public abstract void delete(@NonNull LocationHistory locationHistory);
}
