/*
 * Room DAO for UserEntity rows that fulfils the BaseDao contract; Room generates the SQL bodies
 * for the abstract insert, update and delete methods.
 */
package app.dao.room;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.data.entity.user.UserEntity;
import app.data.repository.BaseDao;

@Dao
public abstract class EntityDao implements BaseDao<UserEntity> {

    /**
     * On a primary-key clash, the existing row is replaced instead of the insert failing.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(@NonNull final UserEntity entity);

    @Override
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(@NonNull final UserEntity entity);

    @Override
    @Delete
    public abstract void delete(@NonNull final UserEntity entity);
}
