/*
 * Stores AvatarPhone values in the phone table and reads them back; deletes and updates find a row
 * by avatar_id and type. The constructor builds three statement adapters that bind an
 * AvatarPhone's fields to positional parameters. Every write method wraps one adapter call in a
 * transaction on the shared RoomDatabase. getAll reads all rows on the calling thread, observeAll
 * wraps the same column mapping in LiveData that reruns when the phone table changes, and
 * findByAvatarId filters getAll's result in memory. Null fields travel as SQL NULL in both
 * directions, and verified is stored as 1 or 0.
 */
package app.avatar.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.avatar.entity.AvatarPhone;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhoneDaoImpl extends PhoneDao {
    // Shared by the three adapters and every query; the write methods begin and end their
    // transactions on it.
    public final RoomDatabase database;
    // Its INSERT OR REPLACE replaces an existing row on a constraint conflict instead of failing
    // the insert.
    public final EntityInsertionAdapter<AvatarPhone> insertionAdapter;
    // Matches rows by avatar_id and type only; the other four fields of the passed phone are
    // ignored.
    public final EntityDeletionOrUpdateAdapter<AvatarPhone> deleteAdapter;
    // Rewrites all six columns of the row whose avatar_id and type match those of the passed
    // phone.
    public final EntityDeletionOrUpdateAdapter<AvatarPhone> updateAdapter;

    public PhoneDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AvatarPhone>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes below, from 1 for avatar_id through
                // 6 for verified.
                return "INSERT OR REPLACE INTO `phone` (`avatar_id`,`type`,`country_code`,`number`,`number_type`,`verified`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AvatarPhone value) {
                // All six parameters are bound on each call, as NULL when the field is null, and
                // each index must match the column order in createQuery.
                if (value.avatarId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.avatarId);
                }
                if (value.type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.type);
                }
                if (value.countryCode == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.countryCode);
                }
                if (value.number == null) {
                    stmt.bindNull(4);
                } else {
                    // number is unboxed here; the null check above is what keeps this cast from
                    // throwing NullPointerException.
                    stmt.bindLong(4, (long) value.number);
                }
                if (value.numberType == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.numberType);
                }
                final Integer _tmp;
                // The Boolean verified becomes an integer: true gives 1, false gives 0, and null
                // stays null so it binds as SQL NULL.
                _tmp = value.verified == null ? null : (value.verified ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AvatarPhone>(database) {
            @Override
            public String createQuery() {
                // Both key parameters come from the phone being deleted.
                return "DELETE FROM `phone` WHERE `avatar_id` = ? AND `type` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AvatarPhone value) {
                // A null avatarId or type binds NULL, and since NULL = NULL is not true in SQL,
                // such a phone deletes no row.
                if (value.avatarId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.avatarId);
                }
                if (value.type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.type);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AvatarPhone>(database) {
            @Override
            public String createQuery() {
                // With UPDATE OR REPLACE, a row that conflicts with the rewritten row is removed,
                // rather than the update failing.
                return "UPDATE OR REPLACE `phone` SET `avatar_id` = ?,`type` = ?,`country_code` = ?,`number` = ?,`number_type` = ?,`verified` = ? WHERE `avatar_id` = ? AND `type` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AvatarPhone value) {
                if (value.avatarId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.avatarId);
                }
                if (value.type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.type);
                }
                if (value.countryCode == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.countryCode);
                }
                if (value.number == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, (long) value.number);
                }
                if (value.numberType == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.numberType);
                }
                final Integer _tmp;
                _tmp = value.verified == null ? null : (value.verified ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                // Parameters 7 and 8 repeat 1 and 2, so the WHERE uses the same key that SET
                // writes. For example, a phone with avatarId A and type T updates only the row
                // keyed A, T, so this update never moves a row to another key.
                if (value.avatarId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.avatarId);
                }
                if (value.type == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.type);
                }
            }
        };
    }

    @Override
    public List<AvatarPhone> getAll() {
        final String _sql = "SELECT * FROM phone";
        // The query has no arguments to bind; the statement is released in the finally block along
        // with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's guard against running this blocking query inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // Runs the query on the calling thread, without copying the cursor and without a
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop; a missing column throws rather
            // than reading the wrong one.
            final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "number_type");
            final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");

            // Sized to the row count so the list does not grow while it fills.
            final List<AvatarPhone> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AvatarPhone _item;
                _item = new AvatarPhone();
                final String _tmpAvatarId2;
                _tmpAvatarId2 = _cursor.getString(_cursorIndexOfAvatarId);
                _item.avatarId = _tmpAvatarId2;
                final String _tmpType2;
                _tmpType2 = _cursor.getString(_cursorIndexOfType);
                _item.type = _tmpType2;
                final String _tmpCountryCode2;
                _tmpCountryCode2 = _cursor.getString(_cursorIndexOfCountryCode);
                _item.countryCode = _tmpCountryCode2;

                // isNull is checked first because getLong cannot express NULL; this keeps a
                // missing number apart from 0.
                final Long _tmpNumber2;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber2 = null;
                } else {
                    _tmpNumber2 = _cursor.getLong(_cursorIndexOfNumber);
                }
                _item.number = _tmpNumber2;

                final String _tmpNumberType2;
                _tmpNumberType2 = _cursor.getString(_cursorIndexOfNumberType);
                _item.numberType = _tmpNumberType2;
                final Integer _tmpVerified2;
                if (_cursor.isNull(_cursorIndexOfVerified)) {
                    _tmpVerified2 = null;
                } else {
                    _tmpVerified2 = _cursor.getInt(_cursorIndexOfVerified);
                }
                // Any nonzero stored value reads as true: 1 gives true, 0 gives false and NULL
                // gives null, mirroring how the adapters write verified.
                _item.verified = _tmpVerified2 == null ? null : _tmpVerified2 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if the mapping throws, so the cursor is closed and the pooled statement is
            // returned in every case.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(final List<AvatarPhone> availabilities) {
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the whole list. If any row fails, endTransaction runs without
        // setTransactionSuccessful and none of the batch is kept.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(availabilities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(AvatarPhone e) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(e);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(AvatarPhone e) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle's count of affected rows is discarded, so a phone with no matching row
            // changes nothing and raises no error.
            this.updateAdapter.handle(e);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(AvatarPhone e) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(e);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<AvatarPhone> avatarPhonesList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Only the listed phones are deleted, each by its own avatar_id and type, all within
            // this one transaction.
            this.deleteAdapter.handleMultiple(avatarPhonesList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<AvatarPhone>> observeAll() {
        final String _sql = "SELECT * FROM phone";
        // Acquired once and reused by every rerun of call below. It is released only from the
        // callable's finalize, not after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // While observed, the LiveData reruns call after each change to the phone table; false
        // means the query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"phone"}, false, new Callable<List<AvatarPhone>>() {
            @Override
            public List<AvatarPhone> call() throws Exception {
                // There is no assertNotSuspendingTransaction here, because Room runs this callable
                // on its own query executor rather than on the caller's thread.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    final int _cursorIndexOfNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "number_type");
                    final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
                    final List<AvatarPhone> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AvatarPhone _item;
                        _item = new AvatarPhone();
                        final String _tmpAvatarId;
                        _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
                        _item.avatarId = _tmpAvatarId;
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.type = _tmpType;
                        final String _tmpCountryCode;
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        _item.countryCode = _tmpCountryCode;

                        final Long _tmpNumber;
                        if (_cursor.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
                        }
                        _item.number = _tmpNumber;

                        final String _tmpNumberType;
                        _tmpNumberType = _cursor.getString(_cursorIndexOfNumberType);
                        _item.numberType = _tmpNumberType;
                        final Integer _tmpVerified;
                        if (_cursor.isNull(_cursorIndexOfVerified)) {
                            _tmpVerified = null;
                        } else {
                            _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
                        }
                        _item.verified = _tmpVerified == null ? null : _tmpVerified != 0;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed; the statement stays acquired for the next rerun.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the shared statement to the pool once the callable is garbage-collected.
                _statement.release();
            }
        });
    }

    /** The phones of one avatar (read through getAll's column mapping). */
    @Override
    public List<AvatarPhone> findByAvatarId(final String avatarId) {
        // Loads every phone row and filters in memory, so the cost grows with the whole table. A
        // null avatarId throws NullPointerException once any row exists, and rows with a NULL
        // avatar_id never match.
        final List<AvatarPhone> _result = new ArrayList<>();
        for (AvatarPhone _item : getAll()) {
            if (avatarId.equals(_item.avatarId)) {
                _result.add(_item);
            }
        }
        return _result;
    }
}
