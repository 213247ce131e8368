/*
 * Room opens the app's SQLite file through this class: createOpenHelper wraps a RoomOpenHelper
 * whose delegate creates the 21 tables from CREATE_TABLES, records IDENTITY_HASH, turns foreign
 * keys on at each open and, after migrations, checks each table in TABLES against COLUMNS.
 * CREATE_TABLES, TABLES and COLUMNS are the shared schema state and must name the same tables and
 * columns. The invalidation tracker, dropAllTables and clearAllTables all walk TABLES, so a table
 * missing there is neither observed, dropped nor emptied. Each DAO getter builds its
 * implementation once, passing this database, and hands the same instance back afterwards.
 */
package mobi.dalmetix.app.libraries.diskdao.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.address.dao.AddressDao;
import app.address.dao.AddressDaoImpl;
import app.avatar.category.help.dao.HelpDao;
import app.avatar.category.help.dao.HelpDaoImpl;
import app.avatar.dao.AvailabilityDao;
import app.avatar.dao.AvailabilityDaoImpl;
import app.avatar.dao.AvatarDao;
import app.avatar.dao.PhoneDao;
import app.avatar.dao.AvatarDaoImpl;
import app.avatar.dao.PhoneDaoImpl;
import app.category.dao.AvatarCategoryDao;
import app.category.dao.AvatarCategoryDaoImpl;
import app.cause.dao.CauseDaoImpl;
import app.cause.dao.CauseDetailsDao;
import app.contacts.dao.ContactDao;
import app.contacts.dao.ContactDaoImpl;
import app.dao.room.UserDaoImpl;
import app.data.local.dao.AdditionalInfoDao;
import app.data.local.dao.AdditionalInfoDaoImpl;
import app.data.membership.dao.CommunityMembershipDao;
import app.data.membership.dao.CommunityMembershipDaoImpl;
import app.event.dao.EventDao;
import app.event.dao.EventDaoImpl;
import app.favorites.dao.FavoriteDao;
import app.favorites.dao.AvatarFavoriteDao;
import app.favorites.dao.FavoriteDaoImpl;
import app.favorites.dao.AvatarFavoriteDaoImpl;
import app.favorites.dao.FavoriteEventDaoImpl;
import app.favorites.dao.ItemDao;
import app.joinedevent.db.JoinedEventDao;
import app.joinedevent.db.JoinedEventDaoImpl;
import app.locationhistory.dao.LocationHistoryDao;
import app.locationhistory.dao.LocationHistoryDaoImpl;
import app.media.dao.MediaDao;
import app.media.dao.MediaDaoImpl;
import app.notification.dao.NotificationDao;
import app.notification.dao.NotificationDaoImpl;
import app.post.dao.PostDao;
import app.post.dao.PostDaoImpl;
import app.search.cache.SearchHistoryDao;
import app.search.cache.SearchHistoryDaoImpl;
import app.stats.room.StatsDao;
import app.stats.room.StatsRoomDao;
import mobi.dalmetix.app.libraries.diskdao.room.user.dao.UserDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The implementation of AppDatabase that Room looks up by name (AppDatabase_Impl), written by hand in
 * the form Room's compiler gives it: the schema of version 35 (one table per entity), the open
 * helper that creates, checks and migrates the file, and one lazily created DAO per getter.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /** The CREATE TABLE statement of each entity, in the order of AppDatabase's entity list. */
    static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `user` (`user_id` TEXT NOT NULL, `name` TEXT, `email_id` TEXT, `email_verified` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `profile_avatar` TEXT, `profile_avatar_pic` TEXT, `provider` TEXT, `type` TEXT, `country_code` TEXT, `number` INTEGER, `number_type` TEXT, `verified` INTEGER, PRIMARY KEY(`user_id`))",
            "CREATE TABLE IF NOT EXISTS `avatar` (`avatar_id` TEXT NOT NULL, `user_id` TEXT, `name` TEXT, `category` TEXT, `avatar_type` TEXT, `keyword` TEXT, `description` TEXT, `rating` INTEGER, `review_count` INTEGER, `default_pic` TEXT, `default_thumb` TEXT, `profile_avatar` INTEGER NOT NULL, `email_id` TEXT, `url` TEXT, `address_1` TEXT, `address_2` TEXT, `city` TEXT, `zip` TEXT, `type` TEXT, `latitude` REAL, `longitude` REAL, `mode` INTEGER NOT NULL, `location_private` INTEGER, `avatar_private` INTEGER, `broadcast_receive` INTEGER, `number_private` INTEGER, `media_private` INTEGER, PRIMARY KEY(`avatar_id`))",
            "CREATE TABLE IF NOT EXISTS `phone` (`avatar_id` TEXT NOT NULL, `type` TEXT NOT NULL, `country_code` TEXT, `number` INTEGER, `number_type` TEXT, `verified` INTEGER, PRIMARY KEY(`avatar_id`, `type`), FOREIGN KEY(`avatar_id`) REFERENCES `avatar`(`avatar_id`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS `availability` (`avatar_id` TEXT NOT NULL, `day` TEXT NOT NULL, `start_time` TEXT, `end_time` TEXT, `enable` INTEGER NOT NULL, PRIMARY KEY(`avatar_id`, `day`), FOREIGN KEY(`avatar_id`) REFERENCES `avatar`(`avatar_id`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT)",
            "CREATE TABLE IF NOT EXISTS `favorites` (`avatar_id` TEXT NOT NULL, `user_id` TEXT, `name` TEXT, `category` TEXT, `avatar_type` TEXT, `description` TEXT, `country_code` TEXT, `number` INTEGER, `type` TEXT, `default_pic` TEXT, PRIMARY KEY(`avatar_id`))",
            "CREATE TABLE IF NOT EXISTS `contacts` (`country_code` TEXT NOT NULL, `number` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `user_id` TEXT, `avatar_id` TEXT, `avatar_name` TEXT, `default_pic` TEXT, `status` TEXT, PRIMARY KEY(`country_code`, `number`))",
            "CREATE TABLE IF NOT EXISTS `avatar_category` (`category` TEXT NOT NULL, `avatar_count` INTEGER NOT NULL, `score` INTEGER NOT NULL, `last_updated_timestamp` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`category`))",
            "CREATE TABLE IF NOT EXISTS `media` (`media_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachment_id` TEXT, `name` TEXT, `local_uri` TEXT, `local_cached_uri` TEXT, `http_uri` TEXT, `http_uri_complete` TEXT, `mime_type` TEXT, `attached_to` TEXT, `attachment_type` INTEGER NOT NULL, `attachment_status` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `location_history` (`address` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `last_update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`address`))",
            "CREATE TABLE IF NOT EXISTS `avatar_category_help` (`category` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`category`))",
            "CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER, `read_status` INTEGER NOT NULL, `image_url` TEXT, `action_text` TEXT, `json_data` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `event` (`event_id` TEXT NOT NULL, `name` TEXT, `category` TEXT, `phones` TEXT, `description` TEXT, `organizer` TEXT, `logo_url` TEXT, `start_date` TEXT, `end_date` TEXT, `start_time` TEXT, `end_time` TEXT, `hidden` INTEGER NOT NULL, `private` INTEGER NOT NULL, `additional_timing_info` TEXT, `url` TEXT, `tags` TEXT, `moderators` TEXT, `type` TEXT, `latitude` REAL, `longitude` REAL, `layout_url` TEXT, `kml_url` TEXT, `layout_rotation` REAL, `layout_width` REAL, `layout_height` REAL, `layout_location_type` TEXT, `layout_latitude` REAL, `layout_longitude` REAL, `email_id` TEXT, `website` TEXT, `address_1` TEXT, `address_2` TEXT, `city` TEXT, `zip` TEXT, PRIMARY KEY(`event_id`))",
            "CREATE TABLE IF NOT EXISTS `search_history` (`search_text` TEXT NOT NULL, `last_updated_timestamp` INTEGER NOT NULL, `type` TEXT, `of` TEXT NOT NULL, PRIMARY KEY(`search_text`, `of`))",
            "CREATE TABLE IF NOT EXISTS `favorites_events` (`_id` TEXT NOT NULL, `name` TEXT, `category` TEXT, `description` TEXT, `default_pic` TEXT, PRIMARY KEY(`_id`))",
            "CREATE TABLE IF NOT EXISTS `post` (`post_id` TEXT NOT NULL, `creator_user_id` TEXT, `entity_id` TEXT, `entity` TEXT, `community` TEXT, `community_id` TEXT, `creator_category` TEXT, `category` TEXT, `start_date` TEXT, `end_date` TEXT, `media_id` TEXT, `address_tag` TEXT, `message` TEXT, `background_color` TEXT, `text_style` INTEGER NOT NULL, `post_type` TEXT, `type` TEXT NOT NULL, `share_id` TEXT, `location_type` TEXT, `latitude` REAL, `longitude` REAL, `email_id` TEXT, `url` TEXT, `address_1` TEXT, `address_2` TEXT, `city` TEXT, `zip` TEXT, PRIMARY KEY(`post_id`))",
            "CREATE TABLE IF NOT EXISTS `joined_event` (`event_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `avatar_id` TEXT NOT NULL, `event_name` TEXT, `avatar_name` TEXT, `joined_as` TEXT, `location_mode` INTEGER NOT NULL, `refresh_time` INTEGER NOT NULL, `display_location` INTEGER NOT NULL, `time_buffer` INTEGER NOT NULL, `start_date` TEXT, `end_date` TEXT, PRIMARY KEY(`event_id`, `user_id`, `avatar_id`))",
            "CREATE TABLE IF NOT EXISTS `additional_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `help_user_id` TEXT, `help_avatar_id` TEXT, `feedback_user_id` TEXT, `feedback_avatar_id` TEXT, `query_user_id` TEXT, `query_avatar_id` TEXT)",
            "CREATE TABLE IF NOT EXISTS `cause` (`cause_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `category` TEXT NOT NULL, `secondary_categories` TEXT NOT NULL, `sub_categories` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `legal_name` TEXT NOT NULL, `default_pic` TEXT, `phones` TEXT NOT NULL, `availabilities` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `location_mode` INTEGER NOT NULL, `unique_id` TEXT, `email_id` TEXT, `url` TEXT, `address_1` TEXT, `address_2` TEXT, `city` TEXT, `zip` TEXT, `location_type` TEXT, `latitude` REAL, `longitude` REAL, `landmark` TEXT, `donation_link` TEXT, `guidestar_url` TEXT, `giving_tuesday_url` TEXT, PRIMARY KEY(`cause_id`))",
            "CREATE TABLE IF NOT EXISTS `favorites_entity` (`entity_id` TEXT NOT NULL, `name` TEXT, `category` TEXT, `description` TEXT, `default_pic` TEXT, `entity` TEXT, PRIMARY KEY(`entity_id`))",
            "CREATE TABLE IF NOT EXISTS `community_membership` (`community_id` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `join_status` INTEGER NOT NULL, PRIMARY KEY(`community_id`, `entity_id`))",
    };

    /** The tables, in the same order. */
    static final String[] TABLES = {"user", "avatar", "phone", "availability", "address", "favorites", "contacts", "avatar_category", "media", "location_history", "avatar_category_help", "notification", "event", "search_history", "favorites_events", "post", "joined_event", "additional_info", "cause", "favorites_entity", "community_membership"};

    /** The columns each table must have. */
    static final Map<String, List<String>> COLUMNS = new HashMap<>();

    static {
        // Filled once when the class loads. onValidateSchema looks up each name of TABLES here, so
        // every table there needs an entry, or validation throws NullPointerException on reaching
        // it. Each list must agree with its table's CREATE statement. Only the presence of a
        // column is compared, so a type, NOT NULL or key change is not caught by this map.
        COLUMNS.put("user", Arrays.asList("user_id", "name", "email_id", "email_verified", "created_at", "updated_at", "profile_avatar", "profile_avatar_pic", "provider", "type", "country_code", "number", "number_type", "verified"));
        COLUMNS.put("avatar", Arrays.asList("avatar_id", "user_id", "name", "category", "avatar_type", "keyword", "description", "rating", "review_count", "default_pic", "default_thumb", "profile_avatar", "email_id", "url", "address_1", "address_2", "city", "zip", "type", "latitude", "longitude", "mode", "location_private", "avatar_private", "broadcast_receive", "number_private", "media_private"));
        // phone is keyed by avatar_id and type together, so an avatar holds at most one row per
        // type, and a second row with the same pair collides with the first.
        COLUMNS.put("phone", Arrays.asList("avatar_id", "type", "country_code", "number", "number_type", "verified"));
        // availability is keyed by avatar_id and day: a second row for the same avatar and day
        // collides instead of adding a second time slot for that day.
        COLUMNS.put("availability", Arrays.asList("avatar_id", "day", "start_time", "end_time", "enable"));
        // address, media and additional_info use AUTOINCREMENT ids, so SQLite does not hand out an
        // id again after its row is deleted, including after clearAllTables, which deletes rows
        // but keeps the sequence.
        COLUMNS.put("address", Arrays.asList("id", "type", "latitude", "longitude", "address"));
        COLUMNS.put("favorites", Arrays.asList("avatar_id", "user_id", "name", "category", "avatar_type", "description", "country_code", "number", "type", "default_pic"));
        // contacts is keyed by country_code and number together, so the same number under two
        // country codes is stored as two rows.
        COLUMNS.put("contacts", Arrays.asList("country_code", "number", "name", "type", "user_id", "avatar_id", "avatar_name", "default_pic", "status"));
        COLUMNS.put("avatar_category", Arrays.asList("category", "avatar_count", "score", "last_updated_timestamp", "type"));
        COLUMNS.put("media", Arrays.asList("media_id", "attachment_id", "name", "local_uri", "local_cached_uri", "http_uri", "http_uri_complete", "mime_type", "attached_to", "attachment_type", "attachment_status"));
        // location_history is keyed by the address text itself, so a second entry with the same
        // text replaces or collides with the first rather than adding a row.
        COLUMNS.put("location_history", Arrays.asList("address", "latitude", "longitude", "last_update_timestamp"));
        COLUMNS.put("avatar_category_help", Arrays.asList("category", "status"));
        COLUMNS.put("notification", Arrays.asList("id", "type", "time", "read_status", "image_url", "action_text", "json_data"));
        COLUMNS.put("event", Arrays.asList("event_id", "name", "category", "phones", "description", "organizer", "logo_url", "start_date", "end_date", "start_time", "end_time", "hidden", "private", "additional_timing_info", "url", "tags", "moderators", "type", "latitude", "longitude", "layout_url", "kml_url", "layout_rotation", "layout_width", "layout_height", "layout_location_type", "layout_latitude", "layout_longitude", "email_id", "website", "address_1", "address_2", "city", "zip"));
        // search_history is keyed by search_text and of, so the same text searched under two
        // different of values is kept as two rows; of is NOT NULL because it is part of the key.
        COLUMNS.put("search_history", Arrays.asList("search_text", "last_updated_timestamp", "type", "of"));
        COLUMNS.put("favorites_events", Arrays.asList("_id", "name", "category", "description", "default_pic"));
        COLUMNS.put("post", Arrays.asList("post_id", "creator_user_id", "entity_id", "entity", "community", "community_id", "creator_category", "category", "start_date", "end_date", "media_id", "address_tag", "message", "background_color", "text_style", "post_type", "type", "share_id", "location_type", "latitude", "longitude", "email_id", "url", "address_1", "address_2", "city", "zip"));
        // joined_event needs all three of event_id, user_id and avatar_id to identify a row, so
        // one user joining the same event as two avatars gives two rows.
        COLUMNS.put("joined_event", Arrays.asList("event_id", "user_id", "avatar_id", "event_name", "avatar_name", "joined_as", "location_mode", "refresh_time", "display_location", "time_buffer", "start_date", "end_date"));
        COLUMNS.put("additional_info", Arrays.asList("id", "help_user_id", "help_avatar_id", "feedback_user_id", "feedback_avatar_id", "query_user_id", "query_avatar_id"));
        COLUMNS.put("cause", Arrays.asList("cause_id", "user_id", "category", "secondary_categories", "sub_categories", "name", "description", "legal_name", "default_pic", "phones", "availabilities", "hidden", "location_mode", "unique_id", "email_id", "url", "address_1", "address_2", "city", "zip", "location_type", "latitude", "longitude", "landmark", "donation_link", "guidestar_url", "giving_tuesday_url"));
        COLUMNS.put("favorites_entity", Arrays.asList("entity_id", "name", "category", "description", "default_pic", "entity"));
        // community_membership holds one row per community and entity pair, with join_status as
        // its only other column.
        COLUMNS.put("community_membership", Arrays.asList("community_id", "entity_id", "join_status"));
    }

    /**
     * One slot per DAO, null until its getter first runs. volatile makes the unlocked first read
     * in each getter see a DAO that another thread has finished constructing, never a half-built
     * one.
     */
    private volatile AdditionalInfoDao _additionalInfoDao;
    private volatile AddressDao _addressDao;
    private volatile AvatarDao _avatarDao;
    private volatile HelpDao _helpDao;
    private volatile AvatarCategoryDao _avatarCategoryDao;
    private volatile PhoneDao _phoneDao;
    private volatile CauseDetailsDao _causeDao;
    private volatile CommunityMembershipDao _communityMembershipDao;
    private volatile ContactDao _contactDao;
    private volatile StatsDao _statsDao;
    private volatile FavoriteDao _favoriteDao;
    private volatile AvatarFavoriteDao _avatarFavoriteDao;
    private volatile EventDao _eventDao;
    private volatile SearchHistoryDao _searchHistoryDao;
    private volatile ItemDao _itemDao;
    private volatile JoinedEventDao _joinedEventDao;
    private volatile LocationHistoryDao _locationHistoryDao;
    private volatile MediaDao _mediaDao;
    private volatile NotificationDao _notificationDao;
    private volatile AvailabilityDao _availabilityDao;
    private volatile PostDao _postDao;
    private volatile UserDao _userDao;

    /**
     * Room calls this while building the database. The returned helper opens the file when first
     * needed, and the callback below decides what runs on first creation, on a version change and
     * on each open. The 35 given to the delegate is the schema version compared with the file's
     * stored version to choose between creation and migration.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(35) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Statements run in array order. IF NOT EXISTS makes a rerun over existing tables
                // a no-op rather than an error, but it also leaves an existing table's columns
                // untouched.
                for (String sql : CREATE_TABLES) {
                    _db.execSQL(sql);
                }
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema hash under the fixed key 42, which RoomOpenHelper reads back
                // on each open; a file whose stored value matches neither IDENTITY_HASH nor
                // LEGACY_HASH is refused. The hash is spliced between single quotes, so it must
                // not contain a quote character.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            // Room calls this when it may discard the data instead of migrating. Each table of
            // TABLES is dropped by name, and a table not listed there stays in the file.
            // Afterwards each registered callback hears onDestructiveMigration; mCallbacks may be
            // null when none were registered, hence the check.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                for (String table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs only when the file is first created, after the tables and the hash are in
            // place. It only forwards to the registered callbacks.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                // phone and availability rows are deleted with their avatar (ON DELETE CASCADE).
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Installs change tracking for the tables given in createInvalidationTracker on
                // this connection; it needs mDatabase already set and runs on every open, before
                // the callbacks.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                _db.execSQL("PRAGMA foreign_keys = OFF");
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                _db.execSQL("PRAGMA foreign_keys = ON");
            }

            /** After a migration every table must exist with at least the columns of its entity. */
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Stops at the first gap. A table that does not exist reads back with no columns,
                // so it fails on its first listed column; a missing avatar_category_help, for
                // example, gives "avatar_category_help(category)" with an empty set of found
                // columns. Extra columns in the file pass. Room treats a false result as a failed
                // migration and does not open the database.
                for (String table : TABLES) {
                    TableInfo _existing = TableInfo.read(_db, table);
                    for (String column : COLUMNS.get(table)) {
                        if (!_existing.columns.containsKey(column)) {
                            return new RoomOpenHelper.ValidationResult(false, table + "(" + column
                                    + ").\n Expected column " + column + ", found columns " + _existing.columns.keySet());
                        }
                    }
                }
                // Reached only when every listed column of every table was found.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, LEGACY_HASH);
        // The configuration's name picks the file. The factory carried by the configuration, not
        // this class, decides which SQLite helper opens it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /** Identifies this schema in room_master_table; a file written with another schema is migrated or refused. */
    static final String IDENTITY_HASH = "iamhere_room_db_v35";
    /**
     * A file whose room_master_table holds this value passes the identity check just as
     * IDENTITY_HASH does. If the schema changes while both strings stay the same, a file with the
     * old schema still passes that check.
     */
    static final String LEGACY_HASH = "iamhere_room_db_v35_legacy";

    /**
     * Observers are notified by table name, so they can watch only the names listed in TABLES. The
     * empty maps mean no table is shadowed by another and no view is tracked.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, unless main-thread queries were
        // allowed when the database was built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Set before the transaction so foreign key checks wait until commit, when every table
            // is already empty; no check then fails mid-way, whatever order TABLES gives.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            super.beginTransaction();
            // One DELETE per table, all in a single transaction. If any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every table.
            // Tables are emptied, not dropped, so the schema and room_master_table stay in place.
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failure. VACUUM, which SQLite refuses inside a transaction, is
            // skipped when the caller still holds an outer transaction, because the nested
            // endTransaction then leaves one open.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation. The unlocked read returns an existing DAO without taking the
     * lock; otherwise the second check inside the lock stops two threads that both saw null from
     * building two instances. Each getter below follows the same pattern and locks on the database
     * itself.
     */
    @Override
    public AdditionalInfoDao getAdditionalInfoDao() {
        if (_additionalInfoDao != null) {
            return _additionalInfoDao;
        }
        synchronized (this) {
            if (_additionalInfoDao == null) {
                _additionalInfoDao = new AdditionalInfoDaoImpl(this);
            }
            return _additionalInfoDao;
        }
    }

    @Override
    public AddressDao getAddressDao() {
        if (_addressDao != null) {
            return _addressDao;
        }
        synchronized (this) {
            if (_addressDao == null) {
                _addressDao = new AddressDaoImpl(this);
            }
            return _addressDao;
        }
    }

    @Override
    public AvatarDao getAvatarDao() {
        if (_avatarDao != null) {
            return _avatarDao;
        }
        synchronized (this) {
            if (_avatarDao == null) {
                _avatarDao = new AvatarDaoImpl(this);
            }
            return _avatarDao;
        }
    }

    @Override
    public HelpDao getHelpDao() {
        if (_helpDao != null) {
            return _helpDao;
        }
        synchronized (this) {
            if (_helpDao == null) {
                _helpDao = new HelpDaoImpl(this);
            }
            return _helpDao;
        }
    }

    @Override
    public AvatarCategoryDao getAvatarCategoryDao() {
        if (_avatarCategoryDao != null) {
            return _avatarCategoryDao;
        }
        synchronized (this) {
            if (_avatarCategoryDao == null) {
                _avatarCategoryDao = new AvatarCategoryDaoImpl(this);
            }
            return _avatarCategoryDao;
        }
    }

    @Override
    public PhoneDao getPhoneDao() {
        if (_phoneDao != null) {
            return _phoneDao;
        }
        synchronized (this) {
            if (_phoneDao == null) {
                _phoneDao = new PhoneDaoImpl(this);
            }
            return _phoneDao;
        }
    }

    /**
     * The field is typed CauseDetailsDao while the instance built is CauseDaoImpl, so that class
     * must implement CauseDetailsDao for this assignment to compile.
     */
    @Override
    public CauseDetailsDao getCauseDao() {
        if (_causeDao != null) {
            return _causeDao;
        }
        synchronized (this) {
            if (_causeDao == null) {
                _causeDao = new CauseDaoImpl(this);
            }
            return _causeDao;
        }
    }

    @Override
    public CommunityMembershipDao getCommunityMembershipDao() {
        if (_communityMembershipDao != null) {
            return _communityMembershipDao;
        }
        synchronized (this) {
            if (_communityMembershipDao == null) {
                _communityMembershipDao = new CommunityMembershipDaoImpl(this);
            }
            return _communityMembershipDao;
        }
    }

    @Override
    public ContactDao getContactDao() {
        if (_contactDao != null) {
            return _contactDao;
        }
        synchronized (this) {
            if (_contactDao == null) {
                _contactDao = new ContactDaoImpl(this);
            }
            return _contactDao;
        }
    }

    /**
     * StatsRoomDao is the StatsDao implementation built here. Callers only see the interface type,
     * so swapping the implementation changes only this line.
     */
    @Override
    public StatsDao getStatsDao() {
        if (_statsDao != null) {
            return _statsDao;
        }
        synchronized (this) {
            if (_statsDao == null) {
                _statsDao = new StatsRoomDao(this);
            }
            return _statsDao;
        }
    }

    /**
     * FavoriteDao and AvatarFavoriteDao below are separate interfaces, each cached in its own
     * field with its own instance.
     */
    @Override
    public FavoriteDao getFavoriteDao() {
        if (_favoriteDao != null) {
            return _favoriteDao;
        }
        synchronized (this) {
            if (_favoriteDao == null) {
                _favoriteDao = new FavoriteDaoImpl(this);
            }
            return _favoriteDao;
        }
    }

    @Override
    public AvatarFavoriteDao getAvatarFavoriteDao() {
        if (_avatarFavoriteDao != null) {
            return _avatarFavoriteDao;
        }
        synchronized (this) {
            if (_avatarFavoriteDao == null) {
                _avatarFavoriteDao = new AvatarFavoriteDaoImpl(this);
            }
            return _avatarFavoriteDao;
        }
    }

    @Override
    public EventDao getEventDao() {
        if (_eventDao != null) {
            return _eventDao;
        }
        synchronized (this) {
            if (_eventDao == null) {
                _eventDao = new EventDaoImpl(this);
            }
            return _eventDao;
        }
    }

    @Override
    public SearchHistoryDao getSearchHistoryDao() {
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        }
        synchronized (this) {
            if (_searchHistoryDao == null) {
                _searchHistoryDao = new SearchHistoryDaoImpl(this);
            }
            return _searchHistoryDao;
        }
    }

    /**
     * Callers ask for ItemDao and receive a FavoriteEventDaoImpl, built once like the rest.
     */
    @Override
    public ItemDao getItemDao() {
        if (_itemDao != null) {
            return _itemDao;
        }
        synchronized (this) {
            if (_itemDao == null) {
                _itemDao = new FavoriteEventDaoImpl(this);
            }
            return _itemDao;
        }
    }

    @Override
    public JoinedEventDao getJoinedEventDao() {
        if (_joinedEventDao != null) {
            return _joinedEventDao;
        }
        synchronized (this) {
            if (_joinedEventDao == null) {
                _joinedEventDao = new JoinedEventDaoImpl(this);
            }
            return _joinedEventDao;
        }
    }

    @Override
    public LocationHistoryDao getLocationHistoryDao() {
        if (_locationHistoryDao != null) {
            return _locationHistoryDao;
        }
        synchronized (this) {
            if (_locationHistoryDao == null) {
                _locationHistoryDao = new LocationHistoryDaoImpl(this);
            }
            return _locationHistoryDao;
        }
    }

    @Override
    public MediaDao getMediaDao() {
        if (_mediaDao != null) {
            return _mediaDao;
        }
        synchronized (this) {
            if (_mediaDao == null) {
                _mediaDao = new MediaDaoImpl(this);
            }
            return _mediaDao;
        }
    }

    @Override
    public NotificationDao getNotificationDao() {
        if (_notificationDao != null) {
            return _notificationDao;
        }
        synchronized (this) {
            if (_notificationDao == null) {
                _notificationDao = new NotificationDaoImpl(this);
            }
            return _notificationDao;
        }
    }

    @Override
    public AvailabilityDao getAvailabilityDao() {
        if (_availabilityDao != null) {
            return _availabilityDao;
        }
        synchronized (this) {
            if (_availabilityDao == null) {
                _availabilityDao = new AvailabilityDaoImpl(this);
            }
            return _availabilityDao;
        }
    }

    @Override
    public PostDao getPostDao() {
        if (_postDao != null) {
            return _postDao;
        }
        synchronized (this) {
            if (_postDao == null) {
                _postDao = new PostDaoImpl(this);
            }
            return _postDao;
        }
    }

    /**
     * The UserDao interface comes from this library's room.user.dao package while UserDaoImpl
     * comes from app.dao.room, so both imports are needed.
     */
    @Override
    public UserDao getUserDao() {
        if (_userDao != null) {
            return _userDao;
        }
        synchronized (this) {
            if (_userDao == null) {
                _userDao = new UserDaoImpl(this);
            }
            return _userDao;
        }
    }
}
