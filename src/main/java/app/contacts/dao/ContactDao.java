/*
 * Room DAO for ContactEntity that binds BaseDao's single-item insert, update and delete to Room
 * annotations; ContactDaoImpl carries them out as INSERT OR REPLACE, UPDATE OR REPLACE and DELETE
 * by country code and number.
 */
package app.contacts.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.data.repository.BaseDao;
import app.contacts.entity.ContactEntity;

@Dao
public abstract class ContactDao implements BaseDao<ContactEntity> {
    @Override
    @Insert(onConflict = 1)
    abstract public void insert(@NonNull ContactEntity item);

    @Override
    @Update(onConflict = 1)
    abstract public void update(@NonNull ContactEntity item);

    @Override
    @Delete
    abstract public void delete(@NonNull ContactEntity item);
}
