/*
 * Defines the app's Room database: the @Database annotation lists the entity classes whose tables
 * it holds, the abstract getters let Room generate a DAO for each area, and getInstance lazily
 * builds one shared instance on the application context. Each Migration below moves an on-disk
 * schema exactly one version forward with raw SQL. Room chains them when it opens an older file,
 * so a version 20 file runs 20→21, 21→22 and so on up to 35. After that Room checks the resulting
 * tables against the entity definitions. A fresh install skips the migrations and gets its tables
 * straight from the entities.
 */
package mobi.dalmetix.app.libraries.diskdao.room;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.local.dao.AdditionalInfoDao;
import app.additionalinfo.entity.AdditionalInfoEntity;
import app.address.dao.AddressDao;
import app.data.address.AddressEntity;
import app.data.placeholder.Placeholder;
import app.avatar.dao.AvailabilityDao;
import app.avatar.dao.AvatarDao;
import app.avatar.dao.PhoneDao;
import app.avatar.entity.AvailabilityEntity;
import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarPhone;
import app.category.dao.AvatarCategoryDao;
import app.avatar.category.entity.AvatarCategoryEntity;
import app.avatar.category.help.dao.HelpDao;
import app.avatar.help.entity.AvatarCategoryHelp;
import app.cause.dao.CauseDetailsDao;
import app.data.cause.room.CauseRoom;
import app.data.membership.dao.CommunityMembershipDao;
import app.community.membership.entity.CommunityMembershipEntity;
import app.contacts.dao.ContactDao;
import app.contacts.entity.ContactEntity;
import app.event.dao.EventDao;
import app.event.cache.entity.EventEntity;
import app.favorites.dao.FavoriteDao;
import app.favorites.dao.AvatarFavoriteDao;
import app.favorites.dao.ItemDao;
import app.favorites.entity.FavoriteEntity;
import app.favorites.entity.FavoritesEntity;
import app.favorites.entity.FavoritesEventEntity;
import app.joinedevent.db.JoinedEventDao;
import app.joinedevent.entity.JoinedEventEntity;
import app.locationhistory.dao.LocationHistoryDao;
import app.location.entity.LocationHistory;
import app.media.dao.MediaDao;
import app.media.entity.MediaEntity;
import app.notification.dao.NotificationDao;
import notification.entity.NotificationEntity;
import app.post.dao.PostDao;
import post.entity.PostEntity;
import app.search.cache.SearchHistoryDao;
import app.search.entity.SearchHistoryEntry;
import app.stats.room.StatsDao;
import mobi.dalmetix.app.libraries.diskdao.room.user.dao.UserDao;
import app.data.entity.user.UserEntity;

/**
 * Each listed class becomes one table, and Room checks every migrated table against its class, so
 * a column, type, nullability or key that differs between a migration and the entity fails the
 * open. The version must equal the end version of the last registered migration. exportSchema asks
 * Room to write each version's schema as JSON at build time, which is where the exact expected
 * CREATE statements can be read.
 */
@Database(entities = {
        UserEntity.class,
        AvatarEntity.class,
        AvatarPhone.class,
        AvailabilityEntity.class,
        AddressEntity.class,
        FavoriteEntity.class,
        ContactEntity.class,
        AvatarCategoryEntity.class,
        MediaEntity.class,
        LocationHistory.class,
        AvatarCategoryHelp.class,
        NotificationEntity.class,
        EventEntity.class,
        SearchHistoryEntry.class,
        FavoritesEventEntity.class,
        PostEntity.class,
        JoinedEventEntity.class,
        AdditionalInfoEntity.class,
        CauseRoom.class,
        FavoritesEntity.class,
        CommunityMembershipEntity.class
},
        exportSchema = true, version = 35)
@TypeConverters({Placeholder.class})
public abstract class AppDatabase extends RoomDatabase {

    // Room generates the bodies of these getters. Each returns a DAO bound to this database
    // instance, so DAOs obtained through the same instance share one connection pool and one set
    // of invalidation observers.
    public abstract AdditionalInfoDao getAdditionalInfoDao();

    public abstract AddressDao getAddressDao();

    public abstract AvatarDao getAvatarDao();

    public abstract HelpDao getHelpDao();

    public abstract AvatarCategoryDao getAvatarCategoryDao();

