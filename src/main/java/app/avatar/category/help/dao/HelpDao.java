package app.avatar.category.help.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import app.data.repository.BaseDao;
import app.avatar.help.entity.AvatarCategoryHelp;

/**
 * DAO for the avatar_category_help table.
 */
@Dao
public abstract class HelpDao
implements BaseDao<AvatarCategoryHelp>
{
    /**
     * Insert Method
     * <p style='padding-left:20px;'>
     * If conflict, remove current line in favor of the new one.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void                    insert(@NonNull final AvatarCategoryHelp model);

    /**
     * Room deletes by primary key. The generated query matches on category alone, so status is
     * ignored.
     */
    @Override
    @Delete
    public abstract void                    delete(@NonNull final AvatarCategoryHelp model);

    /**
     * This is the same REPLACE insert as insert. An existing row with that category is removed and
     * rewritten rather than updated in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void                    upsert(@NonNull final AvatarCategoryHelp model);

    /** An update is the same REPLACE write as upsert. */
    @Override
    public void update(@NonNull AvatarCategoryHelp value) {
        upsert(value);
    }
}
