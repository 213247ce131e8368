/*
 * Declares the Room write operations on AddressEntity that BaseDao requires. Insert and update
 * replace a row whose key already exists, and delete matches by primary key.
 */
package app.address.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.data.repository.BaseDao;
import app.data.address.AddressEntity;

/**
 * Room access to the saved addresses (`address`); implemented by AddressDaoImpl.
 */
@Dao
public abstract class AddressDao implements BaseDao<AddressEntity> {

    /**
     * Because of REPLACE, inserting an existing id overwrites that row instead of failing.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(@NonNull AddressEntity entity);

    @Override
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(@NonNull AddressEntity entity);

    @Override
    @Delete
    public abstract void delete(@NonNull AddressEntity entity);
}