    public abstract PhoneDao getPhoneDao();

    public abstract CauseDetailsDao getCauseDao();

    public abstract CommunityMembershipDao getCommunityMembershipDao();

    public abstract ContactDao getContactDao();

    public abstract StatsDao getStatsDao();

    public abstract FavoriteDao getFavoriteDao();

    public abstract AvatarFavoriteDao getAvatarFavoriteDao();

    public abstract EventDao getEventDao();

    public abstract SearchHistoryDao getSearchHistoryDao();

    public abstract ItemDao getItemDao();

    public abstract JoinedEventDao getJoinedEventDao();

    public abstract LocationHistoryDao getLocationHistoryDao();

    public abstract MediaDao getMediaDao();

    public abstract NotificationDao getNotificationDao();

    public abstract AvailabilityDao getAvailabilityDao();

    public abstract PostDao getPostDao();

    public abstract UserDao getUserDao();

    // Holds the single database built by getInstance. It stays null until the first getInstance
    // call, so code that reads the field directly before then sees null.
    public static AppDatabase instance;

    // Returns the shared database and creates it on the first call, so later calls ignore their
    // context argument. Building it does not yet open the file: Room opens it, and runs any needed
    // migrations, on the first query or DAO access.
    @NonNull
    public static AppDatabase getInstance(Context context) {

        // Only the first call reaches the builder; every later call returns the cached object
        // unchanged.
        if (instance == null) {
            // The application context is used so the database does not keep the passed component
            // alive. The file name is fixed, so renaming it would leave existing data behind in
            // the old file. Every step from 1→2 to 34→35 is registered here, because a missing
            // step leaves Room with no path from some older version, and with no fallback
            // configured the open then throws.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "iamhere_room_db")
                    // allow queries on the main thread.
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_3_4)
                    .addMigrations(MIGRATION_4_5)
                    .addMigrations(MIGRATION_5_6)
                    .addMigrations(MIGRATION_6_7)
                    .addMigrations(MIGRATION_7_8)
                    .addMigrations(MIGRATION_8_9)
                    .addMigrations(MIGRATION_9_10)
                    .addMigrations(MIGRATION_10_11)
                    .addMigrations(MIGRATION_11_12)
                    .addMigrations(MIGRATION_12_13)
                    .addMigrations(MIGRATION_13_14)
                    .addMigrations(MIGRATION_14_15)
                    .addMigrations(MIGRATION_15_16)
                    .addMigrations(MIGRATION_16_17)
                    .addMigrations(MIGRATION_17_18)
                    .addMigrations(MIGRATION_18_19)
                    .addMigrations(MIGRATION_19_20)
                    .addMigrations(MIGRATION_20_21)
                    .addMigrations(MIGRATION_21_22)
                    .addMigrations(MIGRATION_22_23)
                    .addMigrations(MIGRATION_23_24)
                    .addMigrations(MIGRATION_24_25)
                    .addMigrations(MIGRATION_25_26)
                    .addMigrations(MIGRATION_26_27)
                    .addMigrations(MIGRATION_27_28)
                    .addMigrations(MIGRATION_28_29)
                    .addMigrations(MIGRATION_29_30)
                    .addMigrations(MIGRATION_30_31)
                    .addMigrations(MIGRATION_31_32)
                    .addMigrations(MIGRATION_32_33)
                    .addMigrations(MIGRATION_33_34)
                    .addMigrations(MIGRATION_34_35)
                    .build();
        }
        // Never null here, because the branch above assigns the field whenever it was null.
        return instance;
    }


    // The two columns need two statements because SQLite's ALTER TABLE adds one column per
    // statement. Rows that already exist get NULL in both.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            String query = "ALTER TABLE `address` ADD COLUMN `type` TEXT";
            db.execSQL(query);
            query = "ALTER TABLE `address` ADD COLUMN `coordinates` TEXT";

            db.execSQL(query);
        }
    };

    // Replaces the `coordinates` column with separate `latitude` and `longitude` columns in both
    // `address` and `location`. Old coordinate values are not copied over, so existing rows end up
    // with NULL latitude and longitude. DROP COLUMN runs only after the new columns exist.
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `address` ADD COLUMN `latitude` DOUBLE ");
            database.execSQL("ALTER TABLE `address` ADD COLUMN `longitude` DOUBLE ");
            database.execSQL("ALTER TABLE `address` DROP COLUMN `coordinates`");
            database.execSQL("ALTER TABLE `location` ADD COLUMN `latitude` DOUBLE ");
            database.execSQL("ALTER TABLE `location` ADD COLUMN `longitude` DOUBLE ");
            database.execSQL("ALTER TABLE `location` DROP COLUMN `coordinates`");
        }
    };

    // Existing availability rows get NULL in the new `_id` column. The next migration rebuilds the
    // table with `_id` as its key.
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String query = "ALTER TABLE `availability` ADD COLUMN `_id` int";

            database.execSQL(query);
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite cannot change a table's key in place, so the table is rebuilt with `_id` as
            // its key. `_id` is left out of the copy, so each copied row gets a fresh id (3→4 added
            // it without values, and 23→24 drops it again).
            String query = "CREATE TABLE `availability_new` (`_id` INTEGER PRIMARY KEY, `avatar_id` TEXT, `day` TEXT, " +
                    "`start_time` TEXT, `end_time` TEXT, `enable` INTEGER)";
            database.execSQL(query);
            query = "INSERT INTO `availability_new` (`avatar_id`, `day`, `start_time`, `end_time`, `enable`) " +
                    "SELECT `avatar_id`, `day`, `start_time`, `end_time`, `enable` FROM `availability`";
            database.execSQL(query);
            database.execSQL("DROP TABLE `availability`");
            database.execSQL("ALTER TABLE `availability_new` RENAME TO `availability`");
        }
    };

    // Creates the category table keyed by `category`, so each category name holds at most one row.
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `avatar_category` (`category` TEXT, `avatar_count` INTEGER, `score` INTEGER, " +
                    "`last_updated_timestamp` INTEGER, PRIMARY KEY(`category`))");
        }
    };

    // The first media table is keyed by `attachment_id`. 10→11 later moves the key to a generated
    // `media_id`.
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `media` (`attachment_id` TEXT, `name` TEXT, " +
                    "`local_uri` TEXT, `local_cached_uri` TEXT, `http_uri` TEXT, `mime_type` TEXT, `attached_to` TEXT, " +
                    "`attachment_type` INTEGER, PRIMARY KEY(`attachment_id`))");
        }
    };

    // Adds the column without a default, so favourites saved before this version have NULL
    // `category`.
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE favorites ADD COLUMN category TEXT ");
        }
    };


    // The location history is keyed by the address text, so saving the same address again hits the
    // existing row instead of adding one. Existing avatar rows get mode 0 from the DEFAULT.
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `location_history` (`address` TEXT, `latitude` REAL, " +
                    "`longitude` REAL, `last_update_timestamp` INTEGER, PRIMARY KEY(`address`))");
            database.execSQL("ALTER TABLE avatar ADD COLUMN mode INTEGER DEFAULT 0 ");

        }
    };

    // Existing contacts get NULL `user_id`.
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE contacts ADD COLUMN user_id TEXT ");
        }
    };

    // Changes the key of `media` from `attachment_id` to an autoincrement `media_id`. The old
    // table is renamed first so the new one can take the name `media`. The copy leaves out
    // `media_id`, so rows are numbered 1, 2, 3 and so on in the order the SELECT returns them. It
    // also leaves out `attachment_status`, so every copied row takes the DEFAULT 1.
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `media` RENAME TO `media_old`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `media` (`media_id` INTEGER PRIMARY KEY AUTOINCREMENT, `attachment_id` TEXT, `name` TEXT, " +
                    "`local_uri` TEXT, `local_cached_uri` TEXT, `http_uri` TEXT, `mime_type` TEXT, `attached_to` TEXT, " +
                    "`attachment_type` INTEGER, `attachment_status` INTEGER DEFAULT 1) ");
            database.execSQL("INSERT INTO `media` (`attachment_id`, `name`, `local_uri`, `local_cached_uri`, `http_uri`, `mime_type`, `attached_to`, `attachment_type`) " +
                    "SELECT `attachment_id`, `name`, `local_uri`, `local_cached_uri`, `http_uri`, `mime_type`, `attached_to`, `attachment_type` FROM media_old");
            // Dropped only after the copy, so a failing INSERT stops here with the old data still
            // in `media_old`.
            database.execSQL("DROP TABLE `media_old`");
        }
    };

    // Creates the help table and inserts two starting rows, each with `status` 0 from the column
    // default. The category is the key, so inserting the same name again would fail with a
    // constraint error.
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String queries = "CREATE TABLE IF NOT EXISTS `avatar_category_help` (`category` TEXT PRIMARY KEY, `status` INTEGER DEFAULT 0)";
            database.execSQL(queries);
            queries = "INSERT INTO 'avatar_category_help' ('category') VALUES ('Movie Buff')";
            database.execSQL(queries);
            queries = "INSERT INTO 'avatar_category_help' ('category') VALUES ('Foodie')";
            database.execSQL(queries);
        }
    };

    // Creates the notification table keyed by its text `id`.
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT PRIMARY KEY, `type` INTEGER,`time` INTEGER,`read_status` INTEGER,`json_data` TEXT)");
        }
    };

    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT PRIMARY KEY, `type` INTEGER,`time` INTEGER,`read_status` INTEGER DEFAULT 0,`json_data` TEXT)");
        }
    };

    // Existing category rows get the type 'category' from the DEFAULT, while rows inserted later
    // without a type get the same value.
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `avatar_category` ADD COLUMN `type` TEXT DEFAULT 'category' ");
        }
    };
    // Creates the event table keyed by `event_id`. 20→21 and 22→23 add further columns to it.
    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `event` (`event_id` TEXT, `name` TEXT, " +
                    "`description` TEXT, `organizer` TEXT, `logo_url` TEXT, " +
                    "`start_date` TEXT, `end_date` TEXT, `type` TEXT, " +
                    "`latitude` REAL, `longitude` REAL, `url` TEXT, `tags` TEXT, " +
                    "`moderators` TEXT, PRIMARY KEY(`event_id`))");
        }
    };
    // Existing media rows get NULL `http_uri_complete`.
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `media` ADD COLUMN `http_uri_complete` TEXT ");
        }
    };
    // Existing avatars get the type 'people'.
    public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `avatar` ADD COLUMN `avatar_type` TEXT DEFAULT 'people' ");
        }
    };
    // Gives favourites the same 'people' default as avatars got in 17→18, so favourites saved
    // earlier have a type as well.
    public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `favorites` ADD COLUMN `avatar_type` TEXT DEFAULT 'people' ");
        }
    };
    // The search history key is the pair (`search_text`, `of`), so the same text can be stored
    // once for each `of` value. The favourite events table is keyed by `_id`.
    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `search_history` (`search_text` TEXT, `type` TEXT, " +
                    "`last_updated_timestamp` INTEGER, `of` TEXT, PRIMARY KEY(`search_text`, `of`))");
            database.execSQL("CREATE TABLE `favorites_events` (`_id` TEXT, `name` TEXT, " +
                    "`category` TEXT, `description` TEXT, `default_pic` TEXT, PRIMARY KEY(`_id`))");
        }
    };
    // Each column is added with its own ALTER. Columns given a DEFAULT fill existing events with
    // it, for example 0 for `hidden` and `private` and '' for `city`, while the rest, such as
    // `phones` or `zip`, are left NULL.
    public static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `event` ADD COLUMN `category` TEXT DEFAULT '' ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `phones` TEXT ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `start_time` TEXT DEFAULT NULL ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `end_time` TEXT DEFAULT NULL ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `additional_timing_info` TEXT DEFAULT '' ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `email_id` TEXT ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `website` TEXT ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `address_1` TEXT DEFAULT '' ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `address_2` TEXT ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `city` TEXT DEFAULT '' ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `zip` TEXT ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `layout_url` TEXT DEFAULT '' ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `layout_rotation` REAL DEFAULT 0 ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `layout_width` REAL DEFAULT 0 ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `layout_location_type` TEXT DEFAULT '' ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `layout_latitude` REAL DEFAULT 0.0 ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `layout_longitude` REAL DEFAULT 0.0 ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `hidden` INTEGER DEFAULT 0 ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `private` INTEGER DEFAULT 0 ");
        }
    };
    // Creates the post table keyed by `post_id`. Several later migrations add columns to it, from
    // 25→26 through 34→35.
    public static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `post` (`post_id` TEXT, `creator_user_id` TEXT, " +
                    "`entity_id` TEXT, `entity` TEXT, `category` TEXT, `start_date` TEXT, `end_date` TEXT, " +
                    "`location_type` TEXT, `latitude` REAL, `longitude` REAL, " +
                    "`email_id` TEXT , `url` TEXT , `address_1` TEXT DEFAULT '' ," +
                    "`address_2` TEXT ,`city` TEXT DEFAULT '' , `zip` TEXT ," +
                    "`message` TEXT ,`post_type` TEXT ,PRIMARY KEY(`post_id`))");
        }
    };
    // A joined event row is keyed by event, user and avatar together, so one user can join the
    // same event once per avatar. The two new event columns give existing events '' and 0.
    public static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `joined_event` (`event_id` TEXT, `user_id` TEXT, `avatar_id` TEXT, " +
                    "`event_name` TEXT, `avatar_name` TEXT, `joined_as` TEXT, " +
                    "`location_mode` INTEGER DEFAULT 0, `refresh_time` INTEGER DEFAULT 0, " +
                    "`display_location` INTEGER DEFAULT 0, `time_buffer` INTEGER DEFAULT 0, " +
                    "`start_date` TEXT, `end_date` TEXT, PRIMARY KEY(`event_id`, `user_id`, `avatar_id`))");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `kml_url` TEXT DEFAULT '' ");
            database.execSQL("ALTER TABLE `event` ADD COLUMN `layout_height` REAL DEFAULT 0 ");
        }
    };

    // Rebuilds every table into the exact form the entities declare, with NOT NULL columns and the
    // keys Room expects, because SQLite cannot change those on an existing table. Most tables go
    // through recreateTable. `phone` and `search_history` are rebuilt inline, because they must
    // turn NULLs into values before those columns become NOT NULL.
    public static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            recreateTable(database, "`user`",
                    "(`user_id` TEXT NOT NULL, `name` TEXT, `email_id` TEXT, `email_verified` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `profile_avatar` TEXT, `type` TEXT, `country_code` TEXT, `number` INTEGER, `verified` INTEGER, PRIMARY KEY(`user_id`))");
            recreateTable(database, "`avatar`",
                    "(`avatar_id` TEXT NOT NULL, `user_id` TEXT, `name` TEXT, `category` TEXT, `avatar_type` TEXT, `keyword` TEXT, `description` TEXT, `rating` INTEGER, `review_count` INTEGER, `default_pic` TEXT, `default_thumb` TEXT, `profile_avatar` INTEGER NOT NULL, `email_id` TEXT, `url` TEXT, `address_1` TEXT, `address_2` TEXT, `city` TEXT, `zip` TEXT, `type` TEXT, `latitude` REAL, `longitude` REAL, `mode` INTEGER, `location_private` INTEGER, `avatar_private` INTEGER, `broadcast_receive` INTEGER, `number_private` INTEGER, `media_private` INTEGER, PRIMARY KEY(`avatar_id`))");
            // The phone table gets `type` as part of its key, with NOT NULL and a default of
            // 'primary', and a cascading foreign key to `avatar`.
            database.execSQL("CREATE TABLE IF NOT EXISTS " + "`temp`" + "(`avatar_id` TEXT NOT NULL, `type` TEXT NOT NULL DEFAULT 'primary', `country_code` TEXT, `number` INTEGER, `verified` INTEGER, PRIMARY KEY(`avatar_id`, `type`), FOREIGN KEY(`avatar_id`) REFERENCES `avatar`(`avatar_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // This INSERT has no column list, so the SELECT must give its five values in the order
            // the CREATE above declares them. IFNULL fills missing types, so a row ('a1', NULL, …)
            // becomes ('a1', 'primary', …). If one avatar already had a 'primary' row and also a
            // NULL-type row, both map to the same key and the insert fails.
            database.execSQL("INSERT INTO " + "`temp`" + " SELECT avatar_id, IFNULL(type, 'primary'), country_code, number, verified  FROM " + "`phone`");
            database.execSQL("DROP TABLE " + "`phone`");
            // Renaming `temp` away means the next CREATE TABLE IF NOT EXISTS `temp` starts from a
            // new, empty table.
            database.execSQL("ALTER TABLE " + "`temp` RENAME TO " + "`phone`");
            // The availability key becomes (`avatar_id`, `day`) and `_id` is left out of the new
            // schema, so two old rows for the same avatar and day would collide and fail the copy.
            recreateTable(database, "`availability`",
                    "(`avatar_id` TEXT NOT NULL, `day` TEXT NOT NULL, `start_time` TEXT, `end_time` TEXT, `enable` INTEGER NOT NULL, PRIMARY KEY(`avatar_id`, `day`), FOREIGN KEY(`avatar_id`) REFERENCES `avatar`(`avatar_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            recreateTable(database, "`address`",
                    "(`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT)");
            recreateTable(database, "`favorites`",
                    "(`avatar_id` TEXT NOT NULL, `user_id` TEXT, `name` TEXT, `category` TEXT, `avatar_type` TEXT, `description` TEXT, `country_code` TEXT, `number` INTEGER, `type` TEXT, `default_pic` TEXT, PRIMARY KEY(`avatar_id`))");
            recreateTable(database, "`contacts`",
                    "(`country_code` TEXT NOT NULL, `number` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `user_id` TEXT, `avatar_id` TEXT, `avatar_name` TEXT, `default_pic` TEXT, `status` TEXT, PRIMARY KEY(`country_code`, `number`))");
            recreateTable(database, "`avatar_category`",
                    "(`category` TEXT NOT NULL, `avatar_count` INTEGER NOT NULL, `score` INTEGER NOT NULL, `last_updated_timestamp` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`category`))");
            recreateTable(database, "`media`",
                    "(`media_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachment_id` TEXT, `name` TEXT, `local_uri` TEXT, `local_cached_uri` TEXT, `http_uri` TEXT, `http_uri_complete` TEXT, `mime_type` TEXT, `attached_to` TEXT, `attachment_type` INTEGER NOT NULL, `attachment_status` INTEGER NOT NULL)");
            recreateTable(database, "`location_history`",
                    "(`address` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `last_update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`address`))");
            recreateTable(database, "`avatar_category_help`",
                    "(`category` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`category`))");
            recreateTable(database, "`event`",
                    "(`event_id` TEXT NOT NULL, `name` TEXT, `category` TEXT, `phones` TEXT, `description` TEXT, `organizer` TEXT, `logo_url` TEXT, `start_date` TEXT, `end_date` TEXT, `start_time` TEXT, `end_time` TEXT, `hidden` INTEGER NOT NULL, `private` INTEGER NOT NULL, `additional_timing_info` TEXT, `url` TEXT, `tags` TEXT, `moderators` TEXT, `type` TEXT, `latitude` REAL, `longitude` REAL, `layout_url` TEXT, `kml_url` TEXT, `layout_rotation` REAL, `layout_width` REAL, `layout_height` REAL, `layout_location_type` TEXT, `layout_latitude` REAL, `layout_longitude` REAL, `email_id` TEXT, `website` TEXT, `address_1` TEXT, `address_2` TEXT, `city` TEXT, `zip` TEXT, PRIMARY KEY(`event_id`))");
            recreateTable(database, "`notification`",
                    "(`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER, `read_status` INTEGER NOT NULL, `json_data` TEXT, PRIMARY KEY(`id`))");
            // The old search history had `type` before `last_updated_timestamp`, while the new
            // table puts the timestamp second. The SELECT below therefore names its columns in the
            // new order instead of relying on `*`.
            database.execSQL("CREATE TABLE IF NOT EXISTS " + "`temp`" + "(`search_text` TEXT NOT NULL, `last_updated_timestamp` INTEGER NOT NULL, `type` TEXT, `of` TEXT NOT NULL, PRIMARY KEY(`search_text`, `of`))");
            // Entries with no timestamp get 0, because the column is now NOT NULL.
            database.execSQL("INSERT INTO " + "`temp`" + " SELECT  search_text, IFNULL(last_updated_timestamp, 0), type, of FROM " + "`search_history`");
            database.execSQL("DROP TABLE " + "`search_history`");
            database.execSQL("ALTER TABLE " + "`temp` RENAME TO " + "`search_history`");
            recreateTable(database, "`favorites_events`",
                    "(`_id` TEXT NOT NULL, `name` TEXT, `category` TEXT, `description` TEXT, `default_pic` TEXT, PRIMARY KEY(`_id`))");
            recreateTable(database, "`post`",
                    "(`post_id` TEXT NOT NULL, `creator_user_id` TEXT, `entity_id` TEXT, `entity` TEXT, `category` TEXT, `start_date` TEXT, `end_date` TEXT, `message` TEXT, `post_type` TEXT, `location_type` TEXT, `latitude` REAL, `longitude` REAL, `email_id` TEXT, `url` TEXT, `address_1` TEXT, `address_2` TEXT, `city` TEXT, `zip` TEXT, PRIMARY KEY(`post_id`))");
            recreateTable(database, "`joined_event`",
                    "(`event_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `avatar_id` TEXT NOT NULL, `event_name` TEXT, `avatar_name` TEXT, `joined_as` TEXT, `location_mode` INTEGER NOT NULL, `refresh_time` INTEGER NOT NULL, `display_location` INTEGER NOT NULL, `time_buffer` INTEGER NOT NULL, `start_date` TEXT, `end_date` TEXT, PRIMARY KEY(`event_id`, `user_id`, `avatar_id`))");

        }

        // Copies the table into a new one with the given schema and puts it in place of the old one.
        public final void recreateTable(@NonNull SupportSQLiteDatabase database, String tempTable, String refactorQuery) {
            // Always builds the new table under the fixed name `temp`, which works only because
            // every earlier step renamed its own `temp` away. The given schema must begin with the
            // parenthesised column list, since it is appended straight after the name.
            database.execSQL("CREATE TABLE IF NOT EXISTS " + "`temp`" + refactorQuery);
            // The rows are copied by column name: a table that Room created has its entity's column
            // order, one built by the migrations above has the order they added the columns in. A
            // NULL in a column that is now NOT NULL makes the insert fail.
            Cursor cursor = database.query("PRAGMA table_info(`temp`)");
            List<String> names = new ArrayList<>();
            while (cursor.moveToNext()) names.add("`" + cursor.getString(1) + "`");
            // Closed before the next execSQL, so no cursor stays open on `temp` while it is filled
            // and renamed.
            cursor.close();
            // For example, columns `user_id` and `name` become "`user_id`, `name`". Because the
            // list comes from the new table, every one of those columns must already exist in the
            // old table, or the SELECT fails with "no such column".
            String columns = TextUtils.join(", ", names);
            // Old columns missing from the new schema are not copied and so vanish.
            database.execSQL("INSERT INTO " + "`temp` (" + columns + ") SELECT " + columns + " FROM " + tempTable);
            database.execSQL("DROP TABLE " + tempTable);
            // The rebuilt table takes the old name, so DAOs and later migrations keep using the
            // same table name.
            database.execSQL("ALTER TABLE " + "`temp` RENAME TO " + tempTable);
        }

    };
    // The table is keyed by an autoincrement `id`, and all six user and avatar reference columns
    // may be NULL.
    public static final Migration MIGRATION_24_25 = new Migration(24,25) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `additional_info` (`id` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, " +
                    "`help_user_id` TEXT, " +
                    "`help_avatar_id` TEXT, " +
                    "`feedback_user_id` TEXT, " +
                    "`feedback_avatar_id` TEXT, " +
                    "`query_user_id` TEXT, " +
                    "`query_avatar_id` TEXT " +
                    ")");
        }

    };

    // Existing posts get NULL `creator_category`.
    public static final Migration MIGRATION_25_26 = new Migration(25,26) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String query = "ALTER TABLE `post` ADD COLUMN `creator_category` TEXT DEFAULT NULL ";

            database.execSQL(query);
        }

    };

    // Existing posts get NULL `share_id`.
    public static final Migration MIGRATION_26_27 = new Migration(26,27) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String query = "ALTER TABLE `post` ADD COLUMN `share_id` TEXT DEFAULT NULL ";

            database.execSQL(query);
        }

    };

    // Adds two tables: `cause` keyed by `cause_id`, which has many NOT NULL columns, and
    // `favorites_entity` keyed by `entity_id`. Both start empty, so the NOT NULL columns put no
    // demand on existing data.
    public static final Migration MIGRATION_27_28 = new Migration(27,28) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `cause` (`cause_id` TEXT NOT NULL, `user_id` " +
                    "TEXT NOT NULL, `category` TEXT NOT NULL, " +
                    "`secondary_categories` TEXT NOT NULL, `sub_categories` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, `description` TEXT, `legal_name` TEXT NOT NULL, " +
                    "`default_pic` TEXT , `phones` TEXT NOT NULL, `availabilities` TEXT NOT NULL, " +
                    "`hidden` INTEGER NOT NULL, `location_mode` INTEGER NOT NULL, `unique_id` TEXT, " +
                    "`email_id` TEXT, `url` TEXT, `address_1` TEXT, `address_2` TEXT, `city` TEXT, `zip` TEXT, " +
                    "`location_type` TEXT, `latitude` REAL, `longitude` REAL, `landmark` TEXT, `donation_link` TEXT, " +
                    "`guidestar_url` TEXT, `giving_tuesday_url` TEXT, PRIMARY KEY(`cause_id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `favorites_entity` (`entity_id` TEXT NOT NULL, " +
                    "`name` TEXT, `category` TEXT, `description` TEXT, `default_pic` TEXT, `entity` TEXT, " +
                    "PRIMARY KEY(`entity_id`))");
        }

    };

    // Existing users and phone numbers both get the number type 'mobile'.
    public static final Migration MIGRATION_28_29 = new Migration(28,29) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String queries = "ALTER TABLE `user` ADD COLUMN `number_type` TEXT DEFAULT 'mobile' ";
            database.execSQL(queries);
            queries = "ALTER TABLE `phone` ADD COLUMN `number_type` TEXT DEFAULT 'mobile' ";
            database.execSQL(queries);
        }
    };

    // Existing posts get NULL `media_id`.
    public static final Migration MIGRATION_29_30 = new Migration(29,30) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String queries = "ALTER TABLE `post` ADD COLUMN `media_id` TEXT DEFAULT NULL ";
            database.execSQL(queries);
        }
    };

    // Existing users get NULL for both `provider` and `profile_avatar_pic`.
    public static final Migration MIGRATION_30_31 = new Migration(30,31) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String queries = "ALTER TABLE `user` ADD COLUMN `provider` TEXT DEFAULT NULL ";
            database.execSQL(queries);
            queries = "ALTER TABLE `user` ADD COLUMN `profile_avatar_pic` TEXT DEFAULT NULL ";
            database.execSQL(queries);
        }
    };

    // SQLite rejects adding a NOT NULL column without a non-null default. `text_style` and `type`
    // therefore carry defaults, and existing posts get 0 and 'image'. The other four columns, in
    // `post` and `notification`, start as NULL.
    public static final Migration MIGRATION_31_32 = new Migration(31,32) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `post` ADD COLUMN `background_color` TEXT DEFAULT NULL ");
            database.execSQL("ALTER TABLE `post` ADD COLUMN `text_style` INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE `post` ADD COLUMN `type` TEXT NOT NULL DEFAULT 'image' ");
            database.execSQL("ALTER TABLE `post` ADD COLUMN `address_tag` TEXT DEFAULT NULL ");
            database.execSQL("ALTER TABLE `notification` ADD COLUMN `image_url` TEXT DEFAULT NULL ");
            database.execSQL("ALTER TABLE `notification` ADD COLUMN `action_text` TEXT DEFAULT NULL ");
        }
    };

    // Existing posts get NULL `community_id`.
    public static final Migration MIGRATION_32_33 = new Migration(32,33) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String queries = "ALTER TABLE `post` ADD COLUMN `community_id` TEXT DEFAULT NULL ";
            database.execSQL(queries);
        }
    };

    // Membership is keyed by the (`community_id`, `entity_id`) pair, so each entity holds one
    // status per community.
    public static final Migration MIGRATION_33_34 = new Migration(33, 34) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String queries = "CREATE TABLE IF NOT EXISTS `community_membership` (`community_id` TEXT NOT NULL, " +
                    "`entity_id` TEXT NOT NULL, `join_status` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`community_id`,`entity_id`))";
            database.execSQL(queries);
        }
    };

    // The last step. Its end version 35 matches the version in the @Database annotation, so any
    // new schema change needs a 35→36 migration, a version bump and a matching addMigrations call.
    public static final Migration MIGRATION_34_35 = new Migration(34, 35) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String queries = "ALTER TABLE `post` ADD COLUMN `community` TEXT DEFAULT NULL ";
            database.execSQL(queries);
        }
    };
}
