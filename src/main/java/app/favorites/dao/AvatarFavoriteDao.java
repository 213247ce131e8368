/*
 * Declares the three single-row writes on FavoriteEntity as Room operations overriding BaseDao,
 * with insert and update resolving conflicts by replacing the clashing row.
 */
package app.favorites.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.data.repository.BaseDao;
import app.favorites.entity.FavoriteEntity;

/**
 * Abstract Room DAO for FavoriteEntity. AvatarFavoriteDaoImpl supplies the method bodies.
 */
@Dao
public abstract class AvatarFavoriteDao implements BaseDao<FavoriteEntity> {

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(@NonNull FavoriteEntity entity);

    /**
     * Update never adds a row; an entity whose key matches no stored row leaves the table
     * unchanged.
     */
    @Override
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(@NonNull FavoriteEntity entity);

    @Override
    @Delete
    public abstract void delete(@NonNull FavoriteEntity entity);
}
