/*
 * Declares the Room write operations for MediaEntity, overriding the BaseDao methods; Room
 * supplies their SQL, and MediaDaoImpl shows the statements these methods run.
 */
package app.media.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.data.repository.BaseDao;
import app.media.entity.MediaEntity;

@Dao
public abstract class MediaDao implements BaseDao<MediaEntity> {

    @Override
    @Delete
    public abstract void delete(@NonNull MediaEntity media);

    // onConflict 1: replace the existing row
    @Override
    @Insert(onConflict = 1)
    public abstract void insert(@NonNull MediaEntity media);

    /**
     * Uses the same strategy value as insert, so a row that clashes during an update is replaced
     * as well.
     */
    @Override
    @Update(onConflict = 1)
    public abstract void update(@NonNull MediaEntity media);

}
