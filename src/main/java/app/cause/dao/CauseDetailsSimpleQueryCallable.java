/*
 * Builds one CauseWithMedia per row of a cause query, like the transactional variant but without
 * opening a transaction, so the cause rows and the reads in attachMedia are not grouped together
 * by this code. call() resolves every column index, records an empty media list per cause id,
 * hands the map to the dao's attachMedia, rewinds, and then builds each CauseRoom and pairs it
 * with the list for its id. The statement is released only in finalize.
 */
package app.cause.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.cause.room.CauseRoom;
import app.data.cause.room.CauseWithMedia;
import app.data.entity.common.AvailabilityRoom;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import app.media.entity.MediaEntity;
import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;
import app.data.converter.FragmentInjector;

public class CauseDetailsSimpleQueryCallable implements Callable<Object> {
    /**
     * The statement that call() runs; it is not released after a call, only when the callable is
     * finalized.
     */
    public final RoomSQLiteQuery query;
    public final CauseDaoImpl dao;

    public CauseDetailsSimpleQueryCallable(final CauseDaoImpl dao,
                                           final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        // Runs outside any transaction started here; if this throws, no cursor exists and nothing
        // needs closing.
        final Cursor temporary13 = DBUtil.query(dao.__db, query, true, null);
        try {
            // Each lookup throws IllegalArgumentException when the SELECT does not return that
            // exact column name, so all 27 must be present.
            final int causeId0 = CursorUtil.getColumnIndexOrThrow(temporary13, "cause_id");
            final int userId1 = CursorUtil.getColumnIndexOrThrow(temporary13, "user_id");
            final int category2 = CursorUtil.getColumnIndexOrThrow(temporary13, "category");
            final int secondaryCategories3 = CursorUtil.getColumnIndexOrThrow(temporary13,
                    "secondary_categories");
            final int subCategories4 = CursorUtil.getColumnIndexOrThrow(temporary13, "sub_categories");
            final int name5 = CursorUtil.getColumnIndexOrThrow(temporary13, "name");
            final int description6 = CursorUtil.getColumnIndexOrThrow(temporary13, "description");
            final int legalName7 = CursorUtil.getColumnIndexOrThrow(temporary13, "legal_name");
            final int defaultPic8 = CursorUtil.getColumnIndexOrThrow(temporary13, "default_pic");
            final int phones9 = CursorUtil.getColumnIndexOrThrow(temporary13, "phones");
            final int availabilities10 = CursorUtil.getColumnIndexOrThrow(temporary13, "availabilities");
            final int hidden11 = CursorUtil.getColumnIndexOrThrow(temporary13, "hidden");
            final int locationMode12 = CursorUtil.getColumnIndexOrThrow(temporary13, "location_mode");
            final int uniqueId13 = CursorUtil.getColumnIndexOrThrow(temporary13, "unique_id");
            final int emailId14 = CursorUtil.getColumnIndexOrThrow(temporary13, "email_id");
            final int url15 = CursorUtil.getColumnIndexOrThrow(temporary13, "url");
            final int address116 = CursorUtil.getColumnIndexOrThrow(temporary13, "address_1");
            final int address217 = CursorUtil.getColumnIndexOrThrow(temporary13, "address_2");
            final int city18 = CursorUtil.getColumnIndexOrThrow(temporary13, "city");
            final int zip19 = CursorUtil.getColumnIndexOrThrow(temporary13, "zip");
            final int locationType20 = CursorUtil.getColumnIndexOrThrow(temporary13, "location_type");
            final int latitude21 = CursorUtil.getColumnIndexOrThrow(temporary13, "latitude");
            final int longitude22 = CursorUtil.getColumnIndexOrThrow(temporary13, "longitude");
            final int landmark23 = CursorUtil.getColumnIndexOrThrow(temporary13, "landmark");
            final int donationLink24 = CursorUtil.getColumnIndexOrThrow(temporary13, "donation_link");
            final int guidestarUrl25 = CursorUtil.getColumnIndexOrThrow(temporary13, "guidestar_url");
            final int givingTuesdayUrl26 = CursorUtil.getColumnIndexOrThrow(temporary13, "giving_tuesday_url");
            // Collect the cause ids first so the related media can be loaded in one pass.
            final ArrayMap<String, ArrayList<MediaEntity>> mediaMap = new ArrayMap<>();
            // Repeated ids map to one shared list, so two rows for the same cause receive the same
            // list object.
            while (temporary13.moveToNext()) {
                final String item0 = temporary13.getString(causeId0);
                if (mediaMap.get(item0) == null) {
                    mediaMap.put(item0, new ArrayList<MediaEntity>());
                }
            }
            // Needed so the building loop starts at the first row again; without it, the loop body
            // would never run.
            temporary13.moveToPosition(-1);
            // The map's lists are fetched again per row below, so items attachMedia places in them
            // become each element's media.
            dao.attachMedia(mediaMap);
            // One element per row, so the row count is the final size.
            final ArrayList<CauseWithMedia> temporary = new ArrayList<>(temporary13.getCount());
            while (temporary13.moveToNext()) {
                final CauseRoom _item;
                // A row whose columns are all null yields no cause.
                if (!(temporary13.isNull(causeId0) && temporary13.isNull(userId1) && temporary13.isNull(category2)
                        && temporary13.isNull(secondaryCategories3) && temporary13.isNull(subCategories4)
                        && temporary13.isNull(name5) && temporary13.isNull(description6)
                        && temporary13.isNull(legalName7) && temporary13.isNull(defaultPic8)
                        && temporary13.isNull(phones9) && temporary13.isNull(availabilities10)
                        && temporary13.isNull(hidden11) && temporary13.isNull(locationMode12)
                        && temporary13.isNull(uniqueId13) && temporary13.isNull(emailId14) && temporary13.isNull(
                        url15) && temporary13.isNull(address116) && temporary13.isNull(address217)
                        && temporary13.isNull(city18) && temporary13.isNull(zip19) && temporary13.isNull(
                        locationType20) && temporary13.isNull(latitude21) &&
                         temporary13.isNull(longitude22) && temporary13.isNull(landmark23)
                        && temporary13.isNull(donationLink24) && temporary13.isNull(guidestarUrl25)
                        && temporary13.isNull(givingTuesdayUrl26))) {
                    // Runs when at least one column is non-null; a row with only description set
                    // still yields a CauseRoom, with null or zero elsewhere.
                    final String causeId2 = temporary13.getString(causeId0);
                    final String userId3 = temporary13.getString(userId1);
                    final String category4 = temporary13.getString(category2);
                    // FragmentInjector turns the text stored in each list-valued column into a
                    // list.
                    final List<String> secondaryCategories5 = FragmentInjector.toStringList(temporary13
                            .getString(secondaryCategories3));
                    final List<String> subCategories6 = FragmentInjector.toStringList(temporary13.getString(subCategories4));
                    final String name7 = temporary13.getString(name5);
                    final String description8 = temporary13.getString(description6);
                    final String legalName9 = temporary13.getString(legalName7);
                    final String defaultPic10 = temporary13.getString(defaultPic8);
                    final List<PhoneRoom> phones11 = FragmentInjector.toPhoneList(temporary13.getString(phones9));
                    final List<AvailabilityRoom> availabilities12 = FragmentInjector.toAvailabilityList(temporary13.getString(availabilities10));
                    // Treats every non-zero integer as true, e.g. 5 gives hidden.
                    final boolean hidden13 = temporary13.getInt(hidden11) != 0;
                    final int locationMode14 = temporary13.getInt(locationMode12);
                    final String uniqueId15 = temporary13.getString(uniqueId13);
                    final ContactInfoRoom contactInfo16;
                    // Contact info is made unless all six of its columns are null; a row with only
                    // an email gets a ContactInfoRoom whose other five fields are null.
                    if (!(temporary13.isNull(emailId14) && temporary13.isNull(url15) && temporary13.isNull(address116)
                            && temporary13.isNull(address217) && temporary13.isNull(city18)
                            && temporary13.isNull(zip19))) {
                        contactInfo16 = new ContactInfoRoom();
                        contactInfo16.emailId = temporary13.getString(emailId14);
                        contactInfo16.url = temporary13.getString(url15);
                        contactInfo16.address1 = temporary13.getString(address116);
                        contactInfo16.address2 = temporary13.getString(address217);
                        contactInfo16.city = temporary13.getString(city18);
                        contactInfo16.zip = temporary13.getString(zip19);
                    } else {
                        contactInfo16 = null;
                    }
                    final LocationRoom location17;
                    // Location is made unless type, latitude and longitude are all null.
                    if (!(temporary13.isNull(locationType20) && temporary13.isNull(latitude21)
                            && temporary13.isNull(longitude22))) {
                        location17 = new LocationRoom();
                        location17.locationType = temporary13.getString(locationType20);
                        // A null coordinate stays null rather than reading as 0.0, so a known type
                        // with an unknown position is not mistaken for the point 0,0.
                        location17.latitude = temporary13.isNull(latitude21) ? null : temporary13.getDouble(latitude21);
                        location17.longitude = temporary13.isNull(longitude22) ? null : temporary13.getDouble(longitude22);
                    } else {
                        location17 = null;
                    }
                    final CauseRoom.AdditionalInfoRoom additionalInfo18;
                    // Additional info is made whenever any of its four columns has a value, and it
                    // is passed through its constructor.
                    if (!(temporary13.isNull(landmark23) && temporary13.isNull(donationLink24)
                            && temporary13.isNull(guidestarUrl25) && temporary13.isNull(givingTuesdayUrl26))) {
                        final String landmark19 = temporary13.getString(landmark23);
                        final String donationLink20 = temporary13.getString(donationLink24);
                        final String guidestarUrl21 = temporary13.getString(guidestarUrl25);
                        final String givingTueUrl22 = temporary13.getString(givingTuesdayUrl26);
                        additionalInfo18 = new CauseRoom.AdditionalInfoRoom(landmark19, donationLink20, guidestarUrl21,
                                givingTueUrl22);
                    } else {
                        additionalInfo18 = null;
                    }
                    // The constructor's order puts the contact, location and additional-info
                    // objects before availabilities, which differs from the column order; keep
                    // this call in step with CauseRoom.
                    _item = new CauseRoom(causeId2, userId3, category4, secondaryCategories5, subCategories6, name7,
                            description8, legalName9, defaultPic10, phones11, contactInfo16, location17, additionalInfo18,
                            availabilities12, hidden13, locationMode14, uniqueId15);
                } else {
                    // An all-null row still adds an element, with a null cause.
                    _item = null;
                }
                ArrayList<MediaEntity> _tmpMediaCollection;
                // Reads the id from the cursor again because causeId2 only exists inside the
                // branch that built a cause.
                final String tmpKey0 = temporary13.getString(causeId0);
                _tmpMediaCollection = mediaMap.get(tmpKey0);
                // Guarantees a non-null media list when the map has none under this id.
                if (_tmpMediaCollection == null) {
                    _tmpMediaCollection = new ArrayList<>();
                }
                final CauseWithMedia tempCollection = new CauseWithMedia();
                tempCollection.cause = _item;
                tempCollection.media = _tmpMediaCollection;
                temporary.add(tempCollection);
            }
            // Returning inside the try still runs the finally, so the cursor is closed after the
            // list is complete; callers must cast the Object to a list of CauseWithMedia.
            return temporary;
        } finally {
            // Closes the cursor on both the normal and the exception path, including failures
            // thrown from attachMedia.
            temporary13.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the statement to Room's pool only at garbage collection; releasing it earlier
        // would break later calls on this instance.
        query.release();
    }
}
