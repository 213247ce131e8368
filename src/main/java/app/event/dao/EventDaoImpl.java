/*
 * Stores and loads EventEntity rows in the event table through Room. The constructor builds three
 * adapters holding the insert, delete and update SQL, and their binders flatten the nested
 * location, layout and contact info into columns. Each write method wraps one adapter call in its
 * own transaction. getAll and observeAll decode rows with identical mapping code, the latter as
 * LiveData that re-queries when the table changes. The binders and both readers must agree on
 * column order and on how phones, urls and booleans are encoded.
 */
package app.event.dao;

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

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.event.cache.entity.ContactInfoEntity;
import app.event.cache.entity.EventEntity;
import app.event.cache.entity.EventLayoutEntity;
import app.event.cache.entity.LocationEntity;
import app.data.converter.FragmentInjector;
import app.util.AppUtils;

/**
 * Room data access object for the event table. Each write runs in its own transaction on the
 * supplied database. Reads rebuild the embedded location, layout and contact info from their
 * flattened columns.
 */
public final class EventDaoImpl extends EventDao {
  /**
   * The one database that every adapter, query and transaction in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * Used by insert and insertAll.
   */
  public final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  /**
   * Used by delete and deleteAll. Its binder reads only eventId.
   */
  public final EntityDeletionOrUpdateAdapter<EventEntity> __deletionAdapterOfEventEntity;

  /**
   * Used by update. Its binder fills 35 positions: the 34 columns, then the id again for the WHERE
   * clause.
   */
  public final EntityDeletionOrUpdateAdapter<EventEntity> __updateAdapterOfEventEntity;

