/*
 * Loads the avatars stored in live location mode from the Room database and returns them as domain
 * Avatar models. fetchAvatars reaches through the AvatarStore, which must be an AvatarStoreImpl,
 * to get its mapper and its AvatarDaoImpl. Inside one transaction it runs the avatar query. It
 * collects the avatar ids, fetches their media in one relationship call, and builds an
 * AvatarWithRelations per row with embedded contact, location and privacy groups. The mapper
 * converts the list only after the transaction has ended.
 */
package app.avatar.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.avatar.dao.AvatarDaoImpl;
import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarLocation;
import app.avatar.entity.AvatarPrivacy;
import app.avatar.entity.AvatarWithRelations;
import app.avatar.entity.ContactInfoEntity;
import app.avatar.store.AvatarStoreImpl;
import app.data.dao.AvatarStore;
import app.locationsync.avatars.AvatarSource;
import app.mapping.ModelMapper;
import app.media.entity.MediaEntity;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Location;

public class AvatarRepository implements AvatarSource {

    /**
     * Store that fetchAvatars casts to AvatarStoreImpl to reach both the model mapper and the DAO;
     * any other AvatarStore implementation fails with ClassCastException there.
     */
    public final AvatarStore database;

    public final app.data.cloud.AvatarRepository avatarDao;

    public AvatarRepository(@NonNull AvatarStore databaseDatabase,
                          @NonNull app.data.cloud.AvatarRepository avatarDao) {
        this.database = databaseDatabase;
        this.avatarDao = avatarDao;
    }

    @Override
    public List<Avatar> fetchAvatars() {
        AvatarStore store = database;
        // The live-mode code is bound to the single query parameter, so only rows whose mode
        // column equals that code are read.
        int mode = Location.LocationMode.LOCATION_MODE_LIVE.code;
        AvatarStoreImpl storeImpl = (AvatarStoreImpl) store;
        ModelMapper mapper = storeImpl.avatarMapper;
        AvatarDaoImpl dao = (AvatarDaoImpl) storeImpl.avatarDatabase;
        // A store without a DAO fails here, before any query object is acquired, so nothing needs
        // releasing.
        if (dao == null) {
            throw new NullPointerException();
        }
        // The pooled query has one bind slot; it is released in the inner finally so it returns to
        // Room's pool even when reading fails.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM avatar WHERE mode = ?", 1);
        query.bindLong(1, mode);
        // Room's guard against running this blocking read inside a suspending transaction.
        dao.__db.assertNotSuspendingTransaction();
        // The transaction makes the avatar query and the media relationship query read the same
        // state. It is ended in the outer finally and marked successful only after every row has
        // been built.
        dao.__db.beginTransaction();
        List<AvatarWithRelations> list;
        try {
            // Runs the bound query on the DAO's database with no cancellation signal.
            Cursor cursor = DBUtil.query(dao.__db, query, true, null);
            try {
                // Each lookup throws if the column is absent, so a schema mismatch fails before
                // any row is read.
                int avatarIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_id");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                int avatarTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_type");
                int keywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                int reviewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "review_count");
                int defaultPicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_pic");
                int defaultThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_thumb");
                int profileAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_avatar");
                int emailIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email_id");
                int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int address1Index = CursorUtil.getColumnIndexOrThrow(cursor, "address_1");
                int address2Index = CursorUtil.getColumnIndexOrThrow(cursor, "address_2");
                int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                int zipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int modeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
                int locationPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_private");
                int avatarPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_private");
                int broadcastReceiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "broadcast_receive");
                int numberPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number_private");
                int mediaPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_private");

                // collect the avatar ids first so their media can be loaded in one pass
                ArrayMap<String, ArrayList<MediaEntity>> mediaMap = new ArrayMap<>();
                // Rows with a null avatar_id add no key, and repeated ids share one list because
                // an existing key is kept.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(avatarIdIndex)) {
                        String key = cursor.getString(avatarIdIndex);
                        if (mediaMap.get(key) == null) {
                            mediaMap.put(key, new ArrayList<>());
                        }
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row one.
                cursor.moveToPosition(-1);
                // Fills the lists already in mediaMap in place; the same list objects are later
                // attached to each row.
                dao.__fetchRelationshipmediaAsappAvatarMedia(mediaMap);

