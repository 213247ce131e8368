/*
 * Runs a prepared Room query against the event DAO's database and maps its first row to a single
 * EventEntity with nested location, layout and contact info, or returns null when no row comes
 * back. Rows after the first are never read. The constructor only stores the DAO and the query,
 * and call does the work, rerunning the query each time. The cursor is closed inside call, while
 * the query is released only in finalize.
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

import java.util.concurrent.Callable;

/**
 * A raw Callable, so call returns Object and the caller must cast it to EventEntity and handle
 * null.
 */
public class EventQuery implements Callable {

	/**
	 * The bound SQL statement; it stays alive so that call can run it and finalize can release it.
	 */
	public final RoomSQLiteQuery query;
	/**
	 * Only its __db field is used, as the database the query runs against.
	 */
	public final EventDaoImpl database;

	public EventQuery(EventDaoImpl database, RoomSQLiteQuery query) {
		this.database = database;
		this.query = query;
	}

	@Override
	public Object call() {
		// maybeCopy false reads the live cursor, and the null signal leaves the query
		// uncancellable.
		final Cursor _cursor = DBUtil.query(database.__db, query, false, null);
		try {
			// The column indexes are resolved before any row is read; a missing name throws
			// IllegalArgumentException, even when the result has no rows.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
			final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
			final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
			final int _cursorIndexOfOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer");
			final int _cursorIndexOfLogoImage = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
			final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
			final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
			final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
			final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
			final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
			final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "private");
			final int _cursorIndexOfAdditionalTimeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_timing_info");
			final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
			final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
			final int _cursorIndexOfModerators = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators");
			// The location uses the bare names type, latitude and longitude, while the layout
			// marker reads the layout_ prefixed columns.
			final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
			final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
			final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
			final int _cursorIndexOfMapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_url");
			final int _cursorIndexOfKMLImage = CursorUtil.getColumnIndexOrThrow(_cursor, "kml_url");
			final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_rotation");
			final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_width");
			final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_height");
			final int _cursorIndexOfMarkerLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_location_type");
			final int _cursorIndexOfMarkerLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_latitude");
			final int _cursorIndexOfMarkerLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_longitude");
			final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
			final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
			final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
			final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
			final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
			final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");

			final EventEntity _result;
			// moveToFirst returns false on an empty result, which makes the method return null
			// instead of an empty entity.
			if (_cursor.moveToFirst()) {
				final LocationEntity _tmpLocation;
				// A LocationEntity is created unless all three columns are NULL; for example, type
				// set to a value with both coordinates NULL still gives a location whose
				// coordinates are null.
				if (!(_cursor.isNull(_cursorIndexOfLocationType)
						&& _cursor.isNull(_cursorIndexOfLocationLatitude)
						&& _cursor.isNull(_cursorIndexOfLocationLongitude))) {
					_tmpLocation = new LocationEntity();
					_tmpLocation.type = _cursor.getString(_cursorIndexOfLocationType);
					// getDouble has no way to report NULL, so isNull decides whether the boxed
					// Double stays null.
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
				// The layout becomes null only when all eight layout columns are NULL; one
				// non-NULL width alone is enough to build it.
				if (!(_cursor.isNull(_cursorIndexOfMapUrl)
						&& _cursor.isNull(_cursorIndexOfKMLImage)
						&& _cursor.isNull(_cursorIndexOfRotation)
						&& _cursor.isNull(_cursorIndexOfWidth)
						&& _cursor.isNull(_cursorIndexOfHeight)
						&& _cursor.isNull(_cursorIndexOfMarkerLocationType)
						&& _cursor.isNull(_cursorIndexOfMarkerLocationLatitude)
						&& _cursor.isNull(_cursorIndexOfMarkerLocationLongitude))) {
					_tmpMap = new EventLayoutEntity();
					// String columns need no isNull check because getString already yields null
					// for NULL.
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
				// Contact info follows the same rule over its six string columns.
				if (!(_cursor.isNull(_cursorIndexOfEmailId)
						&& _cursor.isNull(_cursorIndexOfWebsite)
						&& _cursor.isNull(_cursorIndexOfAddress1)
						&& _cursor.isNull(_cursorIndexOfAddress2)
						&& _cursor.isNull(_cursorIndexOfCity)
						&& _cursor.isNull(_cursorIndexOfZip))) {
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
				_result = new EventEntity();
				_result.eventId = _cursor.getString(_cursorIndexOfId);
				_result.name = _cursor.getString(_cursorIndexOfName);
				_result.category = _cursor.getString(_cursorIndexOfCategory);
				// Phones and urls are single text columns converted by the FragmentInjector
				// helpers into the types of their fields.
				_result.phones = FragmentInjector.splitPhones(_cursor.getString(_cursorIndexOfPhones));
				_result.description = _cursor.getString(_cursorIndexOfDescription);
				_result.organizer = _cursor.getString(_cursorIndexOfOrganizer);
				_result.logoUrl = _cursor.getString(_cursorIndexOfLogoImage);
				_result.startDate = _cursor.getString(_cursorIndexOfStartDate);
				_result.endDate = _cursor.getString(_cursorIndexOfEndDate);
				_result.startTime = _cursor.getString(_cursorIndexOfStartTime);
				_result.endTime = _cursor.getString(_cursorIndexOfEndTime);
				// Stored integers become booleans, where any non-zero value, for example 1, means
				// true and 0 means false.
				_result.isHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
				_result.isPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
				_result.additionalTimingInfo = _cursor.getString(_cursorIndexOfAdditionalTimeInfo);
				_result.urls = FragmentInjector.parseUrls(_cursor.getString(_cursorIndexOfUrls));
				_result.tags = _cursor.getString(_cursorIndexOfTags);
				_result.moderators = _cursor.getString(_cursorIndexOfModerators);
				// The nested parts are attached last and may each be null independently.
				_result.location = _tmpLocation;
				_result.layout = _tmpMap;
				_result.contactInfo = _tmpContactInfo;
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// Closing in finally frees the cursor even if a lookup or converter throws.
			_cursor.close();
		}
	}

	@Override
	public void finalize() {
		// Returns the statement to Room's pool only on garbage collection, so repeated calls can
		// reuse the query.
		query.release();
	}
}
