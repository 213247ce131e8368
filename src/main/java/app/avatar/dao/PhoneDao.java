/*
 * Room data-access interface for AvatarPhone rows in the phone table: insert, update, delete, and
 * lookup by avatar id.
 */
package app.avatar.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.avatar.entity.AvatarPhone;
import app.data.repository.BaseDao;

@Dao
public abstract class PhoneDao implements BaseDao<AvatarPhone> {
    /**
     * On a key conflict the existing phone row is replaced instead of the insert failing.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(@NonNull AvatarPhone avatarEntity);

    @Override
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(@NonNull AvatarPhone avatarEntity);

    @Override
    @Delete
    public abstract void delete(@NonNull AvatarPhone avatarEntity);


    /**
     * Returns every phone row for the avatar, or an empty list when none match.
     */
    @androidx.room.Query("SELECT * FROM phone WHERE avatar_id = :avatarId")
    public abstract java.util.List<AvatarPhone> findByAvatarId(@NonNull String avatarId);
}
