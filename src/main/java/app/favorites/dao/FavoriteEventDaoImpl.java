/*
 * Provides Room access to the favorites_events table for FavoritesEventEntity. A replacing insert
 * adapter, a delete adapter keyed on _id and an update adapter that rewrites all five columns are
 * built once, and each write method wraps its adapter call in its own transaction on __db. getAll
 * maps SELECT * once, while observeAll returns LiveData that re-runs the same mapping whenever
 * favorites_events changes. FavoriteEventQuery reads __db from this class to run its own queries
 * against the same database.
 */
package app.favorites.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.favorites.entity.FavoritesEventEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteEventDaoImpl extends ItemDao {
    /**
     * Every adapter, transaction and query below runs against this one database.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<FavoritesEventEntity> __insertionAdapterOfFavoritesEventEntity;
    public final EntityDeletionOrUpdateAdapter<FavoritesEventEntity> __deletionAdapterOfFavoritesEventEntity;
    public final EntityDeletionOrUpdateAdapter<FavoritesEventEntity> __updateAdapterOfFavoritesEventEntity;

    public FavoriteEventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Built once per DAO; only the bound values differ between calls.
        this.__insertionAdapterOfFavoritesEventEntity = new EntityInsertionAdapter<FavoritesEventEntity>(__db) {
            @Override
            public String createQuery() {
                // Five placeholders in the listed column order; a row that clashes on a uniqueness
                // constraint is replaced, so re-inserting a stored _id overwrites name, category,
                // description and default_pic.
                return "INSERT OR REPLACE INTO `favorites_events` (`_id`,`name`,`category`,`description`,`default_pic`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoritesEventEntity value) {
                // The entity field id feeds the _id column; null fields are bound as SQL NULL.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.category == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.category);
                }
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
                if (value.defaultPic == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.defaultPic);
                }
            }
        };
        this.__deletionAdapterOfFavoritesEventEntity = new EntityDeletionOrUpdateAdapter<FavoritesEventEntity>(__db) {
            @Override
            public String createQuery() {
                // Keyed on _id alone; a null id binds NULL, which matches no row, so the delete
                // changes nothing.
                return "DELETE FROM `favorites_events` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoritesEventEntity value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
            }
        };
        this.__updateAdapterOfFavoritesEventEntity = new EntityDeletionOrUpdateAdapter<FavoritesEventEntity>(__db) {
            @Override
            public String createQuery() {
                // Six placeholders: five for SET and a sixth for the WHERE key, both taken from
                // id, so a row keeps its key and an unknown id updates nothing.
                return "UPDATE OR REPLACE `favorites_events` SET `_id` = ?,`name` = ?,`category` = ?,`description` = ?,`default_pic` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoritesEventEntity value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.category == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.category);
                }
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
                if (value.defaultPic == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.defaultPic);
                }
                // The key is bound again for the WHERE clause.
                if (value.id == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.id);
                }
            }
        };
    }

    /**
     * Reads every event once into a new list, empty rather than null when the table has no rows;
     * the pooled statement is released in finally after the cursor closes.
     */
    @Override
    public List<FavoritesEventEntity> getAll() {
        final String _sql = "SELECT * FROM favorites_events";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are resolved by name, so a missing column throws before any row is
            // mapped.
            final int _cursorIndexOfA = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfB = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfE = CursorUtil.getColumnIndexOrThrow(_cursor, "default_pic");
            final List<FavoritesEventEntity> _result = new ArrayList<FavoritesEventEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final FavoritesEventEntity _item;
                _item = new FavoritesEventEntity();
                // All five columns are strings, so a stored NULL comes back as a null field
                // without extra checks.
                _item.id = _cursor.getString(_cursorIndexOfA);
                _item.name = _cursor.getString(_cursorIndexOfB);
                _item.category = _cursor.getString(_cursorIndexOfC);
                _item.description = _cursor.getString(_cursorIndexOfD);
                _item.defaultPic = _cursor.getString(_cursorIndexOfE);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * All events commit together; if any insert throws, setTransactionSuccessful is never reached
     * and endTransaction rolls back the whole list.
     */
    @Override
    public void insertAll(List<FavoritesEventEntity> stories) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoritesEventEntity.insert(stories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same replace-on-conflict insert for one entity, in its own transaction.
     */
    @Override
    public void insert(FavoritesEventEntity story) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoritesEventEntity.insert(story);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(FavoritesEventEntity favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row count from handle is not used, so an update whose id matches no row finishes
            // without error.
            __updateAdapterOfFavoritesEventEntity.handle(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(FavoritesEventEntity favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFavoritesEventEntity.handle(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<FavoritesEventEntity> favorites) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs one DELETE per entity inside a single transaction; an entity listed twice
            // simply matches nothing the second time.
            __deletionAdapterOfFavoritesEventEntity.handleMultiple(favorites);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The LiveData runs the callable when observed and again after each invalidation of
     * favorites_events, outside a transaction because of the false argument.
     */
    @Override
    public LiveData<List<FavoritesEventEntity>> observeAll() {
        final String _sql = "SELECT * FROM favorites_events";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"favorites_events"}, false, new Callable<List<FavoritesEventEntity>>() {
            @Override
            public List<FavoritesEventEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfA = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfB = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfE = CursorUtil.getColumnIndexOrThrow(_cursor, "default_pic");
                    // Each run builds a new list of new entities from the table's current
                    // contents.
                    final List<FavoritesEventEntity> _result = new ArrayList<FavoritesEventEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FavoritesEventEntity _item;
                        _item = new FavoritesEventEntity();
                        _item.id = _cursor.getString(_cursorIndexOfA);
                        _item.name = _cursor.getString(_cursorIndexOfB);
                        _item.category = _cursor.getString(_cursorIndexOfC);
                        _item.description = _cursor.getString(_cursorIndexOfD);
                        _item.defaultPic = _cursor.getString(_cursorIndexOfE);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally keeps a failed mapping from leaking the cursor, while the
                    // statement stays open for the next run.
                    _cursor.close();
                }
            }

            // The query is kept for every refresh and released only with the callable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
