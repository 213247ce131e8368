/*
 * Implements AddressDao on a RoomDatabase. The constructor builds one prepared-statement adapter
 * each for insert, delete and update. Every write method wraps its adapter call in a transaction,
 * and both reads turn rows into entities through readAll. getAll runs its query once on the
 * calling thread, while observeAll gives the same query to Room's invalidation tracker, which
 * reruns it for observers.
 */
package app.address.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.address.AddressEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the `address` table. Every write runs in its own transaction; an id of 0 asks for a new one.
 */
public final class AddressDaoImpl extends AddressDao {
    /**
     * Shared by the three adapters and both queries.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AddressEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<AddressEntity> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<AddressEntity> updateAdapter;

    public AddressDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AddressEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a non-zero id that already exists replaces that row. Example:
                // an entity with id 7 overwrites row 7, while id 0 becomes NULL through nullif.
                return "INSERT OR REPLACE INTO `address` (`id`,`type`,`latitude`,`longitude`,`address`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddressEntity value) {
                // Parameters follow the column list: 1 id, 2 type, 3 latitude, 4 longitude, 5
                // address. Null fields are bound as SQL NULL.
                stmt.bindLong(1, value.id);
                if (value.type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.type);
                }
                if (value.latitude == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.latitude);
                }
                if (value.longitude == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.longitude);
                }
                if (value.address == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.address);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AddressEntity>(database) {
            @Override
            public String createQuery() {
                // Only the id is used, so the entity's other fields do not affect which row is
                // removed.
                return "DELETE FROM `address` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddressEntity value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AddressEntity>(database) {
            @Override
            public String createQuery() {
                // The SET list rewrites id with its own value, and OR REPLACE settles any
                // constraint conflict by removing the conflicting row.
                return "UPDATE OR REPLACE `address` SET `id` = ?,`type` = ?,`latitude` = ?,`longitude` = ?,`address` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddressEntity value) {
                stmt.bindLong(1, value.id);
                if (value.type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.type);
                }
                if (value.latitude == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.latitude);
                }
                if (value.longitude == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.longitude);
                }
                if (value.address == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.address);
                }
                // Parameter 6 is the WHERE id, bound to the same id, so the row is found by its
                // current id.
                stmt.bindLong(6, value.id);
            }
        };
    }

    /**
     * Column indexes are looked up by name once per cursor, and a missing column throws. The
     * caller owns the cursor and closes it.
     */
    private List<AddressEntity> readAll(Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final AddressEntity _item = new AddressEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.type = _cursor.getString(_cursorIndexOfType);
            // A NULL coordinate stays null instead of becoming a number read from an empty column.
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _item.latitude = null;
            } else {
                _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _item.longitude = null;
            } else {
                _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.address = _cursor.getString(_cursorIndexOfAddress);
            _result.add(_item);
        }
        return _result;
    }

    @Override
    public List<AddressEntity> getAll() {
        // The statement has no arguments. It is pooled, and the finally block returns it along
        // with closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM address", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return readAll(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(List<AddressEntity> values) {
        database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the adapter did not throw; endTransaction
        // commits a marked transaction and rolls back otherwise. Example: if insertAll fails on
        // the third of three values, none of them is kept.
        database.beginTransaction();
        try {
            insertionAdapter.insert(values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(AddressEntity value) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(AddressEntity value) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // An id that is not in the table changes nothing and does not throw.
            updateAdapter.handle(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(AddressEntity value) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<AddressEntity> values) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Every entity is deleted by its id inside the one transaction, so a failure keeps all
            // rows.
            deletionAdapter.handleMultiple(values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Re-queried whenever `address` changes while observed. */
    @Override
    public LiveData<List<AddressEntity>> observeAll() {
        // One statement is acquired for the whole life of the LiveData and reused on every
        // requery. The table list tells the tracker which changes trigger a new query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM address", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"address"}, false, new Callable<List<AddressEntity>>() {
            @Override
            public List<AddressEntity> call() {
                // The cursor is closed after each run, while the statement is kept for the next
                // run.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to the pool only when the callable is finalized.
                _statement.release();
            }
        });
    }
}
