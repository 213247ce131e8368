/*
 * Loads avatars with their media attachments by running a query that the caller has already
 * prepared, for use as a Callable. call opens a transaction and reads the cursor once, adding each
 * distinct avatar_id as a key with an empty list. It then rewinds and has AvatarDaoImpl's
 * relationship method fill those lists. A second pass over the cursor builds one
 * AvatarWithRelations per row. The query belongs to this object and is released only in finalize,
 * so the same instance can run call more than once.
 */
package app.avatar.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarLocation;
import app.avatar.entity.AvatarPrivacy;
import app.avatar.entity.AvatarWithRelations;
import app.avatar.entity.ContactInfoEntity;
import app.media.entity.MediaEntity;

/**
 * Implements the raw Callable type, so callers that go through Callable see call's result as
 * Object and must cast it to the list.
 */
public class AvatarQueryCallable implements Callable {
  /**
   * The prepared and already bound statement; call does not release it.
   */
  public final RoomSQLiteQuery query;

  /**
   * Supplies the database handle and the loader that fills attachment lists.
   */
  public final AvatarDaoImpl dao;

  public AvatarQueryCallable(AvatarDaoImpl daoImpl, RoomSQLiteQuery query) {
    this.dao = daoImpl;
    this.query = query;
  }

  @Override
  @NonNull
  public List<AvatarWithRelations> call() {
    final Cursor _cursor;
    // The main query and the attachment lookup run in one transaction, so both read the same
    // database state.
    dao.__db.beginTransaction();
    try {
      _cursor = DBUtil.query(dao.__db, query, true, null);
      try {
        // Columns are looked up by name once; a column absent from the query result throws
        // IllegalArgumentException.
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
        // Maps each avatar_id to the list its attachments will go into; rows that repeat an id
        // share one entry.
        final androidx.collection.ArrayMap<String, ArrayList<MediaEntity>> _collectionAttachments = new androidx.collection.ArrayMap<String, ArrayList<MediaEntity>>();
        while (_cursor.moveToNext()) {
          // Rows with a NULL avatar_id add no key.
          if (!_cursor.isNull(_cursorIndexOfAvatarId)) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfAvatarId);
            ArrayList<MediaEntity> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
            if (_tmpAttachmentsCollection == null) {
              _tmpAttachmentsCollection = new ArrayList<MediaEntity>();
              _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
            }
          }
        }
        // Moving to -1 puts the cursor before the first row, so the second loop's moveToNext
        // starts again at row 0.
        _cursor.moveToPosition(-1);
        // Must run after the key pass and before items are built; it fills the lists in place, and
        // the second pass picks them up by key.
        dao.__fetchRelationshipmediaAsappAvatarMedia(_collectionAttachments);
        final List<AvatarWithRelations> _result = new ArrayList<AvatarWithRelations>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AvatarWithRelations _item;
          final AvatarEntity _tmpAvatar;
          // An AvatarEntity is built unless all 27 mapped columns are NULL; in that case the
          // item's avatar is null, but the item is still added to the result.
          if (_cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfAvatarType) && _cursor.isNull(_cursorIndexOfKeyword) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfReviewCount) && _cursor.isNull(_cursorIndexOfDefaultPic) && _cursor.isNull(_cursorIndexOfDefaultThumb) && _cursor.isNull(_cursorIndexOfProfileAvatar) && _cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfZip) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfMode) && _cursor.isNull(_cursorIndexOfLocationPrivate) && _cursor.isNull(_cursorIndexOfAvatarPrivate) && _cursor.isNull(_cursorIndexOfBroadcastReceive) && _cursor.isNull(_cursorIndexOfNumberPrivate) && _cursor.isNull(_cursorIndexOfMediaPrivate)) {
            _tmpAvatar = null;
          } else {
            final ContactInfoEntity _tmpContact;
            // Contact stays null only when all six contact columns are NULL. A single non-null
            // column, for example city, yields a ContactInfoEntity whose other five fields are
            // null.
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
            // The same rule applies to location across four columns; latitude and longitude keep
            // NULL as null, while mode is read with getInt and no null check.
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
            // Each privacy flag has three values: NULL gives null, 0 gives false and any other
            // integer gives true, so stored values of 1 and 2 both read as true.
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
              if (_tmp == null) {
                _tmpPrivacy.locationPrivate = null;
              } else {
                _tmpPrivacy.locationPrivate = _tmp != 0;
              }
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfAvatarPrivate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfAvatarPrivate);
              }
              if (_tmp_1 == null) {
                _tmpPrivacy.avatarPrivate = null;
              } else {
                _tmpPrivacy.avatarPrivate = _tmp_1 != 0;
              }
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBroadcastReceive)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfBroadcastReceive);
              }
              if (_tmp_2 == null) {
                _tmpPrivacy.broadcastReceive = null;
              } else {
                _tmpPrivacy.broadcastReceive = _tmp_2 != 0;
              }
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfNumberPrivate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfNumberPrivate);
              }
              if (_tmp_3 == null) {
                _tmpPrivacy.numberPrivate = null;
              } else {
                _tmpPrivacy.numberPrivate = _tmp_3 != 0;
              }
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfMediaPrivate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfMediaPrivate);
              }
              if (_tmp_4 == null) {
                _tmpPrivacy.mediaPrivate = null;
              } else {
                _tmpPrivacy.mediaPrivate = _tmp_4 != 0;
              }
            }
            // The avatar's own fields are copied after its embedded objects are built; rating and
            // reviewCount keep NULL as null.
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
            final int _tmp_5;
            // profileAvatar is true for any nonzero stored value.
            _tmp_5 = _cursor.getInt(_cursorIndexOfProfileAvatar);
            _tmpAvatar.profileAvatar = _tmp_5 != 0;
            _tmpAvatar.contact = _tmpContact;
            _tmpAvatar.location = _tmpLocation;
            _tmpAvatar.privacy = _tmpPrivacy;
          }
          final ArrayList<MediaEntity> _tmpAttachmentsCollection_1;
          if (!_cursor.isNull(_cursorIndexOfAvatarId)) {
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfAvatarId);
            _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
          } else {
            _tmpAttachmentsCollection_1 = null;
          }
          final ArrayList<MediaEntity> _tmpAttachments;
          // A row with a NULL avatar_id, or one whose key the loader left unmapped, still gets an
          // empty, non-null attachments list; rows that share an avatar_id share the same list
          // object.
          if (_tmpAttachmentsCollection_1 != null) {
            _tmpAttachments = _tmpAttachmentsCollection_1;
          } else {
            _tmpAttachments = new ArrayList<MediaEntity>();
          }
          _item = new AvatarWithRelations();
          _item.avatar = _tmpAvatar;
          _item.attachments = _tmpAttachments;
          _result.add(_item);
        }
        // Success is marked only after every row is mapped; if mapping throws, the outer finally
        // ends the transaction without it.
        dao.__db.setTransactionSuccessful();
        return _result;
      } finally {
        // This inner finally runs before the outer one, so the cursor is closed before the
        // transaction ends.
        _cursor.close();
      }
    } finally {
      dao.__db.endTransaction();
    }
  }

  @Override
  public void finalize() {
    // Returns the statement to Room's pool once this object is garbage-collected.
    query.release();
  }
}
