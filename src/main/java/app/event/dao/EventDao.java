/*
 * Room DAO for EventEntity rows that exposes only the three BaseDao write operations; Room
 * generates their bodies from the annotations.
 */
package app.event.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.data.repository.BaseDao;
import app.event.cache.entity.EventEntity;

@Dao
public abstract class EventDao implements BaseDao<EventEntity> {

    /**
     * REPLACE removes any row with a clashing key before inserting, so inserting an event that
     * already exists overwrites it.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(@NonNull EventEntity entity);

    /**
     * The update matches the row by primary key; REPLACE resolves a uniqueness clash caused by the
     * new values by removing the other row.
     */
    @Override
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(@NonNull EventEntity entity);

    @Override
    @Delete
    public abstract void delete(@NonNull EventEntity entity);
}
