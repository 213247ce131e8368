/*
 * Implements the avatar_category_help DAO against Room: a prebuilt insertion adapter writes rows
 * with INSERT OR REPLACE, a deletion adapter removes rows by category, and the reads turn each
 * cursor row into an AvatarCategoryHelp. Every write runs in its own transaction that begins, is
 * marked successful only after the adapter returns, and ends in a finally block, so a thrown error
 * rolls the write back. insert and upsert issue the same replacing write, and the inherited update
 * reaches it through upsert. observeAll wraps the same SELECT in a LiveData that the invalidation
 * tracker re-runs when the table changes.
 */
package app.avatar.category.help.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.avatar.help.entity.AvatarCategoryHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HelpDaoImpl
extends HelpDao
{
    /**
     * Both adapters are built once here against the given database and then reused by every write
     * method.
     */
    public HelpDaoImpl(final RoomDatabase database)
    {
        this.database = database;

        this.insertionAdapter = new EntityInsertionAdapter<AvatarCategoryHelp>(database)
        {
            @Override
            public void
            bind
            (
                SupportSQLiteStatement statement,
                AvatarCategoryHelp value
            )
            {
                // A null category is bound as SQL NULL instead of being passed to bindString;
                // positions are 1-based and follow the column order in the INSERT.
                if (value.category == null)
                {
                    statement.bindNull(1);
                }
                else
                {
                    statement.bindString(1, value.category);
                }

                // status fills the second placeholder, matching the (`category`,`status`) order of
                // the statement.
                statement.bindLong(2, value.status);
            }

            @Override
            public String
            createQuery()
            {
                // With REPLACE, a row that conflicts with the new one on a unique key is removed
                // first, so writing the same key twice leaves one row holding the latest status
                // instead of failing.
                return "INSERT OR REPLACE INTO `avatar_category_help` (`category`,`status`) VALUES (?,?)";
            }
        };

        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AvatarCategoryHelp>(database)
        {
            @Override
            public void
            bind
            (
                SupportSQLiteStatement statement,
                AvatarCategoryHelp value
            )
            {
                // Only the category is bound, as the value the DELETE matches on; status plays no
                // part in which row is removed.
                if (value.category == null)
                {
                    statement.bindNull(1);
                }
                else
                {
                    statement.bindString(1, value.category);
                }

            }

            @Override
            public String
            createQuery()
            {
                return "DELETE FROM `avatar_category_help` WHERE `category` = ?";
            }
        };
    }

    /**
     * Shared by every method, including the LiveData callable, which reaches it through
     * HelpDaoImpl.this.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<AvatarCategoryHelp> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<AvatarCategoryHelp> deletionAdapter;

    @Override
    public List<AvatarCategoryHelp>
    getAll()
    {
        final String sql = "SELECT * FROM avatar_category_help";

        // Takes a pooled statement with zero bind arguments; it has to be released when reading
        // ends, which the finally block does.
        final androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);

        // Fails fast when called from within a suspending transaction, where this blocking read is
        // not allowed.
        this.database.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try
        {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // instead of reading the wrong field.
            final int columnCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            final int columnStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // Presized to the row count, so an empty table yields an empty list, never null.
            final List<AvatarCategoryHelp> result = new ArrayList<AvatarCategoryHelp>(cursor.getCount());
            while (cursor.moveToNext())
            {
                final AvatarCategoryHelp item = new AvatarCategoryHelp();

                final String tmpCategory;
                tmpCategory = cursor.getString(columnCategory);
                item.category = tmpCategory;

                item.status = cursor.getInt(columnStatus);
                result.add(item);
            }
            return result;
        }
        finally
        {
            // Runs on a normal return and on an exception alike, closing the cursor and handing
            // the statement back to the pool.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void
    insertAll(List<AvatarCategoryHelp> data)
    {
        this.database.assertNotSuspendingTransaction();

        // The whole list is written in one transaction: if any row fails, every row already
        // written in this call is rolled back.
        this.database.beginTransaction();

        try
        {
            this.insertionAdapter.insert(data);

            // Reached only when the insert did not throw; without this mark endTransaction rolls
            // the work back.
            this.database.setTransactionSuccessful();
        }

        finally
        {
            // Commits when marked successful and rolls back otherwise; being in finally, it also
            // runs when the insert throws, so no transaction is left open.
            this.database.endTransaction();
        }
    }

    /**
     * Same replacing write as insert; HelpDao.update delegates here, so updating a row whose
     * category is not stored yet inserts it.
     */
    @Override
    public void
    upsert(AvatarCategoryHelp data)
    {
        this.database.assertNotSuspendingTransaction();

        this.database.beginTransaction();

        try
        {
            this.insertionAdapter.insert(data);

            this.database.setTransactionSuccessful();
        }

        finally
        {
            this.database.endTransaction();
        }
    }

    @Override
    public void
    insert(AvatarCategoryHelp data)
    {
        this.database.assertNotSuspendingTransaction();

        this.database.beginTransaction();

        try
        {
            // Identical to upsert, because both go through the REPLACE adapter; a conflicting
            // second insert overwrites instead of failing.
            this.insertionAdapter.insert(data);

            this.database.setTransactionSuccessful();
        }

        finally
        {
            this.database.endTransaction();
        }
    }

    @Override
    public void
    delete(AvatarCategoryHelp data)
    {
        this.database.assertNotSuspendingTransaction();

        this.database.beginTransaction();

        try
        {
            // handle deletes the row matching the bound category; if no row matches, nothing is
            // removed and the transaction still commits.
            this.deletionAdapter.handle(data);

            this.database.setTransactionSuccessful();
        }

        finally
        {
            this.database.endTransaction();
        }
    }

    @Override
    public void
    deleteAll(List<AvatarCategoryHelp> data)
    {
        this.database.assertNotSuspendingTransaction();

        this.database.beginTransaction();

        try
        {
            // Deletes each item's row by category inside one transaction, so a failure partway
            // restores every row removed in this call.
            this.deletionAdapter.handleMultiple(data);

            this.database.setTransactionSuccessful();
        }

        finally
        {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<AvatarCategoryHelp>>
    observeAll()
    {
        final String sql = "SELECT * FROM avatar_category_help";

        final androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);

        // The table-name array tells the invalidation tracker which table to watch; each change
        // re-runs call() and delivers a fresh list to active observers, and false means call() is
        // not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(
                new String[]
                        {
                                "avatar_category_help",
                        },
                false,

                new Callable<List<AvatarCategoryHelp>>()
                {
                    @Override
                    public List<AvatarCategoryHelp>
                    call()
                    {
                        // Each re-run reuses the single query acquired in observeAll, so that
                        // query is not released here; only the cursor is closed per run.
                        final Cursor cursor = DBUtil.query
                                (
                                    HelpDaoImpl.this.database,
                                    query,
                                    false,
                                    null
                                )
                                ;
                        try
                        {
                            final int columnCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                            final int columnStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                            final List<AvatarCategoryHelp> result = new ArrayList<AvatarCategoryHelp>(cursor.getCount());

                            while (cursor.moveToNext())
                            {
                                final AvatarCategoryHelp item = new AvatarCategoryHelp();

                                final String tmpCategory;

                                tmpCategory = cursor.getString(columnCategory);
                                item.category = tmpCategory;

                                item.status = cursor.getInt(columnStatus);

                                result.add(item);
                            }

                            return result;
                        }

                        finally
                        {
                            cursor.close();
                        }
                    }

                    // The query is released once the LiveData callable is collected.
                    @Override
                    public void
                    finalize()
                    {
                        query.release();
                    }
                }
        );
    }
}
