/*
 * Declares Room's insert, update and delete for joined_event rows by overriding the single-entity
 * methods of BaseDao. JoinedEventDaoImpl implements these and the other inherited methods.
 */
package app.joinedevent.db;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.data.repository.BaseDao;
import app.joinedevent.entity.JoinedEventEntity;

@Dao
public abstract class JoinedEventDao implements BaseDao<JoinedEventEntity> {

    /**
     * With REPLACE, inserting a row whose key already exists overwrites that row instead of
     * failing.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(@NonNull JoinedEventEntity joinedEventEntity);

    @Override
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(@NonNull JoinedEventEntity joinedEventEntity);

    @Override
    @Delete
    public abstract void delete(@NonNull JoinedEventEntity joinedEventEntity);
}
