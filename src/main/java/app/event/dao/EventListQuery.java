/*
 * Runs a prepared Room query against the event DAO's database and turns every returned row into an
 * EventEntity, with its nested location, layout and contact info. The constructor only stores the
 * DAO and the query, and call does all the work, rerunning the stored query each time it is
 * invoked. Column positions are looked up once per call, then each row is built in the same order:
 * the three optional nested parts first, then the flat event fields. The cursor opened by call is
 * closed before it returns, while the query is released only in finalize.
 */
package app.event.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.converter.FragmentInjector;
import app.event.cache.entity.ContactInfoEntity;
import app.event.cache.entity.EventEntity;
import app.event.cache.entity.EventLayoutEntity;
import app.event.cache.entity.LocationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A raw Callable, so call returns Object and the caller must cast it to List<EventEntity>.
 */
public class EventListQuery implements Callable {
    /**
     * The bound SQL statement; it is kept for the object's whole life so that call can run it and
     * finalize can release it.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its __db field is read, as the database the query runs against.
     */
    public final EventDaoImpl database;

    public EventListQuery(EventDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public Object call() {
        // maybeCopy false iterates the live cursor instead of a copied one, and the null signal
        // means the query cannot be cancelled part way.
        Cursor _cursor = DBUtil.query(database.__db, query, false, null);
        try {
            // Each column is looked up by name once before the loop; a missing column throws
            // IllegalArgumentException, so the SQL must select every one of these names.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
            int _cursorIndexOfLogoImage = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
            int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "private");
            int _cursorIndexOfAdditionalTimeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_timing_info");
            int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            int _cursorIndexOfModerators = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators");
            // Location columns are read by the bare names type, latitude and longitude, while the
            // layout marker uses the layout_ prefixed names, so the two sets must not be swapped.
            int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfMapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_url");
            int _cursorIndexOfKMLImage = CursorUtil.getColumnIndexOrThrow(_cursor, "kml_url");
            int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_rotation");
            int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_width");
            int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_height");
            int _cursorIndexOfMarkerLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_location_type");
            int _cursorIndexOfMarkerLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_latitude");
            int _cursorIndexOfMarkerLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_longitude");
            int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
            int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
            int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
            // Presized to the row count; a query with no rows yields an empty list, never null.
            List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LocationEntity _tmpLocation;
                // A LocationEntity is built unless all three location columns are NULL; for
                // example, type NULL, latitude 12.5 and longitude NULL still gives a location that
                // has only its latitude set.
                if (! (_cursor.isNull(_cursorIndexOfLocationType) && _cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude))) {
                    _tmpLocation = new LocationEntity();
                    _tmpLocation.type = _cursor.getString(_cursorIndexOfLocationType);
                    // getDouble cannot express SQL NULL, so isNull is tested first to leave the
                    // boxed field null instead of a number.
                    if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
                        _tmpLocation.latitude = null;
                    } else {
                        _tmpLocation.latitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
                    }
                    if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
                        _tmpLocation.longitude = null;
                    } else {
                        _tmpLocation.longitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
                    }
                } else {
                    _tmpLocation = null;
                }
                final EventLayoutEntity _tmpMap;
                // The layout object exists when at least one of its eight columns is non-NULL;
                // only when all eight are NULL does the event get a null layout.
                if (! (_cursor.isNull(_cursorIndexOfMapUrl) && _cursor.isNull(_cursorIndexOfKMLImage) && _cursor.isNull(_cursorIndexOfRotation) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfMarkerLocationType) && _cursor.isNull(_cursorIndexOfMarkerLocationLatitude) && _cursor.isNull(_cursorIndexOfMarkerLocationLongitude))) {
                    _tmpMap = new EventLayoutEntity();
                    // getString returns null for a NULL column, so the string fields need no
                    // isNull check.
                    _tmpMap.layoutUrl = _cursor.getString(_cursorIndexOfMapUrl);
                    _tmpMap.kmlUrl = _cursor.getString(_cursorIndexOfKMLImage);
                    if (_cursor.isNull(_cursorIndexOfRotation)) {
                        _tmpMap.layoutRotation = null;
                    } else {
                        _tmpMap.layoutRotation = _cursor.getDouble(_cursorIndexOfRotation);
                    }
                    if (_cursor.isNull(_cursorIndexOfWidth)) {
                        _tmpMap.layoutWidth = null;
                    } else {
                        _tmpMap.layoutWidth = _cursor.getDouble(_cursorIndexOfWidth);
                    }
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpMap.layoutHeight = null;
                    } else {
                        _tmpMap.layoutHeight = _cursor.getDouble(_cursorIndexOfHeight);
                    }
                    _tmpMap.layoutLocationType = _cursor.getString(_cursorIndexOfMarkerLocationType);
                    if (_cursor.isNull(_cursorIndexOfMarkerLocationLatitude)) {
                        _tmpMap.layoutLatitude = null;
                    } else {
                        _tmpMap.layoutLatitude = _cursor.getDouble(_cursorIndexOfMarkerLocationLatitude);
                    }
                    if (_cursor.isNull(_cursorIndexOfMarkerLocationLongitude)) {
                        _tmpMap.layoutLongitude = null;
                    } else {
                        _tmpMap.layoutLongitude = _cursor.getDouble(_cursorIndexOfMarkerLocationLongitude);
                    }
                } else {
                    _tmpMap = null;
                }
                final ContactInfoEntity _tmpContactInfo;
                // Contact info follows the same rule over its six columns, all of them strings.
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
                final EventEntity _item;
                _item = new EventEntity();
                _item.eventId = _cursor.getString(_cursorIndexOfId);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.category = _cursor.getString(_cursorIndexOfCategory);
                // Phones are stored as one text column and turned into the field's type by the
                // FragmentInjector helper; urls are handled the same way below.
                _item.phones = FragmentInjector.splitPhones(_cursor.getString(_cursorIndexOfPhones));
                _item.description = _cursor.getString(_cursorIndexOfDescription);
                _item.organizer = _cursor.getString(_cursorIndexOfOrganizer);
                _item.logoUrl = _cursor.getString(_cursorIndexOfLogoImage);
                _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
                _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
                _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
                _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
                // Flags are stored as integers, and any non-zero value, for example 1 or -1, reads
                // as true.
                _item.isHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                _item.isPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                _item.additionalTimingInfo = _cursor.getString(_cursorIndexOfAdditionalTimeInfo);
                _item.urls = FragmentInjector.parseUrls(_cursor.getString(_cursorIndexOfUrls));
                _item.tags = _cursor.getString(_cursorIndexOfTags);
                _item.moderators = _cursor.getString(_cursorIndexOfModerators);
                // The nested parts built above are attached last and may each be null,
                // independently of one another.
                _item.location = _tmpLocation;
                _item.layout = _tmpMap;
                _item.contactInfo = _tmpContactInfo;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally releases the cursor even when a column lookup or a converter
            // throws.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the statement to Room's shared pool; this runs only when the object is
        // garbage-collected, not after call, so the query stays usable for repeated calls.
        query.release();
    }
}
