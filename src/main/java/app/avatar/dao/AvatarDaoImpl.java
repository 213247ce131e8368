/*
 * Stores AvatarEntity objects in the SQLite `avatar` table through Room and reads them back. The
 * nested contact, location and privacy objects are flattened into columns of the same row on write
 * and rebuilt from them on read. The constructor builds reusable insert, update and delete
 * adapters and a shared delete-by-id statement, all tied to the one RoomDatabase held in __db.
 * Each write method opens a transaction, hands its argument to one of those adapters and commits.
 * Reads run SELECT * and map rows column by column, either once (getAll), again after each table
 * change (observeAll), or together with media rows keyed by avatar id (findByAvatarId, through
 * __fetchRelationshipmediaAsappAvatarMedia).
 */
package app.avatar.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarLocation;
import app.avatar.entity.AvatarPrivacy;
import app.avatar.entity.AvatarWithRelations;
import app.avatar.entity.ContactInfoEntity;
import app.media.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room implementation of AvatarDao for the `avatar` table. The ContactInfoEntity, AvatarLocation and
 * AvatarPrivacy objects are stored in columns 13 to 27 of the same row.
 */
public final class AvatarDaoImpl extends AvatarDao {
  /**
   * Database that every adapter, statement and query in this class runs against. The write methods
   * begin and end transactions on it, and the read methods open their cursors through it, so all
   * of them share one connection pool and one invalidation tracker.
   */
  public final RoomDatabase __db;

  /**
   * Writes all 27 columns with INSERT OR REPLACE. A row that would break a unique or primary-key
   * constraint replaces the existing row instead of raising an error, so insert and insertAll also
   * serve as upserts.
   */
  public final EntityInsertionAdapter<AvatarEntity> __insertionAdapterOfAvatar;

  /**
   * Removes rows by avatar_id alone. No other field of the passed entity is read, so a stale copy
   * of an entity still deletes the current row with the same id.
   */
  public final EntityDeletionOrUpdateAdapter<AvatarEntity> __deletionAdapterOfAvatar;

