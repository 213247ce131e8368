/*
 * Tests the app's database under Robolectric. Each DAO test gets the shared database through
 * open(), writes through one DAO and reads back. Between them they check the schema, the list
 * columns, deletes that reach another table, a two-part key and a DAO's delete statement. The two
 * migration tests never call open(): they build a bare old-version database with databaseAt and
 * call the migration objects on it directly. closeDatabase runs after every test and clears the
 * static instance, so no test is left holding a database that an earlier test closed.
 */
package mobi.dalmetix.app.libraries.diskdao.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarPhone;
import app.data.cause.room.CauseRoom;
import app.data.entity.common.AvailabilityRoom;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import app.data.entity.user.UserEntity;
import app.event.cache.entity.EventEntity;
import app.event.cache.entity.UrlEntity;
import app.favorites.entity.FavoritesEntity;
import app.search.entity.SearchHistoryEntry;
import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    /**
     * Closing the database and then nulling the static field keeps the next test's open() from
     * finding a closed object there. The null check covers the migration tests, which never open
     * the shared database.
     */
    @After
    public void closeDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    /**
     * Each DAO test opens the database through this one call, with the Robolectric application as
     * the context.
     */
    private static AppDatabase open() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The database opens at version 35 with a table for each of its 21 entities, and stays one object. */
    @Test
    public void opensWithTheSchemaOfVersion35() {
        AppDatabase db = open();
        // Asking for the writable database makes the helper really open it, so the version and the
        // tables read below are the ones SQLite holds.
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        assertEquals(35, sqlite.getVersion());
        // TableInfo.read lists the columns actually present in SQLite. containsAll only requires
        // that every column named in COLUMNS for the table exists, so an extra column would still
        // pass. The table name is the failure message.
        for (String table : AppDatabase_Impl.TABLES) {
            assertTrue(table, TableInfo.read(sqlite, table).columns.keySet().containsAll(AppDatabase_Impl.COLUMNS.get(table)));
        }
        // This pins the table list itself at 21 entries; without it, a table dropped from TABLES
        // would simply go unchecked by the loop above.
        assertEquals(21, AppDatabase_Impl.TABLES.length);
        // assertSame needs the very same objects, not equal copies, from a second open() and a
        // second getUserDao().
        assertSame(db, open());
        assertSame(db.getUserDao(), db.getUserDao());
    }

    @Test
    public void userRoundTrips() {
        // Exactly one user is expected after one insert, so the table must be empty when the test
        // starts. delete is given the same object that was inserted, and the empty list afterwards
        // shows its row is gone.
        AppDatabase db = open();
        UserEntity user = new UserEntity();
        user.userId = "u1";
        user.name = "Ann";
        db.getUserDao().insert(user);
        List<UserEntity> users = db.getUserDao().getAll();
        assertEquals(1, users.size());
        assertEquals("Ann", users.get(0).name);
        db.getUserDao().delete(user);
        assertEquals(0, db.getUserDao().getAll().size());
    }

    /** Lists are kept as JSON in one column and come back equal. */
    @Test
    public void causeListsRoundTripThroughTheConverters() {
        AppDatabase db = open();
        LocationRoom location = new LocationRoom();
        // Of the many constructor arguments, the test checks only three after reading back: the
        // list of secondary categories, the single phone and the single availability.
        CauseRoom cause = new CauseRoom("c1", "u1", "education", Arrays.asList("health"), Collections.<String>emptyList(),
                "School", null, "School Trust", null, Collections.singletonList(phone("primary", "+91", 98765L)),
                new ContactInfoRoom(), location, null,
                Collections.singletonList(new AvailabilityRoom("Monday", "10:00 am", "06:30 pm", true)), false, 0, null);
        db.getCauseDao().insert(cause);
        // get(0) relies on this being the only cause in the table.
        CauseRoom read = db.getCauseDao().getAll().get(0);
        assertEquals(Arrays.asList("health"), read.secondaryCategories);
        assertEquals(98765L, read.phones.get(0).number);
        assertEquals("+91", read.phones.get(0).countryCode);
        // assertEquals goes through AvailabilityRoom.equals, so this passes only if that method
        // treats the read-back object as equal to a new one with the same four values.
        assertEquals(new AvailabilityRoom("Monday", "10:00 am", "06:30 pm", true), read.availabilities.get(0));
    }

    @Test
    public void eventPhonesAndUrlsRoundTrip() {
        AppDatabase db = open();
        EventEntity event = new EventEntity();
        event.eventId = "e1";
        event.name = "Fair";
        // Phones and urls are both lists of objects on the event. Each is checked after reading
        // back by one field: the number 5550100 and the url text.
        event.phones = Collections.singletonList(phone("primary", "+1", 5550100L));
        UrlEntity url = new UrlEntity();
        url.title = "Tickets";
        url.url = "https://tickets.example";
        event.urls = Collections.singletonList(url);
        db.getEventDao().insert(event);
        EventEntity read = db.getEventDao().getAll().get(0);
        assertEquals("Fair", read.name);
        assertEquals(5550100L, read.phones.get(0).number);
        assertEquals("https://tickets.example", read.urls.get(0).url);
    }

    /** Deleting an avatar deletes its phones (foreign key with ON DELETE CASCADE). */
    @Test
    public void phonesGoWithTheirAvatar() {
        AppDatabase db = open();
        AvatarEntity avatar = new AvatarEntity();
        avatar.avatarId = "a1";
        // The avatar goes in before its phone, so the phone's avatarId a1 names an existing row.
        // Deleting the avatar must then take the phone count from 1 to 0.
        db.getAvatarDao().insert(avatar);
        AvatarPhone phone = new AvatarPhone();
        phone.avatarId = "a1";
        phone.type = "primary";
        phone.number = 123L;
        db.getPhoneDao().insert(phone);
        assertEquals(1, db.getPhoneDao().getAll().size());
        db.getAvatarDao().delete(avatar);
        assertEquals(0, db.getPhoneDao().getAll().size());
    }

    /** Search history is keyed by text and owner: the same text of another owner is a second row. */
    @Test
    public void searchHistoryIsKeyedByTextAndOwner() {
        AppDatabase db = open();
        // Of these three inserts, (pizza, u1, 1), (pizza, u1, 2) and (pizza, u2, 3), the second
        // adds no row of its own, which leaves two rows.
        db.getSearchHistoryDao().insert(entry("pizza", "u1", 1L));
        db.getSearchHistoryDao().insert(entry("pizza", "u1", 2L));
        db.getSearchHistoryDao().insert(entry("pizza", "u2", 3L));
        List<SearchHistoryEntry> all = db.getSearchHistoryDao().getAll();
        assertEquals(2, all.size());
    }

    @Test
    public void entityFavoritesAreDeletedByEntity() {
        AppDatabase db = open();
        db.getFavoriteDao().insert(favorite("c1", "cause"));
        db.getFavoriteDao().insert(favorite("e1", "event"));
        // The delete-by-entity statement is only reachable on the concrete FavoriteDaoImpl, which
        // ties this test to that class.
        app.favorites.dao.FavoriteDaoImpl dao = (app.favorites.dao.FavoriteDaoImpl) db.getFavoriteDao();
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        // The statement is acquired, bound, run and then released so it can be handed out again.
        // Its one parameter is bound at index 1, because SQLite numbers parameters from 1. Binding
        // cause removes the c1 favourite and leaves e1.
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteByEntityStatement.acquire();
        statement.bindString(1, "cause");
        statement.executeUpdateDelete();
        dao.deleteByEntityStatement.release(statement);
        List<FavoritesEntity> left = db.getFavoriteDao().getAll();
        assertEquals(1, left.size());
        assertEquals("e1", left.get(0).entityId);
        // Running and releasing the statement must not close the database the DAO works on.
        assertTrue(sqlite.isOpen());
    }

    /** Migration 34 to 35 adds the nullable `community` column to `post`. */
    @Test
    public void migration34To35AddsThePostCommunity() {
        // A bare version-34 database holding only a two-column post table. The migration is called
        // directly because the helper's onUpgrade does nothing.
        SupportSQLiteOpenHelper helper = databaseAt("migration_test_db", 34,
                "CREATE TABLE `post` (`post_id` TEXT NOT NULL, `message` TEXT, PRIMARY KEY(`post_id`))");
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // This row, written before migrating, shows that the new column reaches existing rows as
        // null while message keeps its value.
        db.execSQL("INSERT INTO `post` (`post_id`, `message`) VALUES ('p1', 'hi')");
        AppDatabase.MIGRATION_34_35.migrate(db);
        assertTrue(TableInfo.read(db, "post").columns.containsKey("community"));
        android.database.Cursor cursor = db.query("SELECT community, message FROM post");
        cursor.moveToFirst();
        assertNull(cursor.getString(0));
        assertEquals("hi", cursor.getString(1));
        cursor.close();
        helper.close();
    }

    /** Migration 4 to 5 rebuilds `availability` with `_id` as its key and keeps its rows. */
    @Test
    public void migration4To5KeysTheAvailabilityById() {
        // The table starts at version 3 with the two-part key (avatar_id, day), so both steps run
        // in order, 3 to 4 and then 4 to 5. The file name differs from the other migration test's,
        // so the two tests never open each other's file.
        SupportSQLiteOpenHelper helper = databaseAt("migration_4_test_db", 3, "CREATE TABLE `availability` (`avatar_id` TEXT, "
                + "`day` TEXT, `start_time` TEXT, `end_time` TEXT, `enable` INTEGER, PRIMARY KEY(`avatar_id`, `day`))");
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO `availability` VALUES ('a1', 'Monday', '09:00 am', '06:00 pm', 1)");
        AppDatabase.MIGRATION_3_4.migrate(db);
        AppDatabase.MIGRATION_4_5.migrate(db);
        // primaryKeyPosition 1 puts _id first in the primary key. The single row survives with _id
        // 1 and its day and end time unchanged.
        assertEquals(1, TableInfo.read(db, "availability").columns.get("_id").primaryKeyPosition);
        android.database.Cursor cursor = db.query("SELECT `_id`, `day`, `end_time` FROM `availability`");
        cursor.moveToFirst();
        assertEquals(1, cursor.getInt(0));
        assertEquals("Monday", cursor.getString(1));
        assertEquals("06:00 pm", cursor.getString(2));
        cursor.close();
        helper.close();
    }

    /** A database of the given old version, made by the one statement given, for a migration to run on. */
    private static SupportSQLiteOpenHelper databaseAt(String name, int version, String create) {
        // onCreate runs the given statement only when the file is first created. onUpgrade is
        // empty because each test calls the migration objects itself, so opening the helper never
        // migrates anything.
        return new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(name)
                        .callback(new SupportSQLiteOpenHelper.Callback(version) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL(create);
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
    }

    /**
     * These builders fill only the fields that the tests read or that key a row; every other field
     * keeps its default.
     */
    private static PhoneRoom phone(String type, String countryCode, long number) {
        PhoneRoom phone = new PhoneRoom();
        phone.type = type;
        phone.countryCode = countryCode;
        phone.number = number;
        return phone;
    }

    private static SearchHistoryEntry entry(String text, String owner, long time) {
        SearchHistoryEntry entry = new SearchHistoryEntry();
        entry.searchText = text;
        entry.owner = owner;
        entry.lastUpdated = time;
        return entry;
    }

    private static FavoritesEntity favorite(String id, String entity) {
        FavoritesEntity favorite = new FavoritesEntity();
        favorite.entityId = id;
        favorite.entity = entity;
        return favorite;
    }
}
