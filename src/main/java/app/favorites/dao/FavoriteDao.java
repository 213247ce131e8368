/*
 * Declares Room's write operations for FavoritesEntity by overriding BaseDao's methods with Room
 * annotations; FavoriteDaoImpl supplies their bodies and the other BaseDao methods.
 */
package app.favorites.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.data.repository.BaseDao;
import app.favorites.entity.FavoritesEntity;

/**
 * Room access to the favourite causes and other entities (`favorites_entity`); implemented by FavoriteDaoImpl.
 */
@Dao
public abstract class FavoriteDao implements BaseDao<FavoritesEntity> {

    /**
     * REPLACE means an insert that clashes on a unique constraint overwrites the stored row
     * instead of failing.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(@NonNull FavoritesEntity entity);

    @Override
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(@NonNull FavoritesEntity entity);

    @Override
    @Delete
    public abstract void delete(@NonNull FavoritesEntity entity);
}
