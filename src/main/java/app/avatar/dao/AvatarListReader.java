/*
 * Reads a list of avatars and their media from a Room query, all within one database transaction.
 * call() makes a first pass over the cursor that records every distinct non-null avatar id as a
 * map key with an empty list. It passes that map to the repository's media fetch, then rewinds for
 * a second pass. The second pass assembles one AvatarWithRelations per row, with the avatar entity
 * (or null) and the list found under its id. The prepared query stays held until finalize releases
 * it.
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
 * call() returns Object because Callable is raw; the actual value is an ArrayList of
 * AvatarWithRelations.
 */
public class AvatarListReader implements Callable {
    /**
     * Released in finalize, so it must remain unreleased while call() can still be invoked.
     */
    public final RoomSQLiteQuery query;
    /**
     * Provides __db, on which the transaction and query run, and the helper that loads media for a
     * map of avatar ids.
     */
    public final AvatarDaoImpl repository;

    public AvatarListReader(AvatarDaoImpl repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public Object call() {
        // Declared outside the try blocks so it can be returned after the transaction has ended.
        ArrayList<AvatarWithRelations> arrayList;
        // Begun before the query so that the cursor read and the media fetch happen inside one
        // transaction.
        this.repository.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.repository.__db, this.query, true, null);
            try {
                // A missing column makes these lookups throw IllegalArgumentException, which
                // aborts the call before any row is read.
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
                // Only non-null ids become keys, and duplicates collapse to one entry, so three
                // rows with ids X, Y, X give two keys.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(avatarIdIndex)) {
                        String string = cursor.getString(avatarIdIndex);
                        if (arrayMap.get(string) == null) {
                            arrayMap.put(string, new ArrayList<>());
                        }
                    }
                }
                // Position -1 is before the first row; the next moveToNext lands on row 0, which
                // lets the cursor be walked a second time.
                cursor.moveToPosition(-1);
                // The lists read back in the second pass come from this map after the call, so the
                // media fetch has to run between the two passes.
                this.repository.__fetchRelationshipmediaAsappAvatarMedia(arrayMap);
                // One result is added per cursor row, so the row count is the final size.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    AvatarEntity avatar;
                    // The avatar becomes null only if all 27 columns are null; any non-null
                    // column, such as a rating alone, still produces an entity with its other
                    // fields null.
                    if (cursor.isNull(avatarIdIndex) && cursor.isNull(userIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(categoryIndex) && cursor.isNull(avatarTypeIndex) && cursor.isNull(keywordIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(ratingIndex) && cursor.isNull(reviewCountIndex) && cursor.isNull(defaultPicIndex) && cursor.isNull(defaultThumbIndex) && cursor.isNull(profileAvatarIndex) && cursor.isNull(emailIdIndex) && cursor.isNull(urlIndex) && cursor.isNull(address1Index) && cursor.isNull(address2Index) && cursor.isNull(cityIndex) && cursor.isNull(zipIndex) && cursor.isNull(typeIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex) && cursor.isNull(modeIndex) && cursor.isNull(locationPrivateIndex) && cursor.isNull(avatarPrivateIndex) && cursor.isNull(broadcastReceiveIndex) && cursor.isNull(numberPrivateIndex) && cursor.isNull(mediaPrivateIndex)) {
                        avatar = null;
                    } else {
                        ContactInfoEntity contactInfo;
                        // No contact object is built when email, url, both address lines, city and
                        // zip are all null.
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
                        AvatarLocation avatarLocation = null;
                        // An AvatarLocation is built when at least one of type, latitude,
                        // longitude or mode is non-null; otherwise it keeps its null initial
                        // value. This is the same test as requiring all four to be null.
                        if (!cursor.isNull(typeIndex) || !cursor.isNull(latitudeIndex) || !cursor.isNull(longitudeIndex) || !cursor.isNull(modeIndex)) {
                            avatarLocation = new AvatarLocation();
                            avatarLocation.type = cursor.getString(typeIndex);
                            // Checked for NULL first so an absent coordinate becomes null instead
                            // of 0.0.
                            avatarLocation.latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                            avatarLocation.longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                            avatarLocation.mode = cursor.getInt(modeIndex);
                        }

                        AvatarPrivacy avatarPrivacy;
                        // The privacy object is omitted only when all five flag columns are null.
                        if (cursor.isNull(locationPrivateIndex) &&
                                cursor.isNull(avatarPrivateIndex) &&
                                cursor.isNull(broadcastReceiveIndex) &&
                                cursor.isNull(numberPrivateIndex) &&
                                cursor.isNull(mediaPrivateIndex)) {
                            avatarPrivacy = null;
                        } else {
                            avatarPrivacy = new AvatarPrivacy();
                            // Integer flags become Booleans: non-zero is true (for example 1 or
                            // 5), zero is false, and NULL gives null, which keeps "unset" apart
                            // from false.
                            avatarPrivacy.locationPrivate = cursor.isNull(locationPrivateIndex) ? null : Boolean.valueOf(cursor.getInt(locationPrivateIndex) != 0);
                            avatarPrivacy.avatarPrivate = cursor.isNull(avatarPrivateIndex) ? null : Boolean.valueOf(cursor.getInt(avatarPrivateIndex) != 0);
                            avatarPrivacy.broadcastReceive = cursor.isNull(broadcastReceiveIndex) ? null : Boolean.valueOf(cursor.getInt(broadcastReceiveIndex) != 0);
                            avatarPrivacy.numberPrivate = cursor.isNull(numberPrivateIndex) ? null : Boolean.valueOf(cursor.getInt(numberPrivateIndex) != 0);
                            avatarPrivacy.mediaPrivate = cursor.isNull(mediaPrivateIndex) ? null : Boolean.valueOf(cursor.getInt(mediaPrivateIndex) != 0);
                        }

                        AvatarEntity newAvatar = new AvatarEntity();
                        newAvatar.avatarId = cursor.getString(avatarIdIndex);
                        newAvatar.userId = cursor.getString(userIdIndex);
                        newAvatar.name = cursor.getString(nameIndex);
                        newAvatar.category = cursor.getString(categoryIndex);
                        newAvatar.avatarType = cursor.getString(avatarTypeIndex);
                        newAvatar.keyword = cursor.getString(keywordIndex);
                        newAvatar.description = cursor.getString(descriptionIndex);
                        // rating and reviewCount become null rather than 0 when their columns are
                        // NULL.
                        newAvatar.rating = cursor.isNull(ratingIndex) ? null : Integer.valueOf(cursor.getInt(ratingIndex));
                        newAvatar.reviewCount = cursor.isNull(reviewCountIndex) ? null : Integer.valueOf(cursor.getInt(reviewCountIndex));
                        newAvatar.defaultPic = cursor.getString(defaultPicIndex);
                        newAvatar.defaultThumb = cursor.getString(defaultThumbIndex);
                        // Not null-checked; any non-zero integer sets profileAvatar to true.
                        newAvatar.profileAvatar = cursor.getInt(profileAvatarIndex) != 0;
                        newAvatar.contact = contactInfo;
                        newAvatar.location = avatarLocation;
                        newAvatar.privacy = avatarPrivacy;

                        avatar = newAvatar;

                    }
                    // Falls back to a new empty list when avatar_id is null or the map has no
                    // entry, so attachments is never null even for a null avatar.
                    ArrayList<MediaEntity> mediaList = !cursor.isNull(avatarIdIndex) ? arrayMap.get(cursor.getString(avatarIdIndex)) : null;
                    if (mediaList == null) {
                        mediaList = new ArrayList<>();
                    }
                    AvatarWithRelations avatarWithRelations = new AvatarWithRelations();
                    avatarWithRelations.avatar = avatar;
                    avatarWithRelations.attachments = mediaList;
                    arrayList.add(avatarWithRelations);
                }
                // Runs only after every row has been processed; if anything above throws, the
                // transaction is not marked successful and endTransaction rolls it back.
                this.repository.__db.setTransactionSuccessful();
            } finally {
                // The cursor is closed first, whatever the outcome, and only then does the
                // transaction end.
                cursor.close();
            }
        } finally {
            this.repository.__db.endTransaction();
        }
        return arrayList;
    }

    @Override
    public void finalize() {
        // Hands the query back to Room's pool at garbage collection; because nothing else releases
        // it, one reader may run call() repeatedly until then.
        this.query.release();
    }
}
