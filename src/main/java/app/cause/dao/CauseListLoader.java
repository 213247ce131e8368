/*
 * Loads a list of causes with their media from Room by reading one query result cursor twice. The
 * first pass gathers every cause_id into a map of empty media lists, which goes to
 * causeDao.attachMedia before any cause is built. The cursor is then rewound, and each row becomes
 * a CauseWithMedia. Each CauseWithMedia pairs the row's CauseRoom, or null, with the list stored
 * under its id. The cursor is closed whether or not reading fails, while the query itself is
 * released only when the loader is finalized.
 */
package app.cause.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.cause.room.CauseRoom;
import app.data.cause.room.CauseWithMedia;
import app.data.entity.common.AvailabilityRoom;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import app.media.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

import app.data.converter.FragmentInjector;

/**
 * Callable that runs the query on each call() and returns an ArrayList of CauseWithMedia, one per
 * cursor row, in cursor order.
 */
public class CauseListLoader implements Callable {
    /**
     * Room query this loader owns, released in finalize rather than after each call, so call() can
     * run more than once.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies both the database to query and attachMedia, which receives the id-to-media map
     * before rows are built.
     */
    public final CauseDaoImpl causeDao;

    public CauseListLoader(CauseDaoImpl causeRoomDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.causeDao = causeRoomDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        ArrayList arrayList;
        // Null means no cancellation signal; the cursor is closed in the finally block below.
        Cursor rawQuery = DBUtil.query(this.causeDao.__db, this.query, true, null);
        try {
            // Each column index is looked up once before the loops, and a missing column makes
            // this throw before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(rawQuery, "cause_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(rawQuery, "user_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(rawQuery, "category");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(rawQuery, "secondary_categories");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(rawQuery, "sub_categories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(rawQuery, "name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(rawQuery, "description");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(rawQuery, "legal_name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(rawQuery, "default_pic");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(rawQuery, "phones");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(rawQuery, "availabilities");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(rawQuery, "hidden");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(rawQuery, "location_mode");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(rawQuery, "unique_id");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(rawQuery, "email_id");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(rawQuery, "url");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(rawQuery, "address_1");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(rawQuery, "address_2");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(rawQuery, "city");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(rawQuery, "zip");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(rawQuery, "location_type");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(rawQuery, "latitude");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(rawQuery, "longitude");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(rawQuery, "landmark");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(rawQuery, "donation_link");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(rawQuery, "guidestar_url");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(rawQuery, "giving_tuesday_url");
            // Collect the cause ids first so that their media can be attached in one pass.
            ArrayMap<String, ArrayList<MediaEntity>> arrayMap = new ArrayMap<>();
            // Rows sharing a cause_id share one list, so the map holds one entry per distinct id.
            while (rawQuery.moveToNext()) {
                String string14 = rawQuery.getString(columnIndexOrThrow);
                    ArrayList<MediaEntity> arrayList2 = arrayMap.get(string14);
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList<>();
                        arrayMap.put(string14, arrayList2);
                    }
            }
            // Rewinds to before the first row; without it the second loop's first moveToNext would
            // find the cursor already past the end and build nothing.
            rawQuery.moveToPosition(-1);
            // Called after every id is in the map and before rows are read, so lists filled here
            // are the ones attached below.
            this.causeDao.attachMedia(arrayMap);
            // Sized from the row count because every row, even an all-null one, adds exactly one
            // element.
            arrayList = new ArrayList(rawQuery.getCount());
            while (rawQuery.moveToNext()) {
                CauseRoom causeRoom = null;
                // Only a row whose 27 columns are all null leaves causeRoom null, and such a row
                // still yields a CauseWithMedia with a null cause.
                if (!(rawQuery.isNull(columnIndexOrThrow) && rawQuery.isNull(columnIndexOrThrow2) && rawQuery.isNull(columnIndexOrThrow3) && rawQuery.isNull(columnIndexOrThrow4) && rawQuery.isNull(columnIndexOrThrow5) && rawQuery.isNull(columnIndexOrThrow6) && rawQuery.isNull(columnIndexOrThrow7) && rawQuery.isNull(columnIndexOrThrow8) && rawQuery.isNull(columnIndexOrThrow9) && rawQuery.isNull(columnIndexOrThrow10) && rawQuery.isNull(columnIndexOrThrow11) && rawQuery.isNull(columnIndexOrThrow12) && rawQuery.isNull(columnIndexOrThrow13) && rawQuery.isNull(columnIndexOrThrow14) && rawQuery.isNull(columnIndexOrThrow15) && rawQuery.isNull(columnIndexOrThrow16) && rawQuery.isNull(columnIndexOrThrow17) && rawQuery.isNull(columnIndexOrThrow18) && rawQuery.isNull(columnIndexOrThrow19) && rawQuery.isNull(columnIndexOrThrow20) && rawQuery.isNull(columnIndexOrThrow21) && rawQuery.isNull(columnIndexOrThrow22) && rawQuery.isNull(columnIndexOrThrow23) && rawQuery.isNull(columnIndexOrThrow24) && rawQuery.isNull(columnIndexOrThrow25) && rawQuery.isNull(columnIndexOrThrow26) && rawQuery.isNull(columnIndexOrThrow27))) {
                    String string15 = rawQuery.getString(columnIndexOrThrow);
                    String string16 = rawQuery.getString(columnIndexOrThrow2);
                    String string17 = rawQuery.getString(columnIndexOrThrow3);
                    // The category columns hold single strings that FragmentInjector turns back
                    // into lists; phones and availabilities below are decoded the same way.
                    List<String> stringList = FragmentInjector.toStringList(rawQuery.getString(columnIndexOrThrow4));
                    List<String> stringList2 = FragmentInjector.toStringList(rawQuery.getString(columnIndexOrThrow5));
                    String string18 = rawQuery.getString(columnIndexOrThrow6);
                    String string19 = rawQuery.getString(columnIndexOrThrow7);
                    String string20 = rawQuery.getString(columnIndexOrThrow8);
                    String string21 = rawQuery.getString(columnIndexOrThrow9);
                    List<PhoneRoom> phoneRoomList = FragmentInjector.toPhoneRoomList(rawQuery.getString(columnIndexOrThrow10));
                    List<AvailabilityRoom> availabilityRoomList = FragmentInjector.toAvailabilityRoomList(rawQuery.getString(columnIndexOrThrow11));
                    // Hidden is stored as an integer and becomes a boolean at construction, so 0
                    // gives false and 1 or any other non-zero value gives true.
                    int i5 = rawQuery.getInt(columnIndexOrThrow12);
                    int i6 = rawQuery.getInt(columnIndexOrThrow13);
                    String string22 = rawQuery.getString(columnIndexOrThrow14);
                    ContactInfoRoom contactInfoRoom;
                    // Contact info is left null only when all six contact columns are null, and
                    // one non-null column, say city, is enough to build the object with the rest
                    // null.
                    if (rawQuery.isNull(columnIndexOrThrow15) && rawQuery.isNull(columnIndexOrThrow16) && rawQuery.isNull(columnIndexOrThrow17) && rawQuery.isNull(columnIndexOrThrow18) && rawQuery.isNull(columnIndexOrThrow19) && rawQuery.isNull(columnIndexOrThrow20)) {
                        contactInfoRoom = null;
                    } else {
                        contactInfoRoom = new ContactInfoRoom();
                        contactInfoRoom.emailId = rawQuery.getString(columnIndexOrThrow15);
                        contactInfoRoom.url = rawQuery.getString(columnIndexOrThrow16);
                        contactInfoRoom.address1 = rawQuery.getString(columnIndexOrThrow17);
                        contactInfoRoom.address2 = rawQuery.getString(columnIndexOrThrow18);
                        contactInfoRoom.city = rawQuery.getString(columnIndexOrThrow19);
                        contactInfoRoom.zip = rawQuery.getString(columnIndexOrThrow20);
                    }
                    LocationRoom locationRoom;
                    if (rawQuery.isNull(columnIndexOrThrow21) && rawQuery.isNull(columnIndexOrThrow22) && rawQuery.isNull(columnIndexOrThrow23)) {
                        locationRoom = null;
                    } else {
                        locationRoom = new LocationRoom();
                        locationRoom.locationType = rawQuery.getString(columnIndexOrThrow21);
                        // The null check keeps a missing latitude as null rather than the 0.0 that
                        // getDouble would give.
                        locationRoom.latitude = rawQuery.isNull(columnIndexOrThrow22) ? null : Double.valueOf(rawQuery.getDouble(columnIndexOrThrow22));
                        locationRoom.longitude = rawQuery.isNull(columnIndexOrThrow23) ? null : Double.valueOf(rawQuery.getDouble(columnIndexOrThrow23));
                    }
                    CauseRoom.AdditionalInfoRoom additionalInfoRoom;
                    // Same rule as contact and location: the four link columns being all null
                    // means no AdditionalInfoRoom.
                    if (rawQuery.isNull(columnIndexOrThrow24) && rawQuery.isNull(columnIndexOrThrow25) && rawQuery.isNull(columnIndexOrThrow26) && rawQuery.isNull(columnIndexOrThrow27)) {
                        additionalInfoRoom = null;
                    } else {
                        String string23 = rawQuery.getString(columnIndexOrThrow24);
                        String string24 = rawQuery.getString(columnIndexOrThrow25);
                        String string25 = rawQuery.getString(columnIndexOrThrow26);
                        String string26 = rawQuery.getString(columnIndexOrThrow27);
                        additionalInfoRoom = new CauseRoom.AdditionalInfoRoom(string23, string24, string25, string26);
                    }
                    CauseRoom causeRoom2 = new CauseRoom(string15, string16, string17, stringList, stringList2, string18, string19, string20, string21, phoneRoomList, contactInfoRoom, locationRoom, additionalInfoRoom, availabilityRoomList, i5 != 0, i6, string22);
                    causeRoom = causeRoom2;
                }
                // An id that attachMedia left without an entry gets a fresh empty list, so media
                // is never null.
                ArrayList<MediaEntity> arrayList3 = arrayMap.get(rawQuery.getString(columnIndexOrThrow));
                if (arrayList3 == null) {
                    arrayList3 = new ArrayList<>();
                }
                CauseWithMedia causeWithMedia = new CauseWithMedia();
                causeWithMedia.cause = causeRoom;
                causeWithMedia.media = arrayList3;
                arrayList.add(causeWithMedia);
            }
            return arrayList;
        } finally {
            // Closing here releases the cursor even when a getColumnIndexOrThrow or converter call
            // throws.
            rawQuery.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room once the garbage collector finalizes this loader, not when
        // call() finishes.
        this.query.release();
    }
}
