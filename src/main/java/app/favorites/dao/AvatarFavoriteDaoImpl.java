/*
 * Implements access to the favorites table for FavoriteEntity on one RoomDatabase. Three statement
 * adapters built in the constructor turn an entity into bound SQL for insert, update and delete,
 * and each write method wraps its adapter call in its own transaction. Reads run SELECT * FROM
 * favorites and map each cursor row into a new FavoriteEntity, once in getAll or repeatedly in
 * observeAll, whose LiveData re-runs the query whenever the favorites table is invalidated. Every
 * write and getAll first asserts that no suspending transaction is open on the database.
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

import app.favorites.entity.FavoriteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AvatarFavoriteDaoImpl extends AvatarFavoriteDao {
    /**
     * Single database that every adapter, transaction and query in this class runs against.
     */
    public final RoomDatabase __db;
    /**
     * Writes whole rows with INSERT OR REPLACE; both insert and insertAll go through it.
     */
    public final EntityInsertionAdapter<FavoriteEntity> __insertionAdapterOfFavoriteEntity;
    /**
     * Deletes by avatar_id only, so every other field of the passed entity is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<FavoriteEntity> __deletionAdapterOfFavoriteEntity;
    /**
     * Rewrites all ten columns of the row whose avatar_id equals the entity's own avatarId.
     */
    public final EntityDeletionOrUpdateAdapter<FavoriteEntity> __updateAdapterOfFavoriteEntity;

    /**
     * Builds the three adapters once per DAO against the given database; their SQL text is fixed
     * and only the bound values change per entity.
     */
    public AvatarFavoriteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(__db) {
            @Override
            public String createQuery() {
                // If the new row clashes with an existing one on a uniqueness constraint, SQLite
                // deletes the old row and writes this one, so inserting an already stored
                // avatar_id overwrites every column instead of failing.
                return "INSERT OR REPLACE INTO `favorites` (`avatar_id`,`user_id`,`name`,`category`,`avatar_type`,`description`,`country_code`,`number`,`type`,`default_pic`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteEntity value) {
                // Placeholders are 1-based and follow the column order of the INSERT list; each
                // null field is bound explicitly as SQL NULL rather than being passed to
                // bindString.
                if (value.avatarId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.avatarId);
                }
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userId);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.category == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.category);
                }
                if (value.avatarType == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.avatarType);
                }
                if (value.description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.description);
                }
                if (value.countryCode == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.countryCode);
                }
                // number is a boxed Long; checking null first keeps a null from being unboxed for
                // bindLong, which would throw NullPointerException.
                if (value.number == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.number);
                }
                if (value.type == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.type);
                }
                if (value.defaultPic == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.defaultPic);
                }
            }
        };
        this.__deletionAdapterOfFavoriteEntity = new EntityDeletionOrUpdateAdapter<FavoriteEntity>(__db) {
            @Override
            public String createQuery() {
                // A null avatarId binds NULL, and since a comparison with NULL is never true in
                // SQL, deleting such an entity removes no row.
                return "DELETE FROM `favorites` WHERE `avatar_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteEntity value) {
                if (value.avatarId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.avatarId);
                }
            }
        };
        this.__updateAdapterOfFavoriteEntity = new EntityDeletionOrUpdateAdapter<FavoriteEntity>(__db) {
            @Override
            public String createQuery() {
                // Eleven placeholders: ten for the SET list in column order and an eleventh for
                // the WHERE key; because SET writes the same avatarId the WHERE matches, a row's
                // key never changes through this statement.
                return "UPDATE OR REPLACE `favorites` SET `avatar_id` = ?,`user_id` = ?,`name` = ?,`category` = ?,`avatar_type` = ?,`description` = ?,`country_code` = ?,`number` = ?,`type` = ?,`default_pic` = ? WHERE `avatar_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteEntity value) {
                if (value.avatarId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.avatarId);
                }
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userId);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.category == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.category);
                }
                if (value.avatarType == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.avatarType);
                }
                if (value.description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.description);
                }
                if (value.countryCode == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.countryCode);
                }
                if (value.number == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.number);
                }
                if (value.type == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.type);
                }
                if (value.defaultPic == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.defaultPic);
                }
                // The key is bound again for the WHERE clause.
                if (value.avatarId == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.avatarId);
                }
            }
        };
    }

    /**
     * Inserts every entity inside one transaction, so if any row throws, setTransactionSuccessful
     * is skipped and endTransaction rolls back the whole list; a failure on the third of three
     * entities leaves none of them stored.
     */
    @Override
    public void insertAll(List<FavoriteEntity> list) {
        // Fails before any work starts if a suspending transaction is open on this database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoriteEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both paths; without the earlier setTransactionSuccessful it rolls back
            // instead of committing.
            __db.endTransaction();
        }
    }

    /**
     * Reads the whole table once on the calling thread; the statement is taken from Room's shared
     * pool and must be returned, which the finally does after closing the cursor.
     */
    @Override
    public List<FavoriteEntity> getAll() {
        final String _sql = "SELECT * FROM favorites";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfA = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
            final int _cursorIndexOfB = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfE = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_type");
            final int _cursorIndexOfF = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfG = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfH = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfJ = CursorUtil.getColumnIndexOrThrow(_cursor, "default_pic");
            // Sized from the row count; an empty table yields an empty list, never null.
            final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final FavoriteEntity _item;
                _item = new FavoriteEntity();
                // String columns read back as null when the stored value is NULL, so null fields
                // round-trip unchanged.
                _item.avatarId = _cursor.getString(_cursorIndexOfA);
                _item.userId = _cursor.getString(_cursorIndexOfB);
                _item.name = _cursor.getString(_cursorIndexOfC);
                _item.category = _cursor.getString(_cursorIndexOfD);
                _item.avatarType = _cursor.getString(_cursorIndexOfE);
                _item.description = _cursor.getString(_cursorIndexOfF);
                _item.countryCode = _cursor.getString(_cursorIndexOfG);
                final Long _tmpH;
                // getLong would give 0 for a NULL column, so this check keeps a missing number as
                // null instead of turning it into 0L.
                if (_cursor.isNull(_cursorIndexOfH)) {
                    _tmpH = null;
                } else {
                    _tmpH = _cursor.getLong(_cursorIndexOfH);
                }
                _item.number = _tmpH;
                _item.type = _cursor.getString(_cursorIndexOfI);
                _item.defaultPic = _cursor.getString(_cursorIndexOfJ);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Single-row insert with the same replace-on-conflict behaviour and transaction handling as
     * insertAll.
     */
    @Override
    public void insert(FavoriteEntity favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoriteEntity.insert(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(FavoriteEntity favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE; its row count is not used, so updating
            // an entity whose avatarId matches no row completes silently with nothing changed.
            __updateAdapterOfFavoriteEntity.handle(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(FavoriteEntity favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes by avatarId alone; an entity that is not in the table is a silent no-op.
            __deletionAdapterOfFavoriteEntity.handle(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<FavoriteEntity> favorites) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per entity inside this one transaction, so
            // either all listed rows go or, on failure, none do; an empty list commits without
            // changes.
            __deletionAdapterOfFavoriteEntity.handleMultiple(favorites);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns LiveData that runs the query when observed and again each time the favorites table
     * is invalidated, such as by the writes above.
     */
    @Override
    public LiveData<List<FavoriteEntity>> observeAll() {
        final String _sql = "SELECT * FROM favorites";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array tells the invalidation tracker which table's changes trigger a
        // re-run; false means the callable is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"favorites"}, false, new Callable<List<FavoriteEntity>>() {
            @Override
            public List<FavoriteEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfA = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
                    final int _cursorIndexOfB = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfE = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_type");
                    final int _cursorIndexOfF = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfG = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
                    final int _cursorIndexOfH = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfJ = CursorUtil.getColumnIndexOrThrow(_cursor, "default_pic");
                    // Each refresh builds a new list of new entities, so objects handed out by an
                    // earlier run are not altered.
                    final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FavoriteEntity _item;
                        _item = new FavoriteEntity();
                        _item.avatarId = _cursor.getString(_cursorIndexOfA);
                        _item.userId = _cursor.getString(_cursorIndexOfB);
                        _item.name = _cursor.getString(_cursorIndexOfC);
                        _item.category = _cursor.getString(_cursorIndexOfD);
                        _item.avatarType = _cursor.getString(_cursorIndexOfE);
                        _item.description = _cursor.getString(_cursorIndexOfF);
                        _item.countryCode = _cursor.getString(_cursorIndexOfG);
                        final Long _tmpH;
                        if (_cursor.isNull(_cursorIndexOfH)) {
                            _tmpH = null;
                        } else {
                            _tmpH = _cursor.getLong(_cursorIndexOfH);
                        }
                        _item.number = _tmpH;
                        _item.type = _cursor.getString(_cursorIndexOfI);
                        _item.defaultPic = _cursor.getString(_cursorIndexOfJ);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing here keeps a refresh that throws while mapping from leaking its
                    // cursor.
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
