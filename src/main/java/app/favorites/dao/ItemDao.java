/*
 * Declares Room's write operations for FavoritesEventEntity on top of BaseDao, each with a Room
 * annotation.
 */
package app.favorites.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.data.repository.BaseDao;
import app.favorites.entity.FavoritesEventEntity;

/**
 * Room access to the event favourites (`favorites_events`); implemented by FavoriteEventDaoImpl.
 */
@Dao
public abstract class ItemDao implements BaseDao<FavoritesEventEntity> {

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(@NonNull FavoritesEventEntity entity);

    /**
     * REPLACE makes an update that clashes on a unique constraint remove the clashing row instead
     * of aborting.
     */
    @Override
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(@NonNull FavoritesEventEntity entity);

    @Override
    @Delete
    public abstract void delete(@NonNull FavoritesEventEntity entity);
}