                // Sized to the row count, since every row, even an all-null one, adds exactly one
                // wrapper.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    AvatarEntity avatar;
                    // A row whose every column is null yields a null avatar, but a wrapper is
                    // still added, with an empty attachment list because its id is null.
                    if (cursor.isNull(avatarIdIndex) && cursor.isNull(userIdIndex)
                            && cursor.isNull(nameIndex) && cursor.isNull(categoryIndex)
                            && cursor.isNull(avatarTypeIndex) && cursor.isNull(keywordIndex)
                            && cursor.isNull(descriptionIndex) && cursor.isNull(ratingIndex)
                            && cursor.isNull(reviewCountIndex) && cursor.isNull(defaultPicIndex)
                            && cursor.isNull(defaultThumbIndex) && cursor.isNull(profileAvatarIndex)
                            && cursor.isNull(emailIdIndex) && cursor.isNull(urlIndex)
                            && cursor.isNull(address1Index) && cursor.isNull(address2Index)
                            && cursor.isNull(cityIndex) && cursor.isNull(zipIndex)
                            && cursor.isNull(typeIndex) && cursor.isNull(latitudeIndex)
                            && cursor.isNull(longitudeIndex) && cursor.isNull(modeIndex)
                            && cursor.isNull(locationPrivateIndex) && cursor.isNull(avatarPrivateIndex)
                            && cursor.isNull(broadcastReceiveIndex)
                            && cursor.isNull(numberPrivateIndex) && cursor.isNull(mediaPrivateIndex)) {
                        avatar = null;
                    } else {
                        ContactInfoEntity contactInfo;
                        // The contact group is null only when all six contact columns are null.
                        // With only city set, for example, an object is built whose other five
                        // fields are null.
                        if (cursor.isNull(emailIdIndex) && cursor.isNull(urlIndex)
                                && cursor.isNull(address1Index) && cursor.isNull(address2Index)
                                && cursor.isNull(cityIndex) && cursor.isNull(zipIndex)) {
                            contactInfo = null;
                        } else {
                            contactInfo = new ContactInfoEntity();
                            contactInfo.emailId = cursor.getString(emailIdIndex);
                            contactInfo.url = cursor.getString(urlIndex);
                            contactInfo.address1 = cursor.getString(address1Index);
                            contactInfo.address2 = cursor.getString(address2Index);
                            contactInfo.city = cursor.getString(cityIndex);
                            contactInfo.zip = cursor.getString(zipIndex);
                        }

                        AvatarLocation location;
                        // Location follows the same rule over its four columns. Latitude and
                        // longitude stay null rather than 0.0 when their column is null.
                        if (cursor.isNull(typeIndex) && cursor.isNull(latitudeIndex)
                                && cursor.isNull(longitudeIndex) && cursor.isNull(modeIndex)) {
                            location = null;
                        } else {
                            location = new AvatarLocation();
                            location.type = cursor.getString(typeIndex);
                            location.latitude = cursor.isNull(latitudeIndex) ? null
                                    : Double.valueOf(cursor.getDouble(latitudeIndex));
                            location.longitude = cursor.isNull(longitudeIndex) ? null
                                    : Double.valueOf(cursor.getDouble(longitudeIndex));
                            location.mode = cursor.getInt(modeIndex);
                        }

                        AvatarPrivacy privacy;
                        // Each privacy flag is three-state: a null column gives null, 0 gives
                        // false and any other integer gives true, so 2 reads as true.
                        if (cursor.isNull(locationPrivateIndex) && cursor.isNull(avatarPrivateIndex)
                                && cursor.isNull(broadcastReceiveIndex)
                                && cursor.isNull(numberPrivateIndex) && cursor.isNull(mediaPrivateIndex)) {
                            privacy = null;
                        } else {
                            privacy = new AvatarPrivacy();
                            Integer locationPrivate;
                            if (cursor.isNull(locationPrivateIndex)) {
                                locationPrivate = null;
                            } else {
                                locationPrivate = cursor.getInt(locationPrivateIndex);
                            }
                            privacy.locationPrivate = locationPrivate == null ? null
                                    : Boolean.valueOf(locationPrivate.intValue() != 0);
                            Integer avatarPrivate;
                            if (cursor.isNull(avatarPrivateIndex)) {
                                avatarPrivate = null;
                            } else {
                                avatarPrivate = cursor.getInt(avatarPrivateIndex);
                            }
                            privacy.avatarPrivate = avatarPrivate == null ? null
                                    : Boolean.valueOf(avatarPrivate.intValue() != 0);
                            Integer broadcastReceive;
                            if (cursor.isNull(broadcastReceiveIndex)) {
                                broadcastReceive = null;
                            } else {
                                broadcastReceive = cursor.getInt(broadcastReceiveIndex);
                            }
                            privacy.broadcastReceive = broadcastReceive == null ? null
                                    : Boolean.valueOf(broadcastReceive.intValue() != 0);
                            Integer numberPrivate;
                            if (cursor.isNull(numberPrivateIndex)) {
                                numberPrivate = null;
                            } else {
                                numberPrivate = cursor.getInt(numberPrivateIndex);
                            }
                            privacy.numberPrivate = numberPrivate == null ? null
                                    : Boolean.valueOf(numberPrivate.intValue() != 0);
                            Integer mediaPrivate;
                            if (cursor.isNull(mediaPrivateIndex)) {
                                mediaPrivate = null;
                            } else {
                                mediaPrivate = cursor.getInt(mediaPrivateIndex);
                            }
                            privacy.mediaPrivate = mediaPrivate == null ? null
                                    : Boolean.valueOf(mediaPrivate.intValue() != 0);
                        }

                        avatar = new AvatarEntity();
                        avatar.avatarId = cursor.getString(avatarIdIndex);
                        avatar.userId = cursor.getString(userIdIndex);
                        avatar.name = cursor.getString(nameIndex);
                        avatar.category = cursor.getString(categoryIndex);
                        avatar.avatarType = cursor.getString(avatarTypeIndex);
                        avatar.keyword = cursor.getString(keywordIndex);
                        avatar.description = cursor.getString(descriptionIndex);
                        // Rating and review count keep a null column as null instead of turning it
                        // into 0.
                        Integer rating;
                        if (cursor.isNull(ratingIndex)) {
                            rating = null;
                        } else {
                            rating = cursor.getInt(ratingIndex);
                        }
                        avatar.rating = rating;
                        Integer reviewCount;
                        if (cursor.isNull(reviewCountIndex)) {
                            reviewCount = null;
                        } else {
                            reviewCount = cursor.getInt(reviewCountIndex);
                        }
                        avatar.reviewCount = reviewCount;
                        avatar.defaultPic = cursor.getString(defaultPicIndex);
                        avatar.defaultThumb = cursor.getString(defaultThumbIndex);
                        // profileAvatar is a primitive flag: any non-zero value is true.
                        avatar.profileAvatar = cursor.getInt(profileAvatarIndex) != 0;
                        avatar.contact = contactInfo;
                        avatar.location = location;
                        avatar.privacy = privacy;
                    }

                    ArrayList<MediaEntity> media;
                    // Looks up the list filled by the relationship fetch. A null id or a missing
                    // key falls back to a fresh empty list, so attachments are never null.
                    if (!cursor.isNull(avatarIdIndex)) {
                        media = mediaMap.get(cursor.getString(avatarIdIndex));
                    } else {
                        media = null;
                    }
                    if (media == null) {
                        media = new ArrayList<>();
                    }
                    AvatarWithRelations withRelations = new AvatarWithRelations();
                    withRelations.avatar = avatar;
                    withRelations.attachments = media;
                    list.add(withRelations);
                }
                // Reached only when every row has been built; an exception skips it, and
                // endTransaction then does not commit.
                dao.__db.setTransactionSuccessful();
            } finally {
                // Closes the cursor and releases the query before the transaction ends, on both
                // the normal and the failing path.
                cursor.close();
                query.release();
            }
        } finally {
            dao.__db.endTransaction();
        }
        // Mapping runs outside the transaction, so the database is no longer held while entities
        // become domain models.
        return mapper.mapAll(list);
    }
}
