/*
 * Declares the Room access contract for the availability table, from which Room builds an
 * implementing class. Inserts and updates replace conflicting rows, and two queries act on all
 * rows that share one avatar_id.
 */
package app.avatar.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

import app.avatar.entity.AvailabilityEntity;
import app.data.repository.BaseDao;

@Dao
public abstract class AvailabilityDao implements BaseDao<AvailabilityEntity> {
    @Override @Insert(onConflict = OnConflictStrategy.REPLACE) public abstract void insert(@NonNull AvailabilityEntity availability);
    @Override @Insert(onConflict = OnConflictStrategy.REPLACE) public abstract void insertAll(@NonNull List<AvailabilityEntity> list);
    @Override @Update(onConflict = OnConflictStrategy.REPLACE) public abstract void update(@NonNull AvailabilityEntity availability);
    @Override @Delete public abstract void delete(@NonNull AvailabilityEntity availability);

    @androidx.room.Query("SELECT * FROM availability WHERE avatar_id = :avatarId")
    public abstract List<AvailabilityEntity> findByAvatarId(@NonNull String avatarId);

    /**
     * Returns the number of rows removed, so 0 means the avatar had no availability rows.
     */
    @androidx.room.Query("DELETE FROM availability WHERE avatar_id = :avatarId")
    public abstract int deleteByAvatarId(@NonNull String avatarId);
}