  /**
   * Compiled once and reused by every call that deletes by id.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds the adapter objects; no SQL runs until a read or write method is called.
   */
  public EventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insert and update bind the same 34 columns with the same null handling, but in two separate
    // binders, so any change to one must be repeated in the other.
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column list, 34 in all, and bind() below must use the
        // same order. Adding or moving a column means renumbering every later position here and in
        // the update adapter. OR REPLACE turns a conflicting insert into a replacement of the
        // existing row rather than an error.
        return "INSERT OR REPLACE INTO `event` (`event_id`,`name`,`category`,`phones`,`description`,`organizer`,`logo_url`,`start_date`,`end_date`,`start_time`,`end_time`,`hidden`,`private`,`additional_timing_info`,`url`,`tags`,`moderators`,`type`,`latitude`,`longitude`,`layout_url`,`kml_url`,`layout_rotation`,`layout_width`,`layout_height`,`layout_location_type`,`layout_latitude`,`layout_longitude`,`email_id`,`website`,`address_1`,`address_2`,`city`,`zip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntity value) {
        // A null string is bound as NULL rather than as empty text, so the readers get null back
        // from getString.
        if (value.eventId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventId);
        }
        // Every plain string column below follows the same pattern: NULL for a null field, its
        // text otherwise.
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
        // The phones list is stored as the single string that joinStrings produces. The read path
        // passes it to splitStrings, so the two must agree on the format.
        final String _tmp = FragmentInjector.joinStrings(value.phones);
        // The result of joinStrings is bound as is, and a null result becomes NULL. What
        // joinStrings returns for a null or empty list is decided inside joinStrings.
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.organizer == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.organizer);
        }
        if (value.logoUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.logoUrl);
        }
        // Dates and times are stored exactly as the entity's strings, with no parsing or format
        // check on write, so the readers return the same text.
        if (value.startDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.startDate);
        }
        if (value.endDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.endDate);
        }
        if (value.startTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.endTime);
        }
        // Booleans are stored as 1 or 0.
        final int _tmp_1 = value.isHidden ? 1 : 0;
        // hidden goes to position 12 and private to 13. Neither can be NULL, because a primitive
        // boolean always yields 0 or 1.
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2 = value.isPrivate ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.additionalTimingInfo == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.additionalTimingInfo);
        }
        // The url column holds JSON text from Jackson and is read back through
        // FragmentInjector.parseUrls, which therefore has to accept this output. If serialization
        // throws, the trace is printed and an empty string is stored, so the row is still written.
        String _tmp_3;
        // A new ObjectMapper is created for every row this binder handles.
        final ObjectMapper mapper = new ObjectMapper();
        try {
          // A null urls list serializes to the four-character text null, not to SQL NULL, so
          // column 15 still holds text in that case.
          _tmp_3 = mapper.writeValueAsString(value.urls);
        } catch ( final JsonProcessingException e) {
          e.printStackTrace();
          _tmp_3 = "";
        }
        // Column 15 holds either the serialized text or, after a failure, the empty fallback
        // string.
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        if (value.tags == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.tags);
        }
        if (value.moderators == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.moderators);
        }
        // The location occupies positions 18 to 20.
        final LocationEntity _tmpLocation = value.location;
        // Example: latitude 48.85 and a null longitude bind 48.85 at position 19 and NULL at 20.
        // On read, the location object exists, with longitude null.
        if (_tmpLocation != null) {
          if (_tmpLocation.type == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpLocation.type);
          }
          // Latitude and longitude are boxed values. Each one is unboxed by bindDouble only after
          // its null check, so a missing coordinate does not throw.
          if (_tmpLocation.latitude == null) {
            stmt.bindNull(19);
          } else {
            // Doubles are stored as REAL values, and the readers get them back with getDouble.
            stmt.bindDouble(19, _tmpLocation.latitude);
          }
          if (_tmpLocation.longitude == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindDouble(20, _tmpLocation.longitude);
          }
        } else {
          // A null location writes NULL into all three location columns, which is exactly the
          // state the read path turns back into a null location.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // The layout occupies positions 21 to 28.
        final EventLayoutEntity _tmpLayout = value.layout;
        // Each of the eight layout fields is bound separately. A layout with only some fields set
        // keeps those fields and stores NULL for the rest, and reads back as an object with the
        // same fields null.
        if (_tmpLayout != null) {
          if (_tmpLayout.layoutUrl == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpLayout.layoutUrl);
          }
          if (_tmpLayout.kmlUrl == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpLayout.kmlUrl);
          }
          if (_tmpLayout.layoutRotation == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindDouble(23, _tmpLayout.layoutRotation);
          }
          if (_tmpLayout.layoutWidth == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindDouble(24, _tmpLayout.layoutWidth);
          }
          if (_tmpLayout.layoutHeight == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindDouble(25, _tmpLayout.layoutHeight);
          }
          // layoutLocationType goes to position 26. layoutLatitude and layoutLongitude follow at
          // 27 and 28.
          if (_tmpLayout.layoutLocationType == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpLayout.layoutLocationType);
          }
          if (_tmpLayout.layoutLatitude == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindDouble(27, _tmpLayout.layoutLatitude);
          }
          if (_tmpLayout.layoutLongitude == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindDouble(28, _tmpLayout.layoutLongitude);
          }
        } else {
          // Positions 21 to 28 must all end up NULL here so the read side sees an absent layout.
          AppUtils.bindNulls(stmt, 21, 22, 23, 24);
          AppUtils.bindNulls(stmt, 25, 26, 27, 28);
        }
        // Contact info occupies positions 29 to 34.
        final ContactInfoEntity _tmpContactInfo = value.contactInfo;
        // The contact fields are all strings, each bound with bindString or bindNull.
        if (_tmpContactInfo != null) {
          if (_tmpContactInfo.emailId == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpContactInfo.emailId);
          }
          if (_tmpContactInfo.website == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpContactInfo.website);
          }
          if (_tmpContactInfo.address1 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpContactInfo.address1);
          }
          if (_tmpContactInfo.address2 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpContactInfo.address2);
          }
          if (_tmpContactInfo.city == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpContactInfo.city);
          }
          if (_tmpContactInfo.zip == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpContactInfo.zip);
          }
        } else {
          // Positions 29 to 34 must all end up NULL here so the read side sees absent contact
          // info.
          AppUtils.bindNulls(stmt, 29, 30, 31, 32);
          stmt.bindNull(33);
          stmt.bindNull(34);
        }
      }
    };
    // The delete statement has a single placeholder, so only one position is bound per entity.
    this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by event_id alone, so the other fields of the passed entity are
        // ignored. A null eventId binds NULL, which matches no row.
        return "DELETE FROM `event` WHERE `event_id` = ?";
      }

      // A null id is bound as NULL instead of throwing, so delete can be called with an entity
      // that has no id.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntity value) {
        if (value.eventId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventId);
        }
      }
    };
    // Same column set as the insertion adapter, written as SET clauses, plus the key once more at
    // the end.
    this.__updateAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // The event_id placeholder appears twice. Position 1 sets the new value and position 35,
        // in the WHERE clause, selects the row; both are bound from the same eventId, so an update
        // never moves a row to a different id. With a null eventId the WHERE clause compares
        // against NULL, which matches no row, so nothing changes. OR REPLACE means a constraint
        // conflict caused by the new values removes the conflicting row instead of failing.
        return "UPDATE OR REPLACE `event` SET `event_id` = ?,`name` = ?,`category` = ?,`phones` = ?,`description` = ?,`organizer` = ?,`logo_url` = ?,`start_date` = ?,`end_date` = ?,`start_time` = ?,`end_time` = ?,`hidden` = ?,`private` = ?,`additional_timing_info` = ?,`url` = ?,`tags` = ?,`moderators` = ?,`type` = ?,`latitude` = ?,`longitude` = ?,`layout_url` = ?,`kml_url` = ?,`layout_rotation` = ?,`layout_width` = ?,`layout_height` = ?,`layout_location_type` = ?,`layout_latitude` = ?,`layout_longitude` = ?,`email_id` = ?,`website` = ?,`address_1` = ?,`address_2` = ?,`city` = ?,`zip` = ? WHERE `event_id` = ?";
      }

      // Positions 1 to 34 here match the insertion binder position for position. Position 35 is
      // the only extra one.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntity value) {
        // Rebinding event_id to its own value keeps the key unchanged while every other column is
        // overwritten.
        if (value.eventId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventId);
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
        // Phones use the same joinStrings encoding as the insert path, so updated and inserted
        // rows store phones the same way.
        final String _tmp = FragmentInjector.joinStrings(value.phones);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.organizer == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.organizer);
        }
        if (value.logoUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.logoUrl);
        }
        if (value.startDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.startDate);
        }
        if (value.endDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.endDate);
        }
        if (value.startTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.endTime);
        }
        final int _tmp_1 = value.isHidden ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2 = value.isPrivate ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.additionalTimingInfo == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.additionalTimingInfo);
        }
        String _tmp_3;
        final ObjectMapper mapper = new ObjectMapper();
        try {
          _tmp_3 = mapper.writeValueAsString(value.urls);
        } catch ( final JsonProcessingException e) {
          e.printStackTrace();
          _tmp_3 = "";
        }
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        if (value.tags == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.tags);
        }
        if (value.moderators == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.moderators);
        }
        final LocationEntity _tmpLocation = value.location;
        if (_tmpLocation != null) {
          if (_tmpLocation.type == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpLocation.type);
          }
          if (_tmpLocation.latitude == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindDouble(19, _tmpLocation.latitude);
          }
          if (_tmpLocation.longitude == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindDouble(20, _tmpLocation.longitude);
          }
        } else {
          // Unlike an insert, a null location here clears any location already stored in the
          // matched row.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        final EventLayoutEntity _tmpLayout = value.layout;
        if (_tmpLayout != null) {
          if (_tmpLayout.layoutUrl == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpLayout.layoutUrl);
          }
          if (_tmpLayout.kmlUrl == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpLayout.kmlUrl);
          }
          if (_tmpLayout.layoutRotation == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindDouble(23, _tmpLayout.layoutRotation);
          }
          if (_tmpLayout.layoutWidth == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindDouble(24, _tmpLayout.layoutWidth);
          }
          if (_tmpLayout.layoutHeight == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindDouble(25, _tmpLayout.layoutHeight);
          }
          if (_tmpLayout.layoutLocationType == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpLayout.layoutLocationType);
          }
          if (_tmpLayout.layoutLatitude == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindDouble(27, _tmpLayout.layoutLatitude);
          }
          if (_tmpLayout.layoutLongitude == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindDouble(28, _tmpLayout.layoutLongitude);
          }
        } else {
          // A null layout overwrites all eight stored layout columns with NULL, so the row reads
          // back with no layout.
          AppUtils.bindNulls(stmt, 21, 22, 23, 24);
          AppUtils.bindNulls(stmt, 25, 26, 27, 28);
        }
        final ContactInfoEntity _tmpContactInfo = value.contactInfo;
        if (_tmpContactInfo != null) {
          if (_tmpContactInfo.emailId == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpContactInfo.emailId);
          }
          if (_tmpContactInfo.website == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpContactInfo.website);
          }
          if (_tmpContactInfo.address1 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpContactInfo.address1);
          }
          if (_tmpContactInfo.address2 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpContactInfo.address2);
          }
          if (_tmpContactInfo.city == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpContactInfo.city);
          }
          if (_tmpContactInfo.zip == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpContactInfo.zip);
          }
        } else {
          // A null contactInfo likewise wipes all six contact columns of the existing row.
          AppUtils.bindNulls(stmt, 29, 30, 31, 32);
          stmt.bindNull(33);
          stmt.bindNull(34);
        }
        // Position 35 belongs to the WHERE clause and must carry the same id as position 1.
        if (value.eventId == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.eventId);
        }
      }
    };
    // Holds a delete-by-id statement with one placeholder. A SharedSQLiteStatement is acquired and
    // released around each use rather than rebuilt.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Table and column names here are unquoted, unlike in the adapters' SQL. Both forms name
        // the same table and column.
        final String _query = "DELETE FROM event WHERE event_id = ?";
        return _query;
      }
    };
  }

  /**
   * Runs synchronously on the calling thread and returns a snapshot. Later writes do not change
   * the returned list.
   */
  @Override
  public List<EventEntity> getAll() {
    final String _sql = "SELECT * FROM event";
    // The 0 is the number of bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly, without being copied into memory first, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query. A renamed or missing column throws
      // here, before any row is read.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "private");
      final int _cursorIndexOfAdditionalTimingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_timing_info");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfModerators = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLayoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_url");
      final int _cursorIndexOfKmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "kml_url");
      final int _cursorIndexOfLayoutRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_rotation");
      final int _cursorIndexOfLayoutWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_width");
      final int _cursorIndexOfLayoutHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_height");
      final int _cursorIndexOfLayoutLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_location_type");
      final int _cursorIndexOfLayoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_latitude");
      final int _cursorIndexOfLayoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_longitude");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      // Sized from the row count so the list does not grow while rows are added. An empty table
      // yields an empty list, never null.
      final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
      // Each row is decoded on its own. The three nested objects are built first, then the
      // top-level fields, and everything is attached at the end.
      while(_cursor.moveToNext()) {
        final LocationEntity _tmpLocation;
        // The location is rebuilt only when at least one of its three columns is non-NULL. When
        // all three are NULL the field comes back null, so a stored location whose fields were all
        // null reads back as a null location, not an empty object.
        if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
          // Example: type NULL, latitude 12.5 and longitude NULL build a location with type null,
          // latitude 12.5 and longitude null, because one non-NULL column is enough.
          _tmpLocation = new LocationEntity();
          _tmpLocation.type = _cursor.getString(_cursorIndexOfType);
          // The NULL check must come first because getDouble cannot report NULL; without it a
          // missing latitude would read back as a number instead of null.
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
        } else {
          _tmpLocation = null;
        }
        final EventLayoutEntity _tmpLayout;
        // The layout follows the same rule. All eight layout columns NULL yields a null layout;
        // any one non-NULL column yields an object with the other fields left null.
        if (! (_cursor.isNull(_cursorIndexOfLayoutUrl) && _cursor.isNull(_cursorIndexOfKmlUrl) && _cursor.isNull(_cursorIndexOfLayoutRotation) && _cursor.isNull(_cursorIndexOfLayoutWidth) && _cursor.isNull(_cursorIndexOfLayoutHeight) && _cursor.isNull(_cursorIndexOfLayoutLocationType) && _cursor.isNull(_cursorIndexOfLayoutLatitude) && _cursor.isNull(_cursorIndexOfLayoutLongitude))) {
          _tmpLayout = new EventLayoutEntity();
          // getString returns null for a NULL column, so string fields need no separate check.
          _tmpLayout.layoutUrl = _cursor.getString(_cursorIndexOfLayoutUrl);
          _tmpLayout.kmlUrl = _cursor.getString(_cursorIndexOfKmlUrl);
          // Example: a stored rotation of 0 reads back as 0.0, not null. Only a real NULL takes
          // the first branch.
          if (_cursor.isNull(_cursorIndexOfLayoutRotation)) {
            _tmpLayout.layoutRotation = null;
          } else {
            _tmpLayout.layoutRotation = _cursor.getDouble(_cursorIndexOfLayoutRotation);
          }
          if (_cursor.isNull(_cursorIndexOfLayoutWidth)) {
            _tmpLayout.layoutWidth = null;
          } else {
            _tmpLayout.layoutWidth = _cursor.getDouble(_cursorIndexOfLayoutWidth);
          }
          if (_cursor.isNull(_cursorIndexOfLayoutHeight)) {
            _tmpLayout.layoutHeight = null;
          } else {
            _tmpLayout.layoutHeight = _cursor.getDouble(_cursorIndexOfLayoutHeight);
          }
          _tmpLayout.layoutLocationType = _cursor.getString(_cursorIndexOfLayoutLocationType);
          if (_cursor.isNull(_cursorIndexOfLayoutLatitude)) {
            _tmpLayout.layoutLatitude = null;
          } else {
            _tmpLayout.layoutLatitude = _cursor.getDouble(_cursorIndexOfLayoutLatitude);
          }
          if (_cursor.isNull(_cursorIndexOfLayoutLongitude)) {
            _tmpLayout.layoutLongitude = null;
          } else {
            _tmpLayout.layoutLongitude = _cursor.getDouble(_cursorIndexOfLayoutLongitude);
          }
        } else {
          _tmpLayout = null;
        }
        final ContactInfoEntity _tmpContactInfo;
        // Contact info follows the same rule across its six columns.
        if (! (_cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfZip))) {
          _tmpContactInfo = new ContactInfoEntity();
          // Each of the six fields uses getString, so a NULL column simply becomes a null field.
          _tmpContactInfo.emailId = _cursor.getString(_cursorIndexOfEmailId);
          _tmpContactInfo.website = _cursor.getString(_cursorIndexOfWebsite);
          _tmpContactInfo.address1 = _cursor.getString(_cursorIndexOfAddress1);
          _tmpContactInfo.address2 = _cursor.getString(_cursorIndexOfAddress2);
          _tmpContactInfo.city = _cursor.getString(_cursorIndexOfCity);
          _tmpContactInfo.zip = _cursor.getString(_cursorIndexOfZip);
        } else {
          _tmpContactInfo = null;
        }
        final EventEntity _item = new EventEntity();
        // event_id comes back as the string that the update WHERE clause and the delete statement
        // match on.
        _item.eventId = _cursor.getString(_cursorIndexOfEventId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        // splitStrings receives null when the phones column is NULL. Whatever it returns for that
        // case becomes the phones value.
        _item.phones = FragmentInjector.splitStrings(_cursor.getString(_cursorIndexOfPhones));
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.organizer = _cursor.getString(_cursorIndexOfOrganizer);
        _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
        _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        final boolean _tmpIsHidden;
        final int _tmp;
        // Both boolean columns are written as 0 or 1 by the binders shown here, never as NULL.
        _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
        // Any non-zero value counts as true, matching the 1 or 0 written by the adapters.
        _tmpIsHidden = _tmp != 0;
        _item.isHidden = _tmpIsHidden;
        final boolean _tmpIsPrivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
        _tmpIsPrivate = _tmp_1 != 0;
        _item.isPrivate = _tmpIsPrivate;
        _item.additionalTimingInfo = _cursor.getString(_cursorIndexOfAdditionalTimingInfo);
        // For a row written with a null urls list, parseUrls receives the text null. For a row
        // whose serialization failed, it receives an empty string.
        _item.urls = FragmentInjector.parseUrls(_cursor.getString(_cursorIndexOfUrls));
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.moderators = _cursor.getString(_cursorIndexOfModerators);
        _item.location = _tmpLocation;
        _item.layout = _tmpLayout;
        _item.contactInfo = _tmpContactInfo;
        // Rows are added in cursor order. The query has no ORDER BY, so callers should not rely on
        // any particular order.
        _result.add(_item);
      }
      // The return value is computed inside try, and the finally block still runs before the list
      // reaches the caller.
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or a mapper throws.
      // After release the pooled query object must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts every entity of the list. Each row is bound and executed separately, but all of them
   * run inside the one transaction below.
   */
  @Override
  public void insertAll(final List<EventEntity> events) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so if any row fails, endTransaction rolls
    // back every row of the batch. An empty list commits without changing anything.
    __db.beginTransaction();
    try {
      // Each entity is bound through the same insertion statement, one execution per entity.
      __insertionAdapterOfEventEntity.insert(events);
      // Success is marked only after the insert returns. If the insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Even a single insert gets its own transaction, begun and ended within this method.
   */
  @Override
  public void insert(final EventEntity event) {
    __db.assertNotSuspendingTransaction();
    // This transaction is begun on the calling thread, and the method blocks until the insert and
    // the commit or rollback finish.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventEntity.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The number of changed rows that handle returns is not passed back, so callers cannot tell
   * whether any row matched.
   */
  @Override
  public void update(final EventEntity event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity with no matching row changes nothing and raises no error.
      __updateAdapterOfEventEntity.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EventEntity event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the entity's eventId matters here: an entity holding just the id deletes the same row
      // as a fully loaded one.
      __deletionAdapterOfEventEntity.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<EventEntity> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction. Entities whose id is not in the table delete nothing
      // and are passed over without error.
      __deletionAdapterOfEventEntity.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns without querying. Each time the LiveData computes, it runs the callable below, which
   * decodes rows with the same mapping as getAll. A change to one mapping must be repeated in the
   * other, or the two readers disagree.
   */
  @Override
  public LiveData<List<EventEntity>> observeAll() {
    final String _sql = "SELECT * FROM event";
    // The query object is acquired once here and captured by the callable, so every re-run reuses
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs whenever the invalidation tracker sees a write to the event table, so
    // observers get a fresh list after every change made through this DAO. The false argument
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"event"}, false, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws java.lang.Exception {
        // Each run opens a new cursor on the shared statement. Unlike getAll, no
        // assertNotSuspendingTransaction check is made here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up again on each run, because each run works on a new
          // cursor.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "private");
          final int _cursorIndexOfAdditionalTimingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_timing_info");
          final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfModerators = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLayoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_url");
          final int _cursorIndexOfKmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "kml_url");
          final int _cursorIndexOfLayoutRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_rotation");
          final int _cursorIndexOfLayoutWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_width");
          final int _cursorIndexOfLayoutHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_height");
          final int _cursorIndexOfLayoutLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_location_type");
          final int _cursorIndexOfLayoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_latitude");
          final int _cursorIndexOfLayoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_longitude");
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          // A new list is built on every run, so separate emissions never share a list object.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationEntity _tmpLocation;
            // The same all-NULL rule as in getAll decides whether the location, layout and contact
            // objects exist.
            if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              _tmpLocation = new LocationEntity();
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
            } else {
              _tmpLocation = null;
            }
            final EventLayoutEntity _tmpLayout;
            if (! (_cursor.isNull(_cursorIndexOfLayoutUrl) && _cursor.isNull(_cursorIndexOfKmlUrl) && _cursor.isNull(_cursorIndexOfLayoutRotation) && _cursor.isNull(_cursorIndexOfLayoutWidth) && _cursor.isNull(_cursorIndexOfLayoutHeight) && _cursor.isNull(_cursorIndexOfLayoutLocationType) && _cursor.isNull(_cursorIndexOfLayoutLatitude) && _cursor.isNull(_cursorIndexOfLayoutLongitude))) {
              _tmpLayout = new EventLayoutEntity();
              _tmpLayout.layoutUrl = _cursor.getString(_cursorIndexOfLayoutUrl);
              _tmpLayout.kmlUrl = _cursor.getString(_cursorIndexOfKmlUrl);
              if (_cursor.isNull(_cursorIndexOfLayoutRotation)) {
                _tmpLayout.layoutRotation = null;
              } else {
                _tmpLayout.layoutRotation = _cursor.getDouble(_cursorIndexOfLayoutRotation);
              }
              if (_cursor.isNull(_cursorIndexOfLayoutWidth)) {
                _tmpLayout.layoutWidth = null;
              } else {
                _tmpLayout.layoutWidth = _cursor.getDouble(_cursorIndexOfLayoutWidth);
              }
              if (_cursor.isNull(_cursorIndexOfLayoutHeight)) {
                _tmpLayout.layoutHeight = null;
              } else {
                _tmpLayout.layoutHeight = _cursor.getDouble(_cursorIndexOfLayoutHeight);
              }
              _tmpLayout.layoutLocationType = _cursor.getString(_cursorIndexOfLayoutLocationType);
              if (_cursor.isNull(_cursorIndexOfLayoutLatitude)) {
                _tmpLayout.layoutLatitude = null;
              } else {
                _tmpLayout.layoutLatitude = _cursor.getDouble(_cursorIndexOfLayoutLatitude);
              }
              if (_cursor.isNull(_cursorIndexOfLayoutLongitude)) {
                _tmpLayout.layoutLongitude = null;
              } else {
                _tmpLayout.layoutLongitude = _cursor.getDouble(_cursorIndexOfLayoutLongitude);
              }
            } else {
              _tmpLayout = null;
            }
            final ContactInfoEntity _tmpContactInfo;
            if (! (_cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfZip))) {
              _tmpContactInfo = new ContactInfoEntity();
              _tmpContactInfo.emailId = _cursor.getString(_cursorIndexOfEmailId);
              _tmpContactInfo.website = _cursor.getString(_cursorIndexOfWebsite);
              _tmpContactInfo.address1 = _cursor.getString(_cursorIndexOfAddress1);
              _tmpContactInfo.address2 = _cursor.getString(_cursorIndexOfAddress2);
              _tmpContactInfo.city = _cursor.getString(_cursorIndexOfCity);
              _tmpContactInfo.zip = _cursor.getString(_cursorIndexOfZip);
            } else {
              _tmpContactInfo = null;
            }
            final EventEntity _item = new EventEntity();
            _item.eventId = _cursor.getString(_cursorIndexOfEventId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.category = _cursor.getString(_cursorIndexOfCategory);
            _item.phones = FragmentInjector.splitStrings(_cursor.getString(_cursorIndexOfPhones));
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.organizer = _cursor.getString(_cursorIndexOfOrganizer);
            _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
            _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
            _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            _item.isHidden = _tmpIsHidden;
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_1 != 0;
            _item.isPrivate = _tmpIsPrivate;
            _item.additionalTimingInfo = _cursor.getString(_cursorIndexOfAdditionalTimingInfo);
            _item.urls = FragmentInjector.parseUrls(_cursor.getString(_cursorIndexOfUrls));
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.moderators = _cursor.getString(_cursorIndexOfModerators);
            _item.location = _tmpLocation;
            _item.layout = _tmpLayout;
            _item.contactInfo = _tmpContactInfo;
            _result.add(_item);
          }
          // The returned list becomes the LiveData's new value for its observers.
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement is kept for the next re-run.
          _cursor.close();
        }
      }

      // The same statement serves every re-run of the callable, so it can only be released once
      // the callable itself is discarded, not after each query.
      @Override
      public void finalize() {
        // Returns the query object to Room's shared pool. After this it must not be used again.
        _statement.release();
      }
    });
  }
}
