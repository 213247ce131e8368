/*
 * Builds Room's insert, update and delete adapters and a shared delete-by-kind statement once in
 * the constructor, and the write methods run them. Reads go through readAll, which turns a cursor
 * into entities. getAll runs its query once and releases it. observeAll keeps its query alive for
 * a LiveData that Room refreshes whenever favorites_entity changes. The Callable classes in this
 * package use database and readAll in the same way.
 */
package app.favorites.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.favorites.entity.FavoritesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the `favorites_entity` table (favourite causes and other entities). Every write runs in its own transaction.
 */
public final class FavoriteDaoImpl extends FavoriteDao {
    /**
     * Used by the adapters and by every method here, and also read directly by
     * EntityFavoriteCallable and EntityFavoritesCallable.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FavoritesEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<FavoritesEntity> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<FavoritesEntity> updateAdapter;
    /** Deletes the favourites of one entity kind (FavoriteRepositoryImpl uses it before storing a fresh list). */
    public final SharedSQLiteStatement deleteByEntityStatement;

    public FavoriteDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds the six fields in the order of the INSERT column list. With OR REPLACE, a row that
        // clashes on a unique constraint is replaced instead of making the insert fail.
        this.insertionAdapter = new EntityInsertionAdapter<FavoritesEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `favorites_entity` (`entity_id`,`name`,`category`,`description`,`default_pic`,`entity`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoritesEntity value) {
                // bindString cannot take null, so each nullable field is checked and bound with
                // bindNull instead.
                if (value.entityId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.entityId);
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
                if (value.entity == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.entity);
                }
            }
        };
        // Matches on entity_id alone, so the other fields of the passed entity are ignored and a
        // copy with only the id set deletes the same row.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FavoritesEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `favorites_entity` WHERE `entity_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoritesEntity value) {
                // A null entityId binds NULL, and `entity_id = NULL` matches no row in SQL, so
                // such a delete removes nothing.
                if (value.entityId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.entityId);
                }
            }
        };
        // Parameters 1 to 6 are the new values and 7 is the WHERE key, both taken from the same
        // entityId, so the row is found by its current id and keeps it. OR REPLACE removes a
        // clashing row instead of aborting.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FavoritesEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `favorites_entity` SET `entity_id` = ?,`name` = ?,`category` = ?,`description` = ?,`default_pic` = ?,`entity` = ? WHERE `entity_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoritesEntity value) {
                if (value.entityId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.entityId);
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
                if (value.entity == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.entity);
                }
                // The same entityId is bound a second time for the WHERE clause, so for an id "a"
                // both ?1 and ?7 are "a".
                if (value.entityId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.entityId);
                }
            }
        };
        // Filters on the `entity` column, not `entity_id`, so one run can remove many rows.
        this.deleteByEntityStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM favorites_entity WHERE entity = ?";
            }
        };
    }

    List<FavoritesEntity> readAll(Cursor _cursor) {
        // Column indices are looked up by name once, before the loop. getColumnIndexOrThrow throws
        // if a column is absent, so every query passed here must select all six columns.
        final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDefaultPic = CursorUtil.getColumnIndexOrThrow(_cursor, "default_pic");
        final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "entity");
        // The list is presized to the row count, and an empty cursor gives an empty list, never
        // null.
        final List<FavoritesEntity> _result = new ArrayList<FavoritesEntity>(_cursor.getCount());
        // moveToNext starts from the cursor's current position, so callers pass a fresh cursor,
        // and they close it themselves.
        while (_cursor.moveToNext()) {
            final FavoritesEntity _item = new FavoritesEntity();
            // getString returns null for a NULL column, which matches the null binds used when
            // writing.
            _item.entityId = _cursor.getString(_cursorIndexOfEntityId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.category = _cursor.getString(_cursorIndexOfCategory);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.defaultPic = _cursor.getString(_cursorIndexOfDefaultPic);
            _item.entity = _cursor.getString(_cursorIndexOfEntity);
            _result.add(_item);
        }
        return _result;
    }

    @Override
    public List<FavoritesEntity> getAll() {
        // Acquires a pooled query with no bind arguments. The finally block releases it, so it
        // goes back to the pool even when reading throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites_entity", 0);
        // Room throws here if this blocking call is made inside a suspending transaction.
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
    public void insertAll(List<FavoritesEntity> values) {
        database.assertNotSuspendingTransaction();
        // One transaction covers the whole list. If the second of three rows throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the first row as well.
        database.beginTransaction();
        try {
            insertionAdapter.insert(values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(FavoritesEntity value) {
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
    public void update(FavoritesEntity value) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of rows changed, and it is ignored here, so updating an
            // entity that has no stored row changes nothing and raises no error.
            updateAdapter.handle(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(FavoritesEntity value) {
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
    public void deleteAll(List<FavoritesEntity> values) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the DELETE once for each entity inside this one transaction, so
            // a failure partway leaves every row in place.
            deletionAdapter.handleMultiple(values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Re-queried whenever `favorites_entity` changes while observed. */
    @Override
    public LiveData<List<FavoritesEntity>> observeAll() {
        // Unlike getAll, this query is not released after a run, because the Callable runs it
        // again on each invalidation. It goes back to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites_entity", 0);
        // Room runs call() while the LiveData is active and again after each change to
        // favorites_entity. false means the read is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"favorites_entity"}, false, new Callable<List<FavoritesEntity>>() {
            @Override
            public List<FavoritesEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    // Only the cursor is closed on each run, because the statement must survive
                    // for the next refresh.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Runs once the Callable and its LiveData can no longer be reached and are garbage
                // collected.
                _statement.release();
            }
        });
    }
}
