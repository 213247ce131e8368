/*
 * Maps rows of the `user` table to UserEntity objects and back, with every write method running
 * one adapter inside its own transaction. The constructor builds three adapters that hold the SQL
 * and bind an entity's fields to numbered placeholders in column order. The embedded PhoneEntity
 * is stored flat in the same row as columns 10 to 14. getAll and observeAll walk a cursor with the
 * same mapping, rebuilding the phone only when one of its five columns is not NULL and turning 0/1
 * integers back into booleans. observeAll reruns that mapping whenever the invalidation tracker
 * reports a change to `user`.
 */
package app.dao.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.user.PhoneEntity;
import app.data.entity.user.UserEntity;
import app.util.AppUtils;
import mobi.dalmetix.app.libraries.diskdao.room.user.dao.UserDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDao against the one RoomDatabase passed in; all adapters, queries and
 * transactions below go through that single handle.
 */
public final class UserDaoImpl extends UserDao {
  /**
   * Shared by every method for queries and transactions, and the source of the invalidation
   * tracker that observeAll uses.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that clashes with an existing row on a unique constraint
   * replaces that row instead of failing the insert.
   */
  public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Matches rows by user_id alone; every other field of the entity passed in is ignored when
   * deleting.
   */
  public final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  /**
   * Rewrites all fourteen columns of the row whose user_id equals the entity's user_id.
   */
  public final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  /**
   * Only builds the adapters; no SQL runs until one of the DAO methods is called.
   */
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // The fourteen placeholders are bound by position, so the column order here must match the
        // indices used in bind below; adding a column means changing both.
        return "INSERT OR REPLACE INTO `user` (`user_id`,`name`,`email_id`,`email_verified`,`created_at`,`updated_at`,`profile_avatar`,`profile_avatar_pic`,`provider`,`type`,`country_code`,`number`,`number_type`,`verified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity entity) {
        // Each nullable String is bound as SQL NULL explicitly rather than passed to bindString,
        // and the same pattern repeats for every text column.
        if (entity.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.userId);
        }
        if (entity.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.name);
        }
        if (entity.emailId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.emailId);
        }
        final int _tmp;
        // emailVerified is a primitive boolean, so column 4 is never NULL: true is stored as 1 and
        // false as 0.
        _tmp = entity.emailVerified ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (entity.createdAt == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.createdAt);
        }
        if (entity.updatedAt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.updatedAt);
        }
        if (entity.profileAvatar == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.profileAvatar);
        }
        if (entity.profileAvatarPic == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.profileAvatarPic);
        }
        if (entity.provider == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.provider);
        }
        // The phone has no table of its own; its five fields fill columns 10 to 14 of the same
        // `user` row.
        final PhoneEntity _tmpPhone = entity.phone;
        if (_tmpPhone != null) {
          if (_tmpPhone.type == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpPhone.type);
          }
          if (_tmpPhone.countryCode == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpPhone.countryCode);
          }
          if (_tmpPhone.number == null) {
            stmt.bindNull(12);
          } else {
            // number is a boxed value stored as an SQLite integer, which is why it has its own
            // null check before bindLong.
            stmt.bindLong(12, _tmpPhone.number);
          }
          if (_tmpPhone.numberType == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPhone.numberType);
          }
          final Integer _tmp_1;
          // verified is a three-state Boolean: null is stored as NULL, true as 1 and false as 0,
          // so an unknown state is kept apart from false.
          if (_tmpPhone.verified == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpPhone.verified ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp_1);
          }
        } else {
          // With no phone, columns 10 to 13 go through AppUtils.bindNulls and column 14 is bound
          // to NULL here.
          AppUtils.bindNulls(stmt, 10, 11, 12, 13);
          stmt.bindNull(14);
        }
      }
    };
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user` WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity entity) {
        // A null userId binds NULL, and `user_id = NULL` is never true in SQL, so such an entity
        // deletes no row.
        if (entity.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.userId);
        }
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with a different row on a unique
        // constraint, that other row is removed so this update can go through.
        return "UPDATE OR REPLACE `user` SET `user_id` = ?,`name` = ?,`email_id` = ?,`email_verified` = ?,`created_at` = ?,`updated_at` = ?,`profile_avatar` = ?,`profile_avatar_pic` = ?,`provider` = ?,`type` = ?,`country_code` = ?,`number` = ?,`number_type` = ?,`verified` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity entity) {
        // Indices 1 to 14 repeat the insertion adapter's order exactly; index 15 is the WHERE key
        // bound at the end.
        if (entity.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.userId);
        }
        if (entity.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.name);
        }
        if (entity.emailId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.emailId);
        }
        final int _tmp;
        _tmp = entity.emailVerified ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (entity.createdAt == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.createdAt);
        }
        if (entity.updatedAt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.updatedAt);
        }
        if (entity.profileAvatar == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.profileAvatar);
        }
        if (entity.profileAvatarPic == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.profileAvatarPic);
        }
        if (entity.provider == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.provider);
        }
        final PhoneEntity _tmpPhone = entity.phone;
        if (_tmpPhone != null) {
          if (_tmpPhone.type == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpPhone.type);
          }
          if (_tmpPhone.countryCode == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpPhone.countryCode);
          }
          if (_tmpPhone.number == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpPhone.number);
          }
          if (_tmpPhone.numberType == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPhone.numberType);
          }
          final Integer _tmp_1;
          if (_tmpPhone.verified == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpPhone.verified ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmp_1);
          }
        } else {
          AppUtils.bindNulls(stmt, 10, 11, 12, 13);
          stmt.bindNull(14);
        }
        // WHERE `user_id` = ?
        if (entity.userId == null) {
          // Bound from the same entity.userId as index 1, so the matched row keeps its own key;
          // this adapter cannot move a row to a new user_id.
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.userId);
        }
      }
    };
  }

  @Override
  public List<UserEntity> getAll() {
    final String _sql = "SELECT * FROM user";
    // Zero bound arguments because the SQL has no placeholders; the statement comes from Room's
    // pool and must be released afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the order of SELECT *
      // columns does not matter, and a missing column throws before any row is read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verified");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfProfileAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_avatar");
      final int _cursorIndexOfProfileAvatarPic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_avatar_pic");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "number_type");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      // Sized to the row count up front; an empty table returns an empty list, never null.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PhoneEntity _tmpPhone;
        // The phone is null only when all five phone columns are NULL. For example, a row with
        // only country_code set still gets a PhoneEntity whose other fields are null, while a
        // phone written with all fields null comes back as no phone at all.
        if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfNumberType) && _cursor.isNull(_cursorIndexOfVerified)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = new PhoneEntity();
          _tmpPhone.type = _cursor.getString(_cursorIndexOfType);
          _tmpPhone.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
          // Checked with isNull first so that a stored NULL stays null instead of going through
          // getLong.
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpPhone.number = null;
          } else {
            _tmpPhone.number = _cursor.getLong(_cursorIndexOfNumber);
          }
          _tmpPhone.numberType = _cursor.getString(_cursorIndexOfNumberType);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfVerified)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfVerified);
          }
          // Any non-zero value reads as true, so a stored 2 gives true; NULL stays null rather
          // than becoming false.
          _tmpPhone.verified = _tmp == null ? null : _tmp != 0;
        }
        final UserEntity _item;
        _item = new UserEntity();
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.emailId = _cursor.getString(_cursorIndexOfEmailId);
        final int _tmp_1;
        // email_verified is read with no null check because the write path always binds 1 or 0 for
        // it.
        _tmp_1 = _cursor.getInt(_cursorIndexOfEmailVerified);
        _item.emailVerified = _tmp_1 != 0;
        _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.profileAvatar = _cursor.getString(_cursorIndexOfProfileAvatar);
        _item.profileAvatarPic = _cursor.getString(_cursorIndexOfProfileAvatarPic);
        _item.provider = _cursor.getString(_cursorIndexOfProvider);
        _item.phone = _tmpPhone;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<UserEntity> categoryEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(categoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UserEntity categoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(categoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserEntity categoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserEntity.handle(categoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserEntity categoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserEntity.handle(categoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<UserEntity> categoryEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserEntity.handleMultiple(categoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<UserEntity>> observeAll() {
    final String _sql = "SELECT * FROM user";
    // Acquired once here and reused by every rerun of the callable, which is why the inner finally
    // does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        // A fresh cursor is opened on each rerun and closed in the finally below, while the
        // statement stays open for the next change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verified");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfProfileAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_avatar");
          final int _cursorIndexOfProfileAvatarPic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_avatar_pic");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "number_type");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhoneEntity _tmpPhone;
            // Same phone rule as getAll: all five phone columns NULL gives a null phone, anything
            // else builds a PhoneEntity.
            if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfNumberType) && _cursor.isNull(_cursorIndexOfVerified)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = new PhoneEntity();
              _tmpPhone.type = _cursor.getString(_cursorIndexOfType);
              _tmpPhone.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
              if (_cursor.isNull(_cursorIndexOfNumber)) {
                _tmpPhone.number = null;
              } else {
                _tmpPhone.number = _cursor.getLong(_cursorIndexOfNumber);
              }
              _tmpPhone.numberType = _cursor.getString(_cursorIndexOfNumberType);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfVerified)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfVerified);
              }
              // Non-zero means true and NULL stays null, matching how the write adapters store the
              // verified column.
              _tmpPhone.verified = _tmp == null ? null : _tmp != 0;
            }
            final UserEntity _item;
            _item = new UserEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.emailId = _cursor.getString(_cursorIndexOfEmailId);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmailVerified);
            // A stored 0 gives false and any other integer gives true.
            _item.emailVerified = _tmp_1 != 0;
            _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.profileAvatar = _cursor.getString(_cursorIndexOfProfileAvatar);
            _item.profileAvatarPic = _cursor.getString(_cursorIndexOfProfileAvatarPic);
            _item.provider = _cursor.getString(_cursorIndexOfProvider);
            _item.phone = _tmpPhone;
            _result.add(_item);
          }
          // Each rerun builds a new list, so observers receive a fresh snapshot instead of one
          // list changed in place.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays acquired for the LiveData's lifetime and is released on collection.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
