/*
 * Declares Room access for the avatar table. Writes replace on conflict, a delete by avatar_id
 * reports how many rows it removed, and a query loads avatars together with their related rows.
 */
package app.avatar.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarWithRelations;
import app.data.repository.BaseDao;

@Dao
public abstract class AvatarDao implements BaseDao<AvatarEntity> {

    @Transaction
    @Query("SELECT * FROM avatar WHERE avatar_id = :avatarId")
    public abstract List<AvatarWithRelations> findByAvatarId(@NonNull String avatarId);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(@NonNull AvatarEntity avatar);

    @Override
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(@NonNull AvatarEntity avatar);

    @Override
    @Delete
    public abstract void delete(@NonNull AvatarEntity avatar);

    /**
     * Returns the count of rows removed; 0 means no avatar had that id.
     */
    @Query("DELETE FROM avatar WHERE avatar_id = :avatarId")
    public abstract int deleteById(@NonNull String avatarId);
}
