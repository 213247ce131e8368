/*
 * Runs all SQL for the contacts table. The constructor builds three statement adapters once on the
 * shared RoomDatabase; each write opens its own transaction, hands the entity or list to an
 * adapter that binds fields to numbered placeholders, and commits only if no exception escapes.
 * getAll reads every row synchronously into ContactEntity objects, and observeAll wraps the same
 * mapping in LiveData that re-queries when the table changes.
 */
package app.contacts.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.contacts.entity.ContactEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContactDaoImpl extends ContactDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ContactEntity> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<ContactEntity> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<ContactEntity> updateAdapter;

  public ContactDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ContactEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert an upsert: a row that clashes on a unique or primary key is
        // deleted and the new one written, so inserting the same contact twice leaves one row
        // holding the second call's values.
        return "INSERT OR REPLACE INTO `contacts` (`country_code`,`number`,`name`,`type`,`user_id`,`avatar_id`,`avatar_name`,`default_pic`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        // Placeholder indexes start at 1 and must follow the column list above; each nullable
        // field is checked first because the bind methods take plain values, so a null becomes SQL
        // NULL through bindNull.
        if (value.countryCode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.countryCode);
        }
        if (value.number == null) {
          stmt.bindNull(2);
        } else {
          // number is a Long, unboxed only after the null check and stored as an integer; a null
          // number is bound as NULL at slot 2.
          stmt.bindLong(2, value.number);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.userId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userId);
        }
        if (value.avatarId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatarId);
        }
        if (value.avatarName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.avatarName);
        }
        if (value.defaultPic == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.defaultPic);
        }
        if (value.status == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.status);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ContactEntity>(database) {
      @Override
      public String createQuery() {
        // Rows are matched on country_code and number only, so the entity's other fields don't
        // matter. If either key field is null, = NULL is never true in SQL, so nothing is deleted.
        return "DELETE FROM `contacts` WHERE `country_code` = ? AND `number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        if (value.countryCode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.countryCode);
        }
        if (value.number == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.number);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ContactEntity>(database) {
      @Override
      public String createQuery() {
        // SET rewrites all nine columns, key included, while WHERE finds the row by the same
        // entity's key, so the key never changes here: only the other columns of an existing row
        // are refreshed.
        return "UPDATE OR REPLACE `contacts` SET `country_code` = ?,`number` = ?,`name` = ?,`type` = ?,`user_id` = ?,`avatar_id` = ?,`avatar_name` = ?,`default_pic` = ?,`status` = ? WHERE `country_code` = ? AND `number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        if (value.countryCode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.countryCode);
        }
        if (value.number == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.number);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.userId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userId);
        }
        if (value.avatarId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatarId);
        }
        if (value.avatarName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.avatarName);
        }
        if (value.defaultPic == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.defaultPic);
        }
        if (value.status == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.status);
        }
        // Slots 10 and 11 bind the WHERE clause and reuse countryCode and number, so SET and WHERE
        // see the same key; for example code "44" with number 7700 updates only the row holding
        // that pair.
        if (value.countryCode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.countryCode);
        }
        if (value.number == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.number);
        }
      }
    };
  }

  @Override
  public List<ContactEntity> getAll() {
    // Blocking read of the whole table; the query has no parameters, hence the argument count of 0
    // passed to acquire.
    final String _sql = "SELECT * FROM contacts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard that this blocking call is not made from inside a suspending transaction; each
    // write below runs the same check first.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the table's column order
      // does not matter; a missing column throws here instead of yielding wrong data per row.
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
      final int _cursorIndexOfAvatarName = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_name");
      final int _cursorIndexOfDefaultPic = CursorUtil.getColumnIndexOrThrow(_cursor, "default_pic");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Presized to the row count so the list never grows while filling; an empty table returns an
      // empty list, not null.
      final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactEntity _item;
        _item = new ContactEntity();
        final String _tmpCountryCode;
        // getString already returns null for a NULL column, so the text fields need no isNull
        // check.
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item.countryCode = _tmpCountryCode;
        final Long _tmpNumber;
        // getLong has no way to report NULL, so the column is tested first; without this, a
        // missing number would come back as a plain long instead of null.
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        }
        _item.number = _tmpNumber;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpAvatarId;
        _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
        _item.avatarId = _tmpAvatarId;
        final String _tmpAvatarName;
        _tmpAvatarName = _cursor.getString(_cursorIndexOfAvatarName);
        _item.avatarName = _tmpAvatarName;
        final String _tmpDefaultPic;
        _tmpDefaultPic = _cursor.getString(_cursorIndexOfDefaultPic);
        _item.defaultPic = _tmpDefaultPic;
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<ContactEntity> items) {
    // The whole list goes in one transaction: if any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch; an empty list commits nothing.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(ContactEntity item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(ContactEntity item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here; a contact whose key
      // matches no row ends with no change and no error.
      updateAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(ContactEntity item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<ContactEntity> itemList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Removes only the contacts in itemList, each by its key, in one transaction; rows not in
      // the list stay, and an empty list deletes nothing.
      deletionAdapter.handleMultiple(itemList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ContactEntity>> observeAll() {
    // The statement is acquired once here and reused by every run of the callable below, so it is
    // not released after each query.
    final String _sql = "SELECT * FROM contacts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable on a background thread whenever a write invalidates the contacts
    // table while the LiveData is observed; false means each run is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"contacts"}, false, new Callable<List<ContactEntity>>() {
      @Override
      public List<ContactEntity> call() throws Exception {
        // Each run opens a fresh cursor on the shared statement, giving a new list per change
        // rather than updating the old one.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
          final int _cursorIndexOfAvatarName = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_name");
          final int _cursorIndexOfDefaultPic = CursorUtil.getColumnIndexOrThrow(_cursor, "default_pic");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactEntity _item;
            _item = new ContactEntity();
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
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.name = _tmpName;
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.type = _tmpType;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.userId = _tmpUserId;
            final String _tmpAvatarId;
            _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
            _item.avatarId = _tmpAvatarId;
            final String _tmpAvatarName;
            _tmpAvatarName = _cursor.getString(_cursorIndexOfAvatarName);
            _item.avatarName = _tmpAvatarName;
            final String _tmpDefaultPic;
            _tmpDefaultPic = _cursor.getString(_cursorIndexOfDefaultPic);
            _item.defaultPic = _tmpDefaultPic;
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.status = _tmpStatus;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes here; the statement must stay alive for later re-runs.
          _cursor.close();
        }
      }

      // Releases the shared statement once the callable is garbage-collected, the only point where
      // no further run can use it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
