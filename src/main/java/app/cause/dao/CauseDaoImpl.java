/*
 * Stores cause records in a SQLite table named cause through Room and reads them back, and
 * separately loads media rows into lists the caller supplies. The constructor builds an insert
 * adapter, a delete adapter, an update adapter and a shared delete statement, all on the one
 * RoomDatabase it is given. Each write method wraps a single adapter call in its own transaction,
 * while getAll and observeAll both run SELECT * FROM cause and rebuild each row into a CauseRoom,
 * regrouping the flattened contact, location and extra-info columns into nested objects. The write
 * binders and the read mapping must agree on the 27 column names and their order. attachMedia
 * queries the media table by attached_to and splits key sets larger than 999 into batches.
 */
package app.cause.dao;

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

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import app.data.cause.room.CauseRoom;
import app.data.cause.room.CauseRoom.AdditionalInfoRoom;
import app.data.converter.FragmentInjector;
import app.data.entity.common.AvailabilityRoom;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import app.media.entity.MediaEntity;
import app.util.AppUtils;

import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

public final class CauseDaoImpl extends CauseDetailsDao {

    /**
     * Every adapter and statement in this class is built on this database. The blocking write
     * methods and getAll call assertNotSuspendingTransaction on it before touching it, but
     * observeAll and attachMedia do not.
     */
    public final RoomDatabase __db;
    /**
     * Used by both insert and insertAll. Because its SQL is INSERT OR REPLACE, a row that would
     * break a uniqueness constraint replaces the clashing row instead of making the insert fail.
     */
    public final EntityInsertionAdapter<CauseRoom> __insertionAdapterOfCauseRoom;
    /**
     * Used by delete and deleteAll. It matches rows on cause_id alone, so only the entity's id
     * matters when deleting and every other field is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<CauseRoom> __deletionAdapterOfCauseRoom;
    /**
     * Used only by update. It rewrites every column of the row whose cause_id equals the entity's
     * id.
     */
    public final EntityDeletionOrUpdateAdapter<CauseRoom> __updateAdapterOfCauseRoom;
    /**
     * A one-parameter DELETE by cause_id that, unlike the deletion adapter, is not tied to a
     * CauseRoom entity and has no bind method of its own.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteCause;

    /**
     * Creates all four statement holders up front. Each one only supplies its SQL text and, where
     * needed, a bind routine that copies entity fields into numbered parameters.
     */
    public CauseDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCauseRoom = new EntityInsertionAdapter<CauseRoom>(database) {
            @Override
            public String createQuery() {
                // The 27 columns and 27 placeholders fix the 1-based bind positions used below.
                // For example, phones is the 10th column, so it is bound at index 10. Adding,
                // removing or reordering a column means updating this list, the bind indices, the
                // update SQL and the read mapping together.
                return "INSERT OR REPLACE INTO `cause` (`cause_id`,`user_id`,`category`,`secondary_categories`,`sub_categories`,`name`,`description`,`legal_name`,`default_pic`,`phones`,`availabilities`,`hidden`,`location_mode`,`unique_id`,`email_id`,`url`,`address_1`,`address_2`,`city`,`zip`,`location_type`,`latitude`,`longitude`,`landmark`,`donation_link`,`guidestar_url`,`giving_tuesday_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CauseRoom entity) {
                if (entity.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.id);
                }
                if (entity.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.userId);
                }
                if (entity.category == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.category);
                }
                // The category list is turned into one string by
                // FragmentInjector.serializeStrings, and a null result is stored as SQL NULL.
                // getAll and observeAll read it back with FragmentInjector.parseStrings, so the
                // two conversions must stay matched.
                final String _tmp = FragmentInjector.serializeStrings(entity.secondaryCategories);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1 = FragmentInjector.serializeStrings(entity.subCategories);
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                if (entity.name == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.name);
                }
                if (entity.description == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.description);
                }
                if (entity.legalName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.legalName);
                }
                if (entity.defaultPic == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.defaultPic);
                }
                // Phones are converted with FragmentInjector.serializePhones here and read back
                // with FragmentInjector.parsePhones, so the text format has to suit both.
                final String _tmp_2 = FragmentInjector.serializePhones(entity.phones);
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                // Availabilities are stored as JSON; an empty string is written when serialization fails.
                final List<AvailabilityRoom> _tmpAvailabilities = entity.availabilities;
                // A new Jackson mapper is made on every bind, so insertAll with 50 causes creates
                // 50 mappers. The stored text is later parsed by
                // FragmentInjector.parseAvailabilities rather than by Jackson in this class, so
                // the two formats must remain compatible.
                final ObjectMapper _mapper = new ObjectMapper();
                String _tmp_3;
                try {
                    _tmp_3 = _mapper.writeValueAsString(_tmpAvailabilities);
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                    _tmp_3 = "";
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                // The boolean is stored as the integer 1 or 0. The read path turns any non-zero
                // value back into true.
                final int _tmp_4 = entity.hidden ? 1 : 0;
                stmt.bindLong(12, _tmp_4);
                // Bound without a null check and read back with getInt, so this column always
                // holds an integer.
                stmt.bindLong(13, entity.locationMode);
                if (entity.uniqueId == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.uniqueId);
                }

                // Contact info is flattened into columns 15 to 20. When the object itself is null,
                // all six columns still have to be bound so that no placeholder is left with a
                // stale value from the previous entity in insertAll.
                if (entity.contactInfo != null) {
                    if (entity.contactInfo.emailId == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, entity.contactInfo.emailId);
                    }
                    if (entity.contactInfo.url == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, entity.contactInfo.url);
                    }
                    if (entity.contactInfo.address1 == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, entity.contactInfo.address1);
                    }
                    if (entity.contactInfo.address2 == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, entity.contactInfo.address2);
                    }
                    if (entity.contactInfo.city == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, entity.contactInfo.city);
                    }
                    if (entity.contactInfo.zip == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, entity.contactInfo.zip);
                    }
                } else {
                    // This passes indices 15 to 18 to AppUtils.bindNulls and then sets 19 and 20
                    // to null directly, so together all six contact columns are covered.
                    AppUtils.bindNulls(stmt, 15, 16, 17, 18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                }
                // Location is flattened into columns 21 to 23. Latitude and longitude are boxed
                // values, so they are null-checked before bindDouble unboxes them.
                if (entity.location != null) {
                    if (entity.location.locationType == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, entity.location.locationType);
                    }
                    if (entity.location.latitude == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindDouble(22, entity.location.latitude);
                    }
                    if (entity.location.longitude == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindDouble(23, entity.location.longitude);
                    }
                } else {
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                }
                // The extra-info object fills columns 24 to 27. On reading, an object whose four
                // columns are all NULL comes back as null, so an instance with every field null
                // does not survive a round trip.
                if (entity.additionalInfo != null) {
                    if (entity.additionalInfo.landmark == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, entity.additionalInfo.landmark);
                    }
                    if (entity.additionalInfo.donationLink == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, entity.additionalInfo.donationLink);
                    }
                    if (entity.additionalInfo.guidestarUrl == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, entity.additionalInfo.guidestarUrl);
                    }
                    if (entity.additionalInfo.givingTuesdayUrl == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, entity.additionalInfo.givingTuesdayUrl);
                    }
                } else {
                    // Indices 24 to 27 are passed to AppUtils.bindNulls when the whole extra-info
                    // object is absent.
                    AppUtils.bindNulls(stmt, 24, 25, 26, 27);
                }
            }
        };
        // Deletes by key only. If the entity's id is null, the parameter binds NULL, and in SQL
        // `cause_id = NULL` is never true, so no row is removed.
        this.__deletionAdapterOfCauseRoom = new EntityDeletionOrUpdateAdapter<CauseRoom>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `cause` WHERE `cause_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CauseRoom entity) {
                if (entity.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.id);
                }
            }
        };
        // There are 28 placeholders: 27 for the SET list and one more for the WHERE clause. OR
        // REPLACE makes a uniqueness clash replace the other row instead of aborting the update.
        this.__updateAdapterOfCauseRoom = new EntityDeletionOrUpdateAdapter<CauseRoom>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `cause` SET `cause_id` = ?,`user_id` = ?,`category` = ?,`secondary_categories` = ?,`sub_categories` = ?,`name` = ?,`description` = ?,`legal_name` = ?,`default_pic` = ?,`phones` = ?,`availabilities` = ?,`hidden` = ?,`location_mode` = ?,`unique_id` = ?,`email_id` = ?,`url` = ?,`address_1` = ?,`address_2` = ?,`city` = ?,`zip` = ?,`location_type` = ?,`latitude` = ?,`longitude` = ?,`landmark` = ?,`donation_link` = ?,`guidestar_url` = ?,`giving_tuesday_url` = ? WHERE `cause_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CauseRoom entity) {
                // Indices 1 to 27 repeat the insert binder exactly. Any change to one binder's
                // field mapping must be copied to the other.
                if (entity.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.id);
                }
                if (entity.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.userId);
                }
                if (entity.category == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.category);
                }
                final String _tmp = FragmentInjector.serializeStrings(entity.secondaryCategories);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1 = FragmentInjector.serializeStrings(entity.subCategories);
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                if (entity.name == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.name);
                }
                if (entity.description == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.description);
                }
                if (entity.legalName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.legalName);
                }
                if (entity.defaultPic == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.defaultPic);
                }
                final String _tmp_2 = FragmentInjector.serializePhones(entity.phones);
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                // Availabilities are stored as JSON; an empty string is written when serialization fails.
                final List<AvailabilityRoom> _tmpAvailabilities = entity.availabilities;
                final ObjectMapper _mapper = new ObjectMapper();
                String _tmp_3;
                try {
                    _tmp_3 = _mapper.writeValueAsString(_tmpAvailabilities);
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                    _tmp_3 = "";
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                final int _tmp_4 = entity.hidden ? 1 : 0;
                stmt.bindLong(12, _tmp_4);
                stmt.bindLong(13, entity.locationMode);
                if (entity.uniqueId == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.uniqueId);
                }

                if (entity.contactInfo != null) {
                    if (entity.contactInfo.emailId == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, entity.contactInfo.emailId);
                    }
                    if (entity.contactInfo.url == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, entity.contactInfo.url);
                    }
                    if (entity.contactInfo.address1 == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, entity.contactInfo.address1);
                    }
                    if (entity.contactInfo.address2 == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, entity.contactInfo.address2);
                    }
                    if (entity.contactInfo.city == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, entity.contactInfo.city);
                    }
                    if (entity.contactInfo.zip == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, entity.contactInfo.zip);
                    }
                } else {
                    AppUtils.bindNulls(stmt, 15, 16, 17, 18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                }
                if (entity.location != null) {
                    if (entity.location.locationType == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, entity.location.locationType);
                    }
                    if (entity.location.latitude == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindDouble(22, entity.location.latitude);
                    }
                    if (entity.location.longitude == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindDouble(23, entity.location.longitude);
                    }
                } else {
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                }
                if (entity.additionalInfo != null) {
                    if (entity.additionalInfo.landmark == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, entity.additionalInfo.landmark);
                    }
                    if (entity.additionalInfo.donationLink == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, entity.additionalInfo.donationLink);
                    }
                    if (entity.additionalInfo.guidestarUrl == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, entity.additionalInfo.guidestarUrl);
                    }
                    if (entity.additionalInfo.givingTuesdayUrl == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, entity.additionalInfo.givingTuesdayUrl);
                    }
                } else {
                    AppUtils.bindNulls(stmt, 24, 25, 26, 27);
                }
                // Index 28 fills WHERE cause_id with the same id that index 1 writes into SET, so
                // the row is located by its current id and its key stays the same. An entity whose
                // id matches no row updates nothing.
                if (entity.id == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, entity.id);
                }
            }
        };
        // This statement holder overrides only createQuery and adds no binding code of its own.
        this.__preparedStmtOfDeleteCause = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM cause WHERE cause_id = ?";
                return _query;
            }
        };
    }

    /**
     * The adapter call runs inside a transaction. setTransactionSuccessful is reached only if
     * handle returns, so an exception leaves the transaction unmarked, and endTransaction in the
     * finally block then rolls it back.
     */
    @Override
    public void update(CauseRoom cause) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, and this method discards it, so the
            // caller cannot tell whether a row with that id existed.
            __updateAdapterOfCauseRoom.handle(cause);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * This uses the same transaction pattern as update. The new row id returned by the adapter is
     * not passed back to the caller.
     */
    @Override
    public void insert(CauseRoom cause) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCauseRoom.insert(cause);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the row whose cause_id equals cause.id inside its own transaction. A cause with no
     * stored row just changes nothing.
     */
    @Override
    public void delete(CauseRoom cause) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfCauseRoom.handle(cause);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * A blocking one-time read of the whole table. Column positions are resolved by name once,
     * then every row becomes a new CauseRoom, and an empty table gives an empty list rather than
     * null.
     */
    @Override
    public List<CauseRoom> getAll() {
        final String _sql = "SELECT * FROM cause";
        // The statement is borrowed from Room's pool with zero bind arguments, and it must be
        // returned in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal, then reads
        // the cursor directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A missing column makes this lookup throw before any row is read, so a table that
            // does not match the expected schema fails at once instead of producing partial
            // objects.
            final int _cursorIndexOfCauseId = CursorUtil.getColumnIndexOrThrow(_cursor, "cause_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfSecondaryCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_categories");
            final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_categories");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "legal_name");
            final int _cursorIndexOfDefaultPic = CursorUtil.getColumnIndexOrThrow(_cursor, "default_pic");
            final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
            final int _cursorIndexOfAvailabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilities");
            final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final int _cursorIndexOfLocationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_mode");
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
            final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
            final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_type");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
            final int _cursorIndexOfDonationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "donation_link");
            final int _cursorIndexOfGuidestarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guidestar_url");
            final int _cursorIndexOfGivingTuesdayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "giving_tuesday_url");
            // Sized from the row count so the list does not grow during the loop.
            final List<CauseRoom> _result = new ArrayList<CauseRoom>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpCauseId;
                _tmpCauseId = _cursor.getString(_cursorIndexOfCauseId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                List<String> _tmpSecondaryCategories;
                // The stored text goes back through FragmentInjector, the reverse of
                // serializeStrings in the binders.
                _tmpSecondaryCategories = FragmentInjector.parseStrings(_cursor.getString(_cursorIndexOfSecondaryCategories));

                List<String> _tmpSubCategories;
                _tmpSubCategories = FragmentInjector.parseStrings(_cursor.getString(_cursorIndexOfSubCategories));

                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpLegalName;
                _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
                final String _tmpDefaultPic;
                _tmpDefaultPic = _cursor.getString(_cursorIndexOfDefaultPic);
                List<PhoneRoom> _tmpPhones;
                _tmpPhones = FragmentInjector.parsePhones(_cursor.getString(_cursorIndexOfPhones));

                List<AvailabilityRoom> _tmpAvailabilities;
                // The JSON written by Jackson in the binders is parsed here by
                // FragmentInjector.parseAvailabilities.
                _tmpAvailabilities = FragmentInjector.parseAvailabilities(_cursor.getString(_cursorIndexOfAvailabilities));

                final boolean _tmpHidden;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHidden);
                // Any non-zero stored value counts as true. For example, 1 or 5 gives true and 0
                // gives false.
                _tmpHidden = _tmp != 0;
                final int _tmpLocationMode;
                _tmpLocationMode = _cursor.getInt(_cursorIndexOfLocationMode);
                final String _tmpUniqueId;
                _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                final ContactInfoRoom _tmpContactInfo;
                // The contact object is rebuilt only when at least one of its six columns is
                // non-NULL. For example, a row with only city set gives a ContactInfoRoom with
                // that city and the other five fields null, while a row with all six NULL gives
                // null.
                if (!(_cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress1)
                        && _cursor.isNull(_cursorIndexOfAddress2)  && _cursor.isNull(_cursorIndexOfCity)
                        && _cursor.isNull(_cursorIndexOfZip))) {
                    _tmpContactInfo = new ContactInfoRoom();
                    _tmpContactInfo.emailId = _cursor.getString(_cursorIndexOfEmailId);
                    _tmpContactInfo.url = _cursor.getString(_cursorIndexOfUrl);
                    _tmpContactInfo.address1 = _cursor.getString(_cursorIndexOfAddress1);
                    _tmpContactInfo.address2 = _cursor.getString(_cursorIndexOfAddress2);
                    _tmpContactInfo.city = _cursor.getString(_cursorIndexOfCity);
                    _tmpContactInfo.zip = _cursor.getString(_cursorIndexOfZip);
                } else {
                    _tmpContactInfo = null;
                }
                final LocationRoom _tmpLocation;
                // The same rule applies to location: it stays null unless the type, latitude or
                // longitude column holds a value.
                if (!(_cursor.isNull(_cursorIndexOfLocationType) && _cursor.isNull(_cursorIndexOfLatitude)
                        && _cursor.isNull(_cursorIndexOfLongitude))) {
                    _tmpLocation = new LocationRoom();
                    _tmpLocation.locationType = _cursor.getString(_cursorIndexOfLocationType);
                    // The explicit isNull check keeps a stored NULL as a null Double rather than
                    // reading it as a number.
                    _tmpLocation.latitude = _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude);
                    _tmpLocation.longitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude);
                } else {
                    _tmpLocation = null;
                }
                final AdditionalInfoRoom _tmpAdditionalInfo;
                // The extra-info object is built through its four-argument constructor only when
                // at least one of the four columns is non-NULL.
                if (!(_cursor.isNull(_cursorIndexOfLandmark) && _cursor.isNull(_cursorIndexOfDonationLink)
                        && _cursor.isNull(_cursorIndexOfGuidestarUrl) && _cursor.isNull(_cursorIndexOfGivingTuesdayUrl))) {
                    final String _tmpLandmark;
                    _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
                    final String _tmpDonationLink;
                    _tmpDonationLink = _cursor.getString(_cursorIndexOfDonationLink);
                    final String _tmpGuidestarUrl;
                    _tmpGuidestarUrl = _cursor.getString(_cursorIndexOfGuidestarUrl);
                    final String _tmpGivingTuesdayUrl;
                    _tmpGivingTuesdayUrl = _cursor.getString(_cursorIndexOfGivingTuesdayUrl);
                    _tmpAdditionalInfo = new AdditionalInfoRoom(_tmpLandmark, _tmpDonationLink, _tmpGuidestarUrl, _tmpGivingTuesdayUrl);
                } else {
                    _tmpAdditionalInfo = null;
                }
                // The constructor takes contactInfo, location and additionalInfo before
                // availabilities, hidden, locationMode and uniqueId, which is not the column
                // order. This argument list must follow CauseRoom's constructor, not the SQL.
                final CauseRoom _item = new CauseRoom(
                        _tmpCauseId,
                        _tmpUserId,
                        _tmpCategory,
                        _tmpSecondaryCategories,
                        _tmpSubCategories,
                        _tmpName,
                        _tmpDescription,
                        _tmpLegalName,
                        _tmpDefaultPic,
                        _tmpPhones,
                        _tmpContactInfo,
                        _tmpLocation,
                        _tmpAdditionalInfo,
                        _tmpAvailabilities,
                        _tmpHidden,
                        _tmpLocationMode,
                        _tmpUniqueId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement happen even when mapping
            // throws, so the pool is not drained.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The whole list is inserted in one transaction. If any element fails, every insert in the
     * batch is rolled back, and an empty list commits without writing anything.
     */
    @Override
    public void insertAll(List<CauseRoom> causes) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter runs its bind routine once per element using the same prepared
            // statement, which is why every placeholder is rebound for each entity.
            __insertionAdapterOfCauseRoom.insert(causes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Each cause's id is bound and executed inside one transaction. The count of rows removed is
     * discarded, and ids with no stored row are skipped silently.
     */
    @Override
    public void deleteAll(List<CauseRoom> causes) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfCauseRoom.handleMultiple(causes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns LiveData that re-runs the SELECT whenever Room's invalidation tracker sees the cause
     * table change. Unlike getAll, the statement is acquired once here and reused for every
     * recomputation.
     */
    @Override
    public LiveData<List<CauseRoom>> observeAll() {
        final String _sql = "SELECT * FROM cause";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array names what to watch, and false means each recomputation does not run
        // inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{ "cause" }, false, new Callable<List<CauseRoom>>() {
            @Override
            public List<CauseRoom> call() {
                // Runs on every recomputation triggered by the LiveData, not on the thread that
                // called observeAll, so there is no assertNotSuspendingTransaction check here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up again on every run because each run opens a
                    // new cursor.
                    final int _cursorIndexOfCauseId = CursorUtil.getColumnIndexOrThrow(_cursor, "cause_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfSecondaryCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_categories");
                    final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_categories");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "legal_name");
                    final int _cursorIndexOfDefaultPic = CursorUtil.getColumnIndexOrThrow(_cursor, "default_pic");
                    final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
                    final int _cursorIndexOfAvailabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilities");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfLocationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_mode");
                    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
                    final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
                    final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
                    final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_type");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
                    final int _cursorIndexOfDonationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "donation_link");
                    final int _cursorIndexOfGuidestarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guidestar_url");
                    final int _cursorIndexOfGivingTuesdayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "giving_tuesday_url");
                    // Each run builds a new list, so observers receive a new list object after
                    // every change to the table.
                    final List<CauseRoom> _result = new ArrayList<CauseRoom>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpCauseId;
                        _tmpCauseId = _cursor.getString(_cursorIndexOfCauseId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        List<String> _tmpSecondaryCategories;
                        _tmpSecondaryCategories = FragmentInjector.parseStrings(_cursor.getString(_cursorIndexOfSecondaryCategories));

                        List<String> _tmpSubCategories;
                        _tmpSubCategories = FragmentInjector.parseStrings(_cursor.getString(_cursorIndexOfSubCategories));

                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpLegalName;
                        _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
                        final String _tmpDefaultPic;
                        _tmpDefaultPic = _cursor.getString(_cursorIndexOfDefaultPic);
                        List<PhoneRoom> _tmpPhones;
                        _tmpPhones = FragmentInjector.parsePhones(_cursor.getString(_cursorIndexOfPhones));

                        List<AvailabilityRoom> _tmpAvailabilities;
                        _tmpAvailabilities = FragmentInjector.parseAvailabilities(_cursor.getString(_cursorIndexOfAvailabilities));

                        final boolean _tmpHidden;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHidden);
                        // Any non-zero stored value maps to true, the same as in getAll.
                        _tmpHidden = _tmp != 0;
                        final int _tmpLocationMode;
                        _tmpLocationMode = _cursor.getInt(_cursorIndexOfLocationMode);
                        final String _tmpUniqueId;
                        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                        final ContactInfoRoom _tmpContactInfo;
                        // Just as in getAll, a group of all-NULL contact columns gives a null
                        // contact object.
                        if (!(_cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress1)
                                && _cursor.isNull(_cursorIndexOfAddress2)  && _cursor.isNull(_cursorIndexOfCity)
                                && _cursor.isNull(_cursorIndexOfZip))) {
                            _tmpContactInfo = new ContactInfoRoom();
                            _tmpContactInfo.emailId = _cursor.getString(_cursorIndexOfEmailId);
                            _tmpContactInfo.url = _cursor.getString(_cursorIndexOfUrl);
                            _tmpContactInfo.address1 = _cursor.getString(_cursorIndexOfAddress1);
                            _tmpContactInfo.address2 = _cursor.getString(_cursorIndexOfAddress2);
                            _tmpContactInfo.city = _cursor.getString(_cursorIndexOfCity);
                            _tmpContactInfo.zip = _cursor.getString(_cursorIndexOfZip);
                        } else {
                            _tmpContactInfo = null;
                        }
                        final LocationRoom _tmpLocation;
                        if (!(_cursor.isNull(_cursorIndexOfLocationType) && _cursor.isNull(_cursorIndexOfLatitude)
                                && _cursor.isNull(_cursorIndexOfLongitude))) {
                            _tmpLocation = new LocationRoom();
                            _tmpLocation.locationType = _cursor.getString(_cursorIndexOfLocationType);
                            // The isNull check keeps NULL coordinates as null instead of reading
                            // them as numbers.
                            _tmpLocation.latitude = _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude);
                            _tmpLocation.longitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude);
                        } else {
                            _tmpLocation = null;
                        }
                        final AdditionalInfoRoom _tmpAdditionalInfo;
                        if (!(_cursor.isNull(_cursorIndexOfLandmark) && _cursor.isNull(_cursorIndexOfDonationLink)
                                && _cursor.isNull(_cursorIndexOfGuidestarUrl) && _cursor.isNull(_cursorIndexOfGivingTuesdayUrl))) {
                            final String _tmpLandmark;
                            _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
                            final String _tmpDonationLink;
                            _tmpDonationLink = _cursor.getString(_cursorIndexOfDonationLink);
                            final String _tmpGuidestarUrl;
                            _tmpGuidestarUrl = _cursor.getString(_cursorIndexOfGuidestarUrl);
                            final String _tmpGivingTuesdayUrl;
                            _tmpGivingTuesdayUrl = _cursor.getString(_cursorIndexOfGivingTuesdayUrl);
                            _tmpAdditionalInfo = new AdditionalInfoRoom(_tmpLandmark, _tmpDonationLink, _tmpGuidestarUrl, _tmpGivingTuesdayUrl);
                        } else {
                            _tmpAdditionalInfo = null;
                        }
                        // The argument order has to follow CauseRoom's constructor, exactly as in
                        // getAll.
                        final CauseRoom _item = new CauseRoom(
                                _tmpCauseId,
                                _tmpUserId,
                                _tmpCategory,
                                _tmpSecondaryCategories,
                                _tmpSubCategories,
                                _tmpName,
                                _tmpDescription,
                                _tmpLegalName,
                                _tmpDefaultPic,
                                _tmpPhones,
                                _tmpContactInfo,
                                _tmpLocation,
                                _tmpAdditionalInfo,
                                _tmpAvailabilities,
                                _tmpHidden,
                                _tmpLocationMode,
                                _tmpUniqueId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed. The statement stays acquired so the next
                    // recomputation can reuse it.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fills lists that already exist in the map: each key is an attached_to value, and each
     * matching media row is appended to that key's list. Nothing is returned, so the caller sees
     * the results only through the mutated lists.
     */
    public final void attachMedia(final ArrayMap<String, ArrayList<MediaEntity>> _map) {
        Set<String> keys = _map.keySet();
        // With no keys there is nothing to bind, and returning early avoids building a query with
        // an empty IN ().
        if (keys.isEmpty()) {
            return;
        }

        // check if the size is too big, if so divide;
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<MediaEntity>> _tmpInnerMap =
                    new ArrayMap<String, ArrayList<MediaEntity>>(999);
            int _limit = _map.size();
            int _tmpIndex = 0;
            int _mapIndex = 0;
            while (_mapIndex < _limit) {
                // The sub-maps share the caller's list objects, so appends made in a recursive
                // call land in the original lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // When a batch is full, it is handed to a recursive call and then replaced with a
                // fresh map rather than cleared, so the batch just sent is never changed
                // afterwards.
                if (_tmpIndex == 999) {
                    attachMedia(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<MediaEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial batch. When the size is an exact multiple of 999, _tmpIndex
            // is 0 here and no extra call is made.
            if (_tmpIndex > 0) {
                attachMedia(_tmpInnerMap);
            }
            // done
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `media_id`,`attachment_id`,`name`,`local_uri`,`local_cached_uri`,`http_uri`,`http_uri_complete`,`mime_type`,`attached_to`,`attachment_type`,`attachment_status` FROM `media` WHERE `attached_to` IN (");
        final int _inputSize = keys.size();
        // Adds one comma-separated placeholder per key. For example, 3 keys give (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bind argument per key, and no other parameters appear in the SQL.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set order starting at index 1, and a null key binds SQL NULL.
        for (String _item : keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // This lookup returns -1 instead of throwing. If the key column is absent the method
            // returns at once, and the finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "attached_to");
            if (_itemKeyIndex == -1) {
                return;
            }
            // A missing column leaves the matching MediaEntity field at its default value instead
            // of failing the whole read.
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
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Looks up the caller's list by the row's attached_to text. A key whose stored
                // list is null has its rows dropped.
                ArrayList<MediaEntity> _tmpItem = _map.get(_tmpKey);
                if (_tmpItem != null) {
                    final MediaEntity _item_1;
                    _item_1 = new MediaEntity();
                    if (_cursorIndexOfMediaId != -1) {
                        // attachment_type and attachment_status are read as ints and media_id as a
                        // long. All other fields are read as strings.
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
                    // Several media rows with the same attached_to value all accumulate in one
                    // list, in cursor order.
                    _tmpItem.add(_item_1);
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return when the key column
            // is missing.
            _cursor.close();
        }
    }
}
