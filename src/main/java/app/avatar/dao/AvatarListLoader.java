/*
 * Loads avatars with their media attachments from one Room query inside a single transaction.
 * call() walks the cursor twice. The first pass gathers the distinct avatar ids into a map and
 * hands it to the repository's media lookup. The second pass turns each row into an AvatarEntity
 * with nested contact, location and privacy parts, and pairs it with the media list for that id.
 * The result keeps cursor row order, with one element per row, and the query is released only in
 * finalize.
 */
package app.avatar.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarLocation;
import app.avatar.entity.AvatarPrivacy;
import app.avatar.entity.AvatarWithRelations;
import app.avatar.entity.ContactInfoEntity;
import app.media.entity.MediaEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A raw Callable, so call() returns Object; the value is an ArrayList of AvatarWithRelations and
 * callers must cast it.
 */
public class AvatarListLoader implements Callable {
    /**
     * Owned by this loader: finalize releases it, and after that it must not be run again.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database handle __db and the batched media lookup that call() depends on.
     */
    public final AvatarDaoImpl repository;

    public AvatarListLoader(AvatarDaoImpl repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public Object call() {
        ArrayList<AvatarWithRelations> arrayList;
        // The transaction covers both the main query and the media lookup, so avatar rows and
        // their attachments are read within the same transaction.
        repository.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(repository.__db, query, true, null);
            try {
                // Each lookup throws IllegalArgumentException if the column is absent, so the
                // query must select all 27 of these columns.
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
                // First pass: collect avatar ids so their media can be loaded in one batch.
                ArrayMap<String, ArrayList<MediaEntity>> arrayMap = new ArrayMap<>();
                // Rows with a null avatar_id add no key, and a repeated id keeps the single list
                // made for its first row. For example, ids A, A, B produce a map of two empty
                // lists.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(avatarIdIndex)) {
                        String avatarId = cursor.getString(avatarIdIndex);
                        if (arrayMap.get(avatarId) == null) {
                            arrayMap.put(avatarId, new ArrayList<>());
                        }
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts at row 0
                // again; without it the second pass would see no rows.
                cursor.moveToPosition(-1);
                // The second pass reads its attachment lists from this map, so this call must come
                // before any result is built.
                repository.__fetchRelationshipmediaAsappAvatarMedia(arrayMap);
                // Presized to the row count: every row yields exactly one result, including rows
                // whose avatar ends up null.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    AvatarEntity avatar;
                    // The avatar is null only when all 27 columns are null. A single non-null
                    // column, even one privacy flag, is enough to produce an entity.
                    if (cursor.isNull(avatarIdIndex) && cursor.isNull(userIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(categoryIndex) && cursor.isNull(avatarTypeIndex) && cursor.isNull(keywordIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(ratingIndex) && cursor.isNull(reviewCountIndex) && cursor.isNull(defaultPicIndex) && cursor.isNull(defaultThumbIndex) && cursor.isNull(profileAvatarIndex) && cursor.isNull(emailIdIndex) && cursor.isNull(urlIndex) && cursor.isNull(address1Index) && cursor.isNull(address2Index) && cursor.isNull(cityIndex) && cursor.isNull(zipIndex) && cursor.isNull(typeIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex) && cursor.isNull(modeIndex) && cursor.isNull(locationPrivateIndex) && cursor.isNull(avatarPrivateIndex) && cursor.isNull(broadcastReceiveIndex) && cursor.isNull(numberPrivateIndex) && cursor.isNull(mediaPrivateIndex)) {
                        avatar = null;
                    } else {
                        ContactInfoEntity contactInfo;
                        // Contact info is null only if all six contact columns are null; otherwise
                        // each field is copied, and a field stays null where its column is null.
                        if (cursor.isNull(emailIdIndex) && cursor.isNull(urlIndex) && cursor.isNull(address1Index) && cursor.isNull(address2Index) && cursor.isNull(cityIndex) && cursor.isNull(zipIndex)) {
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
                        AvatarLocation avatarLocation;
                        // The same rule applies to the four location columns: a row with only mode
                        // set still yields an AvatarLocation whose type, latitude and longitude
                        // are null.
                        if (cursor.isNull(typeIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex) && cursor.isNull(modeIndex)) {
                            avatarLocation = null;
                        } else {
                            avatarLocation = new AvatarLocation();
                            avatarLocation.type = cursor.getString(typeIndex);
                            // A NULL coordinate stays null rather than becoming 0.0, so a missing
                            // value is not confused with a real zero latitude or longitude.
                            avatarLocation.latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                            avatarLocation.longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                            avatarLocation.mode = cursor.getInt(modeIndex);
                        }
                        AvatarPrivacy avatarPrivacy;
                        if (cursor.isNull(locationPrivateIndex) && cursor.isNull(avatarPrivateIndex) && cursor.isNull(broadcastReceiveIndex) && cursor.isNull(numberPrivateIndex) && cursor.isNull(mediaPrivateIndex)) {
                            avatarPrivacy = null;
                        } else {
                            avatarPrivacy = new AvatarPrivacy();
                            // Flags are stored as integers. Any non-zero value maps to true (1 or
                            // 2 give true), 0 gives false, and NULL stays null, so an unset flag
                            // is distinguishable from false.
                            avatarPrivacy.locationPrivate = cursor.isNull(locationPrivateIndex) ? null : Boolean.valueOf(cursor.getInt(locationPrivateIndex) != 0);
                            avatarPrivacy.avatarPrivate = cursor.isNull(avatarPrivateIndex) ? null : Boolean.valueOf(cursor.getInt(avatarPrivateIndex) != 0);
                            avatarPrivacy.broadcastReceive = cursor.isNull(broadcastReceiveIndex) ? null : Boolean.valueOf(cursor.getInt(broadcastReceiveIndex) != 0);
                            avatarPrivacy.numberPrivate = cursor.isNull(numberPrivateIndex) ? null : Boolean.valueOf(cursor.getInt(numberPrivateIndex) != 0);
                            avatarPrivacy.mediaPrivate = cursor.isNull(mediaPrivateIndex) ? null : Boolean.valueOf(cursor.getInt(mediaPrivateIndex) != 0);
                        }

                        AvatarEntity entity = new AvatarEntity();
                        entity.avatarId = cursor.getString(avatarIdIndex);
                        entity.userId = cursor.getString(userIdIndex);
                        entity.name = cursor.getString(nameIndex);
                        entity.category = cursor.getString(categoryIndex);
                        entity.avatarType = cursor.getString(avatarTypeIndex);
                        entity.keyword = cursor.getString(keywordIndex);
                        entity.description = cursor.getString(descriptionIndex);
                        entity.rating = cursor.isNull(ratingIndex) ? null : Integer.valueOf(cursor.getInt(ratingIndex));
                        entity.reviewCount = cursor.isNull(reviewCountIndex) ? null : Integer.valueOf(cursor.getInt(reviewCountIndex));
                        entity.defaultPic = cursor.getString(defaultPicIndex);
                        entity.defaultThumb = cursor.getString(defaultThumbIndex);
                        // Read without a null check, and any non-zero value means true.
                        entity.profileAvatar = cursor.getInt(profileAvatarIndex) != 0;
                        entity.contact = contactInfo;
                        entity.location = avatarLocation;
                        entity.privacy = avatarPrivacy;
                        avatar = entity;
                    }
                    // A row with a null avatar_id, or an id missing from the map, gets a new empty
                    // list, so attachments is never null.
                    ArrayList<MediaEntity> mediaList = !cursor.isNull(avatarIdIndex) ? arrayMap.get(cursor.getString(avatarIdIndex)) : null;
                    if (mediaList == null) {
                        mediaList = new ArrayList<>();
                    }
                    AvatarWithRelations refEntity = new AvatarWithRelations();
                    refEntity.avatar = avatar;
                    refEntity.attachments = mediaList;
                    arrayList.add(refEntity);
                }
                // Reached only if every row was built without an exception; endTransaction then
                // commits, and any exception instead leaves the transaction to roll back.
                repository.__db.setTransactionSuccessful();
            } finally {
                // Closed before the transaction ends, whether building the rows succeeded or
                // failed.
                cursor.close();
            }
        } finally {
            repository.__db.endTransaction();
        }
        return arrayList;
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool when this object is garbage-collected; this is the only
        // release here, so the query lives exactly as long as the loader.
        this.query.release();
    }
}