  /**
   * Rewrites every column of the row whose avatar_id matches. It binds 28 parameters: the 27
   * column values, then the id again for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<AvatarEntity> __updateAdapterOfAvatar;

  /**
   * Compiled DELETE used by deleteById. It is acquired and released on each call so the compiled
   * SQL is reused between calls.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds the adapter and statement objects around the given database. Each adapter supplies
   * its SQL through createQuery and its parameter values through bind.
   */
  public AvatarDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvatar = new EntityInsertionAdapter<AvatarEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the 1-based positions that bind must use, from avatar_id at
        // 1 to media_private at 27. Adding, removing or reordering a column means changing this
        // list, both bind methods and the read mappers together.
        return "INSERT OR REPLACE INTO `avatar` (`avatar_id`,`user_id`,`name`,`category`,`avatar_type`,`keyword`,`description`,`rating`,`review_count`,`default_pic`,`default_thumb`,`profile_avatar`,`email_id`,`url`,`address_1`,`address_2`,`city`,`zip`,`type`,`latitude`,`longitude`,`mode`,`location_private`,`avatar_private`,`broadcast_receive`,`number_private`,`media_private`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AvatarEntity entity) {
        // Each nullable reference is bound as SQL NULL when it is null, because bindString and
        // bindLong take only non-null values. The same null check guards every String, Integer and
        // Double field below.
        if (entity.avatarId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.avatarId);
        }
        if (entity.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.userId);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        if (entity.category == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.category);
        }
        if (entity.avatarType == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.avatarType);
        }
        if (entity.keyword == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.keyword);
        }
        if (entity.description == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.description);
        }
        if (entity.rating == null) {
          statement.bindNull(8);
        } else {
          // rating and reviewCount are boxed Integers. They are unboxed only after the null check,
          // because unboxing a null would throw. A rating of 4, for example, is bound as the long
          // 4.
          statement.bindLong(8, entity.rating);
        }
        if (entity.reviewCount == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.reviewCount);
        }
        if (entity.defaultPic == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.defaultPic);
        }
        if (entity.defaultThumb == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.defaultThumb);
        }
        // profileAvatar is a primitive boolean, so it has no null case. true is stored as 1 and
        // false as 0, and the read side turns any non-zero value back into true.
        final int _tmp = entity.profileAvatar ? 1 : 0;
        statement.bindLong(12, _tmp);
        // Contact fields go to positions 13 through 18. When the whole contact is null, all six
        // are bound as NULL, which the read side turns back into a null contact.
        final ContactInfoEntity _tmpContact = entity.contact;
        if (_tmpContact != null) {
          if (_tmpContact.emailId == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpContact.emailId);
          }
          if (_tmpContact.url == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpContact.url);
          }
          if (_tmpContact.address1 == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpContact.address1);
          }
          if (_tmpContact.address2 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpContact.address2);
          }
          if (_tmpContact.city == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpContact.city);
          }
          if (_tmpContact.zip == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpContact.zip);
          }
        } else {
          // All six contact columns must be bound even when there is no contact, because otherwise
          // a reused statement could keep values from the previous entity.
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
        // Location fields go to positions 19 through 22, with latitude and longitude as doubles.
        // Because mode is a primitive int, a non-null location always stores a non-null mode. For
        // example, a location with type, latitude and longitude all null and mode 0 still stores
        // 0, so it reads back as a location object, not null.
        final AvatarLocation _tmpLocation = entity.location;
        if (_tmpLocation != null) {
          if (_tmpLocation.type == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpLocation.type);
          }
          if (_tmpLocation.latitude == null) {
            statement.bindNull(20);
          } else {
            statement.bindDouble(20, _tmpLocation.latitude);
          }
          if (_tmpLocation.longitude == null) {
            statement.bindNull(21);
          } else {
            statement.bindDouble(21, _tmpLocation.longitude);
          }
          // No null check is needed because mode cannot be null. Its value is written as a long
          // even when it is 0.
          statement.bindLong(22, _tmpLocation.mode);
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
        }
        // The five privacy flags are Booleans with three states. null binds NULL, true binds 1 and
        // false binds 0, so on read a stored false comes back as false and not as null.
        final AvatarPrivacy _tmpPrivacy = entity.privacy;
        if (_tmpPrivacy != null) {
          // The conditional yields an Integer so that null can pass through unchanged. A plain int
          // would force a null flag into 0 and make it look like false.
          final Integer _tmp_1 = _tmpPrivacy.locationPrivate == null ? null : (_tmpPrivacy.locationPrivate ? 1 : 0);
          if (_tmp_1 == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _tmp_1);
          }
          final Integer _tmp_2 = _tmpPrivacy.avatarPrivate == null ? null : (_tmpPrivacy.avatarPrivate ? 1 : 0);
          if (_tmp_2 == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmp_2);
          }
          final Integer _tmp_3 = _tmpPrivacy.broadcastReceive == null ? null : (_tmpPrivacy.broadcastReceive ? 1 : 0);
          if (_tmp_3 == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmp_3);
          }
          final Integer _tmp_4 = _tmpPrivacy.numberPrivate == null ? null : (_tmpPrivacy.numberPrivate ? 1 : 0);
          if (_tmp_4 == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, _tmp_4);
          }
          final Integer _tmp_5 = _tmpPrivacy.mediaPrivate == null ? null : (_tmpPrivacy.mediaPrivate ? 1 : 0);
          if (_tmp_5 == null) {
            statement.bindNull(27);
          } else {
            statement.bindLong(27, _tmp_5);
          }
        } else {
          // A null privacy object clears all five flag columns. It is rebuilt as null on read only
          // if every one of them is NULL.
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
        }
      }
    };
    // Deletion adapter used by delete and deleteAll. Its single parameter is the entity's id.
    this.__deletionAdapterOfAvatar = new EntityDeletionOrUpdateAdapter<AvatarEntity>(__db) {
      @Override
      public String createQuery() {
        // SQL comparison with NULL is never true. An entity whose avatarId is null therefore binds
        // NULL here, matches no row, and nothing is deleted.
        return "DELETE FROM `avatar` WHERE `avatar_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AvatarEntity entity) {
        if (entity.avatarId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.avatarId);
        }
      }
    };
    // Update adapter used by update. It shares the full column list of the insertion adapter and
    // adds the id once more for the WHERE clause.
    this.__updateAdapterOfAvatar = new EntityDeletionOrUpdateAdapter<AvatarEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is set, including avatar_id itself. Fields the caller left null are
        // therefore written as NULL rather than kept. OR REPLACE means a new value that clashes
        // with a uniqueness constraint on another row removes that row instead of failing.
        return "UPDATE OR REPLACE `avatar` SET `avatar_id` = ?,`user_id` = ?,`name` = ?,`category` = ?,`avatar_type` = ?,`keyword` = ?,`description` = ?,`rating` = ?,`review_count` = ?,`default_pic` = ?,`default_thumb` = ?,`profile_avatar` = ?,`email_id` = ?,`url` = ?,`address_1` = ?,`address_2` = ?,`city` = ?,`zip` = ?,`type` = ?,`latitude` = ?,`longitude` = ?,`mode` = ?,`location_private` = ?,`avatar_private` = ?,`broadcast_receive` = ?,`number_private` = ?,`media_private` = ? WHERE `avatar_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AvatarEntity entity) {
        // Parameters 1 through 27 are bound exactly as in the insertion adapter. Any change to the
        // columns or their conversions must be repeated in both places.
        if (entity.avatarId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.avatarId);
        }
        if (entity.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.userId);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        if (entity.category == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.category);
        }
        if (entity.avatarType == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.avatarType);
        }
        if (entity.keyword == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.keyword);
        }
        if (entity.description == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.description);
        }
        if (entity.rating == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.rating);
        }
        if (entity.reviewCount == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.reviewCount);
        }
        if (entity.defaultPic == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.defaultPic);
        }
        if (entity.defaultThumb == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.defaultThumb);
        }
        // profile_avatar is again written as 1 or 0 with no null case, matching the insert path.
        final int _tmp = entity.profileAvatar ? 1 : 0;
        statement.bindLong(12, _tmp);
        // The contact again occupies positions 13 through 18 and is cleared as a block when null.
        final ContactInfoEntity _tmpContact = entity.contact;
        if (_tmpContact != null) {
          if (_tmpContact.emailId == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpContact.emailId);
          }
          if (_tmpContact.url == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpContact.url);
          }
          if (_tmpContact.address1 == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpContact.address1);
          }
          if (_tmpContact.address2 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpContact.address2);
          }
          if (_tmpContact.city == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpContact.city);
          }
          if (_tmpContact.zip == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpContact.zip);
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
        // The location again occupies positions 19 through 22. mode is written from the primitive
        // field whenever a location is present.
        final AvatarLocation _tmpLocation = entity.location;
        if (_tmpLocation != null) {
          if (_tmpLocation.type == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpLocation.type);
          }
          if (_tmpLocation.latitude == null) {
            statement.bindNull(20);
          } else {
            statement.bindDouble(20, _tmpLocation.latitude);
          }
          if (_tmpLocation.longitude == null) {
            statement.bindNull(21);
          } else {
            statement.bindDouble(21, _tmpLocation.longitude);
          }
          statement.bindLong(22, _tmpLocation.mode);
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
        }
        // The privacy flags use the same null, 1 and 0 encoding as on insert, so update and insert
        // give identical rows for identical entities.
        final AvatarPrivacy _tmpPrivacy = entity.privacy;
        if (_tmpPrivacy != null) {
          final Integer _tmp_1 = _tmpPrivacy.locationPrivate == null ? null : (_tmpPrivacy.locationPrivate ? 1 : 0);
          if (_tmp_1 == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _tmp_1);
          }
          final Integer _tmp_2 = _tmpPrivacy.avatarPrivate == null ? null : (_tmpPrivacy.avatarPrivate ? 1 : 0);
          if (_tmp_2 == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmp_2);
          }
          final Integer _tmp_3 = _tmpPrivacy.broadcastReceive == null ? null : (_tmpPrivacy.broadcastReceive ? 1 : 0);
          if (_tmp_3 == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmp_3);
          }
          final Integer _tmp_4 = _tmpPrivacy.numberPrivate == null ? null : (_tmpPrivacy.numberPrivate ? 1 : 0);
          if (_tmp_4 == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, _tmp_4);
          }
          final Integer _tmp_5 = _tmpPrivacy.mediaPrivate == null ? null : (_tmpPrivacy.mediaPrivate ? 1 : 0);
          if (_tmp_5 == null) {
            statement.bindNull(27);
          } else {
            statement.bindLong(27, _tmp_5);
          }
        } else {
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
        }
        // Parameter 28 is the WHERE key and is read from the same field as parameter 1. The row is
        // found and rewritten under the same id, so this adapter cannot move a row to a new id. A
        // null avatarId matches no row.
        if (entity.avatarId == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.avatarId);
        }
      }
    };
    // The mode update statement is created but not kept.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE avatar SET mode = ? WHERE avatar_id = ?";
        return _query;
      }
    };
    // Parameterised delete used by deleteById. Unlike the deletion adapter, it takes a bare id
    // string instead of an entity.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM avatar WHERE avatar_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns every avatar row mapped to AvatarEntity. An empty table gives an empty list, never null.
   */
  @Override
  public List<AvatarEntity> getAll() {
    // No ORDER BY is given, so the list follows whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM avatar";
    // The query object is taken from Room's pool with zero arguments and must be released. The
    // finally block below does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is Room's check that the blocking query is not being run inside a coroutine-based
    // transaction. It throws if so, before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened on the calling thread, so this method blocks until the whole table has
    // been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the row loop. getColumnIndexOrThrow
      // throws if a column is missing, so a schema mismatch fails at once instead of silently
      // reading the wrong column.
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAvatarType = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_type");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count");
      final int _cursorIndexOfDefaultPic = CursorUtil.getColumnIndexOrThrow(_cursor, "default_pic");
      final int _cursorIndexOfDefaultThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "default_thumb");
      final int _cursorIndexOfProfileAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_avatar");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfLocationPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "location_private");
      final int _cursorIndexOfAvatarPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_private");
      final int _cursorIndexOfBroadcastReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_receive");
      final int _cursorIndexOfNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "number_private");
      final int _cursorIndexOfMediaPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "media_private");
      // The list is sized to the cursor's row count. No resizing happens while rows are added.
      final List<AvatarEntity> _result = new ArrayList<AvatarEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AvatarEntity _item;
        final ContactInfoEntity _tmpContact;
        // An embedded contact is rebuilt only if at least one of its six columns is non-null. A
        // ContactInfoEntity saved with all fields null therefore reads back as a null contact, not an
        // empty one.
        if (_cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfZip)) {
          _tmpContact = null;
        } else {
          _tmpContact = new ContactInfoEntity();
          _tmpContact.emailId = _cursor.getString(_cursorIndexOfEmailId);
          _tmpContact.url = _cursor.getString(_cursorIndexOfUrl);
          _tmpContact.address1 = _cursor.getString(_cursorIndexOfAddress1);
          _tmpContact.address2 = _cursor.getString(_cursorIndexOfAddress2);
          _tmpContact.city = _cursor.getString(_cursorIndexOfCity);
          _tmpContact.zip = _cursor.getString(_cursorIndexOfZip);
        }
        final AvatarLocation _tmpLocation;
        // A location is created when at least one of type, latitude, longitude or mode is
        // non-null. Latitude and longitude are then read through isNull, so a missing coordinate
        // stays null instead of becoming 0.0.
        if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfMode)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = new AvatarLocation();
          _tmpLocation.type = _cursor.getString(_cursorIndexOfType);
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLocation.latitude = null;
          } else {
            _tmpLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLocation.longitude = null;
          } else {
            _tmpLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          _tmpLocation.mode = _cursor.getInt(_cursorIndexOfMode);
        }
        final AvatarPrivacy _tmpPrivacy;
        // A privacy object is created if any of the five flag columns is non-null. Each flag then
        // keeps its own null separately. For example, location_private 0 with avatar_private NULL
        // reads back as locationPrivate false and avatarPrivate null.
        if (_cursor.isNull(_cursorIndexOfLocationPrivate) && _cursor.isNull(_cursorIndexOfAvatarPrivate) && _cursor.isNull(_cursorIndexOfBroadcastReceive) && _cursor.isNull(_cursorIndexOfNumberPrivate) && _cursor.isNull(_cursorIndexOfMediaPrivate)) {
          _tmpPrivacy = null;
        } else {
          _tmpPrivacy = new AvatarPrivacy();
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfLocationPrivate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfLocationPrivate);
          }
          final Boolean _tmp_1;
          if (_tmp == null) {
            _tmp_1 = null;
          } else {
            // Any non-zero integer counts as true, so a stored 2 reads as true. Only 0 gives
            // false.
            _tmp_1 = _tmp != 0;
          }
          _tmpPrivacy.locationPrivate = _tmp_1;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfAvatarPrivate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfAvatarPrivate);
          }
          final Boolean _tmp_3;
          if (_tmp_2 == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmp_2 != 0;
          }
          _tmpPrivacy.avatarPrivate = _tmp_3;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfBroadcastReceive)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfBroadcastReceive);
          }
          final Boolean _tmp_5;
          if (_tmp_4 == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmp_4 != 0;
          }
          _tmpPrivacy.broadcastReceive = _tmp_5;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfNumberPrivate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfNumberPrivate);
          }
          final Boolean _tmp_7;
          if (_tmp_6 == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmp_6 != 0;
          }
          _tmpPrivacy.numberPrivate = _tmp_7;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfMediaPrivate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfMediaPrivate);
          }
          final Boolean _tmp_9;
          if (_tmp_8 == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmp_8 != 0;
          }
          _tmpPrivacy.mediaPrivate = _tmp_9;
        }
        // The entity is filled after its embedded objects are built. String columns use getString,
        // so SQL NULL becomes a null field.
        _item = new AvatarEntity();
        _item.avatarId = _cursor.getString(_cursorIndexOfAvatarId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.avatarType = _cursor.getString(_cursorIndexOfAvatarType);
        _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        // rating and reviewCount are checked with isNull before getInt, so a NULL column stays
        // null in the entity instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          _item.rating = _cursor.getInt(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfReviewCount)) {
          _item.reviewCount = null;
        } else {
          _item.reviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
        }
        _item.defaultPic = _cursor.getString(_cursorIndexOfDefaultPic);
        _item.defaultThumb = _cursor.getString(_cursorIndexOfDefaultThumb);
        final boolean _tmpProfileAvatar;
        // profile_avatar has no null check. A non-zero value gives true and 0 gives false, the
        // inverse of the 1 or 0 written by the adapters.
        _tmpProfileAvatar = _cursor.getInt(_cursorIndexOfProfileAvatar) != 0;
        _item.profileAvatar = _tmpProfileAvatar;
        _item.contact = _tmpContact;
        _item.location = _tmpLocation;
        _item.privacy = _tmpPrivacy;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The whole list is written in one transaction. If any row fails, endTransaction runs without
   * setTransactionSuccessful and every row from this call is rolled back. Rows whose ids already
   * exist are replaced, as with insert.
   */
  @Override
  public void insertAll(List<AvatarEntity> avatars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvatar.insert(avatars);
      // This must come after the insert and before endTransaction. Without it, endTransaction
      // rolls the work back even though no exception was thrown.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one entity in its own transaction. An existing row whose constraints clash with it is
   * replaced instead of causing an error.
   */
  @Override
  public void insert(AvatarEntity avatar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvatar.insert(avatar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row that matches avatar.avatarId. The count of changed rows that handle returns
   * is discarded here, so an id with no row changes nothing and raises no error.
   */
  @Override
  public void update(AvatarEntity avatar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAvatar.handle(avatar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the entity's id inside a transaction. A missing row, or a null id,
   * removes nothing and is not reported.
   */
  @Override
  public void delete(AvatarEntity avatar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAvatar.handle(avatar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All entities are deleted in one transaction, one DELETE per entity. Ids with no matching row
   * are skipped, and a failure partway rolls back the deletions already made by this call.
   */
  @Override
  public void deleteAll(List<AvatarEntity> avatars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAvatar.handleMultiple(avatars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData that runs the same SELECT * when it becomes active and again each time the
   * invalidation tracker reports a write to the avatar table. Each rerun replaces the previous
   * list with a freshly read one. The false argument tells Room not to wrap the query in a
   * transaction.
   */
  @Override
  public LiveData<List<AvatarEntity>> observeAll() {
    final String _sql = "SELECT * FROM avatar";
    // The query object is acquired once and shared by every rerun of the callable. For that reason
    // call() closes only its cursor and never releases the statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"avatar"}, false, new Callable<List<AvatarEntity>>() {
      @Override
      public List<AvatarEntity> call() {
        // A new cursor is opened on each recompute and closed in the finally block of that same
        // call. Row mapping is the same as in getAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfAvatarType = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_type");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count");
          final int _cursorIndexOfDefaultPic = CursorUtil.getColumnIndexOrThrow(_cursor, "default_pic");
          final int _cursorIndexOfDefaultThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "default_thumb");
          final int _cursorIndexOfProfileAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_avatar");
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfLocationPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "location_private");
          final int _cursorIndexOfAvatarPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_private");
          final int _cursorIndexOfBroadcastReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_receive");
          final int _cursorIndexOfNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "number_private");
          final int _cursorIndexOfMediaPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "media_private");
          // As in getAll, an empty table yields an empty list, so observers receive an empty list
          // rather than null.
          final List<AvatarEntity> _result = new ArrayList<AvatarEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AvatarEntity _item;
            final ContactInfoEntity _tmpContact;
            // The embedded objects are rebuilt under the same any-column-non-null rule as getAll.
            // An all-null contact, location or privacy block again comes back as null.
            if (_cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfZip)) {
              _tmpContact = null;
            } else {
              _tmpContact = new ContactInfoEntity();
              _tmpContact.emailId = _cursor.getString(_cursorIndexOfEmailId);
              _tmpContact.url = _cursor.getString(_cursorIndexOfUrl);
              _tmpContact.address1 = _cursor.getString(_cursorIndexOfAddress1);
              _tmpContact.address2 = _cursor.getString(_cursorIndexOfAddress2);
              _tmpContact.city = _cursor.getString(_cursorIndexOfCity);
              _tmpContact.zip = _cursor.getString(_cursorIndexOfZip);
            }
            final AvatarLocation _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfMode)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = new AvatarLocation();
              _tmpLocation.type = _cursor.getString(_cursorIndexOfType);
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLocation.latitude = null;
              } else {
                _tmpLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLocation.longitude = null;
              } else {
                _tmpLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpLocation.mode = _cursor.getInt(_cursorIndexOfMode);
            }
            final AvatarPrivacy _tmpPrivacy;
            if (_cursor.isNull(_cursorIndexOfLocationPrivate) && _cursor.isNull(_cursorIndexOfAvatarPrivate) && _cursor.isNull(_cursorIndexOfBroadcastReceive) && _cursor.isNull(_cursorIndexOfNumberPrivate) && _cursor.isNull(_cursorIndexOfMediaPrivate)) {
              _tmpPrivacy = null;
            } else {
              _tmpPrivacy = new AvatarPrivacy();
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfLocationPrivate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfLocationPrivate);
              }
              final Boolean _tmp_1;
              if (_tmp == null) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _tmp != 0;
              }
              _tmpPrivacy.locationPrivate = _tmp_1;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAvatarPrivate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfAvatarPrivate);
              }
              final Boolean _tmp_3;
              if (_tmp_2 == null) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _tmp_2 != 0;
              }
              _tmpPrivacy.avatarPrivate = _tmp_3;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfBroadcastReceive)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfBroadcastReceive);
              }
              final Boolean _tmp_5;
              if (_tmp_4 == null) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _tmp_4 != 0;
              }
              _tmpPrivacy.broadcastReceive = _tmp_5;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfNumberPrivate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfNumberPrivate);
              }
              final Boolean _tmp_7;
              if (_tmp_6 == null) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _tmp_6 != 0;
              }
              _tmpPrivacy.numberPrivate = _tmp_7;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfMediaPrivate)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfMediaPrivate);
              }
              final Boolean _tmp_9;
              if (_tmp_8 == null) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _tmp_8 != 0;
              }
              _tmpPrivacy.mediaPrivate = _tmp_9;
            }
            _item = new AvatarEntity();
            _item.avatarId = _cursor.getString(_cursorIndexOfAvatarId);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.category = _cursor.getString(_cursorIndexOfCategory);
            _item.avatarType = _cursor.getString(_cursorIndexOfAvatarType);
            _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _item.rating = null;
            } else {
              _item.rating = _cursor.getInt(_cursorIndexOfRating);
            }
            if (_cursor.isNull(_cursorIndexOfReviewCount)) {
              _item.reviewCount = null;
            } else {
              _item.reviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            }
            _item.defaultPic = _cursor.getString(_cursorIndexOfDefaultPic);
            _item.defaultThumb = _cursor.getString(_cursorIndexOfDefaultThumb);
            final boolean _tmpProfileAvatar;
            _tmpProfileAvatar = _cursor.getInt(_cursorIndexOfProfileAvatar) != 0;
            _item.profileAvatar = _tmpProfileAvatar;
            _item.contact = _tmpContact;
            _item.location = _tmpLocation;
            _item.privacy = _tmpPrivacy;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is given back only when this callable object is finalized. That happens
      // after the LiveData and its callable are no longer reachable, at a time set by the garbage
      // collector.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns each avatar row with the given id together with its media, as AvatarWithRelations. The
   * list is empty if no row matches.
   */
  @Override
  public List<AvatarWithRelations> findByAvatarId(String avatarId) {
    final String _sql = "SELECT * FROM avatar WHERE avatar_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. avatar_id = NULL is never true, so the result is an empty list.
    if (avatarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, avatarId);
    }
    __db.assertNotSuspendingTransaction();
    // The avatar query and the media lookup run inside one transaction, so both see the same
    // database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfAvatarType = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_type");
        final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count");
        final int _cursorIndexOfDefaultPic = CursorUtil.getColumnIndexOrThrow(_cursor, "default_pic");
        final int _cursorIndexOfDefaultThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "default_thumb");
        final int _cursorIndexOfProfileAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_avatar");
        final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
        final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
        final int _cursorIndexOfLocationPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "location_private");
        final int _cursorIndexOfAvatarPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_private");
        final int _cursorIndexOfBroadcastReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_receive");
        final int _cursorIndexOfNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "number_private");
        final int _cursorIndexOfMediaPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "media_private");
        // Maps each distinct non-null avatar id to the list that will receive its media. A
        // duplicate id finds its existing list and reuses it instead of adding a second entry.
        final ArrayMap<String, ArrayList<MediaEntity>> _collectionMedia = new ArrayMap<String, ArrayList<MediaEntity>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfAvatarId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfAvatarId);
            ArrayList<MediaEntity> _tmpMediaCollection = _collectionMedia.get(_tmpKey);
            if (_tmpMediaCollection == null) {
              _tmpMediaCollection = new ArrayList<MediaEntity>();
              _collectionMedia.put(_tmpKey, _tmpMediaCollection);
            }
          }
        }
        // Moves the cursor back to before the first row so the second loop's moveToNext starts at
        // the first row again. Without this rewind the second pass would see no rows and return an
        // empty list.
        _cursor.moveToPosition(-1);
        // Fills the lists held in the map in place. Once it returns, each id's list holds every
        // media row attached to that id.
        __fetchRelationshipmediaAsappAvatarMedia(_collectionMedia);
        final List<AvatarWithRelations> _result = new ArrayList<AvatarWithRelations>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AvatarWithRelations _item;
          final AvatarEntity _tmpAvatar;
          // The avatar is null only when all 27 columns are NULL. Otherwise it is built with the
          // same column rules as getAll.
          if (_cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfAvatarType) && _cursor.isNull(_cursorIndexOfKeyword) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfReviewCount) && _cursor.isNull(_cursorIndexOfDefaultPic) && _cursor.isNull(_cursorIndexOfDefaultThumb) && _cursor.isNull(_cursorIndexOfProfileAvatar) && _cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfZip) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfMode) && _cursor.isNull(_cursorIndexOfLocationPrivate) && _cursor.isNull(_cursorIndexOfAvatarPrivate) && _cursor.isNull(_cursorIndexOfBroadcastReceive) && _cursor.isNull(_cursorIndexOfNumberPrivate) && _cursor.isNull(_cursorIndexOfMediaPrivate)) {
            _tmpAvatar = null;
          } else {
            final ContactInfoEntity _tmpContact;
            if (_cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfZip)) {
              _tmpContact = null;
            } else {
              _tmpContact = new ContactInfoEntity();
              _tmpContact.emailId = _cursor.getString(_cursorIndexOfEmailId);
              _tmpContact.url = _cursor.getString(_cursorIndexOfUrl);
              _tmpContact.address1 = _cursor.getString(_cursorIndexOfAddress1);
              _tmpContact.address2 = _cursor.getString(_cursorIndexOfAddress2);
              _tmpContact.city = _cursor.getString(_cursorIndexOfCity);
              _tmpContact.zip = _cursor.getString(_cursorIndexOfZip);
            }
            final AvatarLocation _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfMode)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = new AvatarLocation();
              _tmpLocation.type = _cursor.getString(_cursorIndexOfType);
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLocation.latitude = null;
              } else {
                _tmpLocation.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLocation.longitude = null;
              } else {
                _tmpLocation.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpLocation.mode = _cursor.getInt(_cursorIndexOfMode);
            }
            final AvatarPrivacy _tmpPrivacy;
            if (_cursor.isNull(_cursorIndexOfLocationPrivate) && _cursor.isNull(_cursorIndexOfAvatarPrivate) && _cursor.isNull(_cursorIndexOfBroadcastReceive) && _cursor.isNull(_cursorIndexOfNumberPrivate) && _cursor.isNull(_cursorIndexOfMediaPrivate)) {
              _tmpPrivacy = null;
            } else {
              _tmpPrivacy = new AvatarPrivacy();
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfLocationPrivate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfLocationPrivate);
              }
              final Boolean _tmp_1;
              if (_tmp == null) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _tmp != 0;
              }
              _tmpPrivacy.locationPrivate = _tmp_1;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAvatarPrivate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfAvatarPrivate);
              }
              final Boolean _tmp_3;
              if (_tmp_2 == null) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _tmp_2 != 0;
              }
              _tmpPrivacy.avatarPrivate = _tmp_3;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfBroadcastReceive)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfBroadcastReceive);
              }
              final Boolean _tmp_5;
              if (_tmp_4 == null) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _tmp_4 != 0;
              }
              _tmpPrivacy.broadcastReceive = _tmp_5;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfNumberPrivate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfNumberPrivate);
              }
              final Boolean _tmp_7;
              if (_tmp_6 == null) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _tmp_6 != 0;
              }
              _tmpPrivacy.numberPrivate = _tmp_7;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfMediaPrivate)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfMediaPrivate);
              }
              final Boolean _tmp_9;
              if (_tmp_8 == null) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _tmp_8 != 0;
              }
              _tmpPrivacy.mediaPrivate = _tmp_9;
            }
            _tmpAvatar = new AvatarEntity();
            _tmpAvatar.avatarId = _cursor.getString(_cursorIndexOfAvatarId);
            _tmpAvatar.userId = _cursor.getString(_cursorIndexOfUserId);
            _tmpAvatar.name = _cursor.getString(_cursorIndexOfName);
            _tmpAvatar.category = _cursor.getString(_cursorIndexOfCategory);
            _tmpAvatar.avatarType = _cursor.getString(_cursorIndexOfAvatarType);
            _tmpAvatar.keyword = _cursor.getString(_cursorIndexOfKeyword);
            _tmpAvatar.description = _cursor.getString(_cursorIndexOfDescription);
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpAvatar.rating = null;
            } else {
              _tmpAvatar.rating = _cursor.getInt(_cursorIndexOfRating);
            }
            if (_cursor.isNull(_cursorIndexOfReviewCount)) {
              _tmpAvatar.reviewCount = null;
            } else {
              _tmpAvatar.reviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            }
            _tmpAvatar.defaultPic = _cursor.getString(_cursorIndexOfDefaultPic);
            _tmpAvatar.defaultThumb = _cursor.getString(_cursorIndexOfDefaultThumb);
            final boolean _tmpProfileAvatar;
            _tmpProfileAvatar = _cursor.getInt(_cursorIndexOfProfileAvatar) != 0;
            _tmpAvatar.profileAvatar = _tmpProfileAvatar;
            _tmpAvatar.contact = _tmpContact;
            _tmpAvatar.location = _tmpLocation;
            _tmpAvatar.privacy = _tmpPrivacy;
          }
          // Looks up the attachment list by this row's id. The list came from the map filled
          // above, so rows with the same id share one list object.
          final ArrayList<MediaEntity> _tmpMediaCollection_1;
          if (!_cursor.isNull(_cursorIndexOfAvatarId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfAvatarId);
            _tmpMediaCollection_1 = _collectionMedia.get(_tmpKey_1);
          } else {
            _tmpMediaCollection_1 = null;
          }
          // Attachments are never null. A null avatar_id, or an id with no entry in the map, gets
          // a new empty list.
          final ArrayList<MediaEntity> _tmpAttachments = _tmpMediaCollection_1 != null ? _tmpMediaCollection_1 : new ArrayList<MediaEntity>();
          _item = new AvatarWithRelations();
          _item.avatar = _tmpAvatar;
          _item.attachments = _tmpAttachments;
          _result.add(_item);
        }
        // Commits only after every row has been mapped. An exception during mapping ends the
        // transaction without this call.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds MediaEntity rows to the lists already stored in _map, keyed by each row's attached_to
   * column. It changes those lists in place and returns nothing. Map entries whose key has no
   * media keep an empty list.
   */
  public final void __fetchRelationshipmediaAsappAvatarMedia(
      final ArrayMap<String, ArrayList<MediaEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so the method returns before building any SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Maps larger than 999 keys are split into chunks of 999, keeping each IN list within SQLite's
    // long-standing default limit of 999 bound parameters. Each chunk is handled by a recursive
    // call. The chunk maps hold the same ArrayList objects as _map, so results still land in the
    // caller's lists. For example, 2500 keys give calls of 999, 999 and then 502.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<MediaEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<MediaEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipmediaAsappAvatarMedia(_tmpInnerMap);
          // A new inner map is started after each full chunk. The map just passed down keeps its
          // entries, and clearing it here would remove nothing useful.
          _tmpInnerMap = new ArrayMap<String, ArrayList<MediaEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial chunk, such as the last 502 of 2500 keys. When the count is an
      // exact multiple of 999, this counter is 0 and no extra call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipmediaAsappAvatarMedia(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `media_id`,`attachment_id`,`name`,`local_uri`,`local_cached_uri`,`http_uri`,`http_uri_complete`,`mime_type`,`attached_to`,`attachment_type`,`attachment_status` FROM `media` WHERE `attached_to` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated ? per key, so three keys produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no other parameters, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order. IN ignores order, so any order gives the
    // same rows.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. If attached_to is absent, no row can be
      // linked to a key, so the method returns with the lists unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "attached_to");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each index may be -1. The guarded assignments below then leave the matching MediaEntity
      // field at its default value.
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndex(_cursor, "media_id");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndex(_cursor, "attachment_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndex(_cursor, "local_uri");
      final int _cursorIndexOfLocalCachedUri = CursorUtil.getColumnIndex(_cursor, "local_cached_uri");
      final int _cursorIndexOfHttpUri = CursorUtil.getColumnIndex(_cursor, "http_uri");
      final int _cursorIndexOfHttpUriComplete = CursorUtil.getColumnIndex(_cursor, "http_uri_complete");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mime_type");
      final int _cursorIndexOfAttachedTo = CursorUtil.getColumnIndex(_cursor, "attached_to");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndex(_cursor, "attachment_type");
      final int _cursorIndexOfAttachmentStatus = CursorUtil.getColumnIndex(_cursor, "attachment_status");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Media rows with a NULL attached_to are skipped, as are rows whose key has no list in the
        // map. Each remaining row is added to exactly one list.
        if (_tmpKey != null) {
          final ArrayList<MediaEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MediaEntity _item_1;
            _item_1 = new MediaEntity();
            // mediaId uses getLong, and attachmentType and attachmentStatus use getInt. The
            // remaining fields use getString.
            if (_cursorIndexOfMediaId != -1) {
              _item_1.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
            }
            if (_cursorIndexOfAttachmentId != -1) {
              _item_1.attachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
            }
            if (_cursorIndexOfName != -1) {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursorIndexOfLocalUri != -1) {
              _item_1.localUri = _cursor.getString(_cursorIndexOfLocalUri);
            }
            if (_cursorIndexOfLocalCachedUri != -1) {
              _item_1.localCachedUri = _cursor.getString(_cursorIndexOfLocalCachedUri);
            }
            if (_cursorIndexOfHttpUri != -1) {
              _item_1.httpUri = _cursor.getString(_cursorIndexOfHttpUri);
            }
            if (_cursorIndexOfHttpUriComplete != -1) {
              _item_1.httpUriComplete = _cursor.getString(_cursorIndexOfHttpUriComplete);
            }
            if (_cursorIndexOfMimeType != -1) {
              _item_1.mimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            if (_cursorIndexOfAttachedTo != -1) {
              _item_1.attachedTo = _cursor.getString(_cursorIndexOfAttachedTo);
            }
            if (_cursorIndexOfAttachmentType != -1) {
              _item_1.attachmentType = _cursor.getInt(_cursorIndexOfAttachmentType);
            }
            if (_cursorIndexOfAttachmentStatus != -1) {
              _item_1.attachmentStatus = _cursor.getInt(_cursorIndexOfAttachmentStatus);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Deletes by bare id and returns the number of rows removed, which is 0 when no avatar has that
   * id.
   */
  @Override
  public int deleteById(final String avatarId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement and binds the id before the transaction begins. The
    // finally block releases it so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindString(1, avatarId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows affected by the DELETE, which becomes this
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, on both the normal and the error path.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }
}
