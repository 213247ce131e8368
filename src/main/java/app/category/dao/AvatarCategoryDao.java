package app.category.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.avatar.category.entity.AvatarCategoryEntity;
import app.data.repository.BaseDao;

@Dao
public abstract class AvatarCategoryDao implements BaseDao<AvatarCategoryEntity> {
    // insert
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(@NonNull AvatarCategoryEntity avatarCategoryEntity);
    /**
     * This uses the same REPLACE strategy as insert, so both calls behave alike: a row with the
     * same key is deleted and written again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void upsert(@NonNull AvatarCategoryEntity avatarCategoryEntity);
    // delete
    @Override
    @Delete
    public abstract void delete(@NonNull AvatarCategoryEntity avatarCategoryEntity);

    /** The stored categories, most recently updated first, at most limit of them. */
    @Query("SELECT * FROM avatar_category ORDER BY last_updated_timestamp DESC LIMIT :limit")
    public abstract List<AvatarCategoryEntity> loadTop(int limit);

    /** An update is the same REPLACE write as upsert. */
    @Override
    public void update(@NonNull AvatarCategoryEntity value) {
        upsert(value);
    }
}
