/*
 * Loads every row of the avatar table and turns it into domain Avatar objects for the
 * AvatarListProvider interface. getAvatars casts the injected store to AvatarStoreImpl to reach
 * its mapper and DAO. Inside one Room transaction it reads all rows, collects their avatar ids and
 * passes them to the DAO's media relation loader. It then builds one AvatarWithRelations per row,
 * with its contact, location and privacy groups filled in. After the transaction ends, the rows
 * are mapped to Avatar models and the repository attaches phones and availabilities before the
 * list is returned.
 */
package app.avatar.loader;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.media.detach.AvatarListProvider;
import app.data.dao.AvatarStore;
import app.mapping.ModelMapper;
import app.avatar.dao.AvatarDaoImpl;
import app.avatar.store.AvatarStoreImpl;
import app.avatar.entity.AvatarPrivacy;
import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarWithRelations;
import app.avatar.entity.ContactInfoEntity;
import app.avatar.entity.AvatarLocation;
import app.media.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;

public class AvatarRoomDao implements AvatarListProvider {
    /**
     * The store every call reads through; getAvatars requires it to be an AvatarStoreImpl at
     * runtime, otherwise the cast throws ClassCastException.
     */
    public final AvatarStore database;

    public AvatarRoomDao(@NonNull AvatarStore appDatabase) {
        this.database = appDatabase;
    }

    /**
     * Returns one mapped Avatar for each cursor row, in cursor order. An empty table gives an
     * empty list that still goes through mapping and the attach steps.
     */
    @Override // app.media.detach.AvatarListProvider
    public List<Avatar> getAvatars() {
        AvatarStoreImpl avatarRepository = (AvatarStoreImpl) this.database;
        ModelMapper modelMapper = avatarRepository.avatarMapper;
        // A null DAO skips the whole query and reaches the throw at the end of the method.
        AvatarDaoImpl avatarDaoImpl = (AvatarDaoImpl) avatarRepository.avatarDatabase;
        if (avatarDaoImpl != null) {
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM avatar", 0);
            // Room's guard against running this blocking read inside a suspending transaction; it
            // must run before the transaction opens.
            avatarDaoImpl.__db.assertNotSuspendingTransaction();
            // Both the avatar query and the media relation fetch run in this one transaction, so
            // they read the same state of the database.
            avatarDaoImpl.__db.beginTransaction();
            ArrayList arrayList;
            try {
                Cursor query = DBUtil.query(avatarDaoImpl.__db, acquire, true, null);
                try {
                    // Each index is resolved once, before any row is read; if any of the 27 named
                    // columns is missing from the result, the lookup fails before the loop starts.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "avatar_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "category");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "avatar_type");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "keyword");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "rating");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "review_count");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "default_pic");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "default_thumb");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "profile_avatar");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "email_id");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "address_1");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "address_2");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "city");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "zip");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "mode");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "location_private");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "avatar_private");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "broadcast_receive");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "number_private");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "media_private");
                    // Collect the avatar ids first so their media can be loaded in one pass
                    ArrayMap<String, ArrayList<MediaEntity>> arrayMap = new ArrayMap<>();
                    // First pass: only non-null avatar ids become keys, and the null check on get
                    // keeps a duplicate id from replacing a list already created.
                    while (query.moveToNext()) {
                        if (!query.isNull(columnIndexOrThrow)) {
                            String string = query.getString(columnIndexOrThrow);
                            if (arrayMap.get(string) == null) {
                                arrayMap.put(string, new ArrayList<>());
                            }
                        }
                    }
                    // Rewinds the cursor to before the first row; without this, the second loop
                    // would start past the end and build no rows.
                    query.moveToPosition(-1);
                    // Each list in the map is the one the second pass attaches to the matching
                    // row, so this call must come between the two passes.
                    avatarDaoImpl.__fetchRelationshipmediaAsappAvatarMedia(arrayMap);
                    // Sized to the row count because the second pass adds exactly one wrapper per
                    // row.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        AvatarEntity avatar2;
                        // A row whose 27 columns are all null gets a null avatar. A wrapper is
                        // still added for it, with an empty attachments list.
                        if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27)) {
                            avatar2 = null;
                        } else {
                            ContactInfoEntity contactInfo2;
                            // The contact group stays null only when all six of its columns are
                            // null. If just one is set, for example a city, an object is created
                            // and the other five fields are copied as read.
                            if (query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18)) {
                                contactInfo2 = null;
                            } else {
                                contactInfo2 = new ContactInfoEntity();
                                contactInfo2.emailId = query.getString(columnIndexOrThrow13);
                                contactInfo2.url = query.getString(columnIndexOrThrow14);
                                contactInfo2.address1 = query.getString(columnIndexOrThrow15);
                                contactInfo2.address2 = query.getString(columnIndexOrThrow16);
                                contactInfo2.city = query.getString(columnIndexOrThrow17);
                                contactInfo2.zip = query.getString(columnIndexOrThrow18);
                            }
                            AvatarLocation avatarLocation;
                            // Location is built if any of type, latitude, longitude or mode is
                            // non-null. Latitude and longitude keep SQL null as Java null, while
                            // mode is read with getInt without a null check.
                            if (query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22)) {
                                avatarLocation = null;
                            } else {
                                avatarLocation = new AvatarLocation();
                                avatarLocation.type = query.getString(columnIndexOrThrow19);
                                avatarLocation.latitude = query.isNull(columnIndexOrThrow20) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow20));
                                avatarLocation.longitude = query.isNull(columnIndexOrThrow21) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow21));
                                avatarLocation.mode = query.getInt(columnIndexOrThrow22);
                            }
                            AvatarPrivacy avatarPrivacy;
                            // Privacy is null only when all five flag columns are null; otherwise
                            // every flag is decoded on its own.
                            if (query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27)) {
                                avatarPrivacy = null;
                            } else {
                                avatarPrivacy = new AvatarPrivacy();
                                Integer locationPrivate = query.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow23));
                                // Each stored flag maps to a three-state Boolean: null stays null,
                                // 0 gives false, and any other integer (1, or 2) gives true.
                                avatarPrivacy.locationPrivate = locationPrivate == null ? null : Boolean.valueOf(locationPrivate.intValue() != 0);
                                Integer avatarPrivate = query.isNull(columnIndexOrThrow24) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow24));
                                avatarPrivacy.avatarPrivate = avatarPrivate == null ? null : Boolean.valueOf(avatarPrivate.intValue() != 0);
                                Integer broadcastReceive = query.isNull(columnIndexOrThrow25) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow25));
                                avatarPrivacy.broadcastReceive = broadcastReceive == null ? null : Boolean.valueOf(broadcastReceive.intValue() != 0);
                                Integer numberPrivate = query.isNull(columnIndexOrThrow26) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow26));
                                avatarPrivacy.numberPrivate = numberPrivate == null ? null : Boolean.valueOf(numberPrivate.intValue() != 0);
                                Integer mediaPrivate = query.isNull(columnIndexOrThrow27) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow27));
                                avatarPrivacy.mediaPrivate = mediaPrivate == null ? null : Boolean.valueOf(mediaPrivate.intValue() != 0);
                            }
                            avatar2 = new AvatarEntity();
                            avatar2.avatarId = query.getString(columnIndexOrThrow);
                            avatar2.userId = query.getString(columnIndexOrThrow2);
                            avatar2.name = query.getString(columnIndexOrThrow3);
                            avatar2.category = query.getString(columnIndexOrThrow4);
                            avatar2.avatarType = query.getString(columnIndexOrThrow5);
                            avatar2.keyword = query.getString(columnIndexOrThrow6);
                            avatar2.description = query.getString(columnIndexOrThrow7);
                            // Rating and review count keep SQL null as a null Integer instead of
                            // collapsing it to 0.
                            avatar2.rating = query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8));
                            avatar2.reviewCount = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                            avatar2.defaultPic = query.getString(columnIndexOrThrow10);
                            avatar2.defaultThumb = query.getString(columnIndexOrThrow11);
                            // Stored as an integer flag: any non-zero value marks the profile
                            // avatar.
                            avatar2.profileAvatar = query.getInt(columnIndexOrThrow12) != 0;
                            avatar2.contact = contactInfo2;
                            avatar2.location = avatarLocation;
                            avatar2.privacy = avatarPrivacy;
                        }
                        // Looks up the media list by this row's id. A null id, or an id with no
                        // entry, falls back to a new empty list, so attachments is never null.
                        ArrayList arrayList2 = query.isNull(columnIndexOrThrow) ? null : arrayMap.get(query.getString(columnIndexOrThrow));
                        if (arrayList2 == null) {
                            arrayList2 = new ArrayList();
                        }
                        AvatarWithRelations avatarWithRelations = new AvatarWithRelations();
                        avatarWithRelations.avatar = avatar2;
                        avatarWithRelations.attachments = arrayList2;
                        arrayList.add(avatarWithRelations);
                    }
                    // Marks the transaction for commit; the endTransaction after the outer try
                    // then commits instead of rolling back.
                    avatarDaoImpl.__db.setTransactionSuccessful();
                } catch (Throwable th) {
                    query.close();
                    acquire.release();
                    throw th;
                }
                query.close();
                acquire.release();
            } catch (Throwable th2) {
                avatarDaoImpl.__db.endTransaction();
                throw th2;
            }
            avatarDaoImpl.__db.endTransaction();
            // Mapping and the phone and availability steps run after the transaction has ended, on
            // the fully built list of wrappers.
            List mapAll = modelMapper.mapAll(arrayList);
            avatarRepository.attachPhones(mapAll);
            avatarRepository.attachAvailabilities(mapAll);
            return mapAll;
        }
        // Reached only when the DAO field is null; throwing null raises a NullPointerException.
        throw null;
    }
}
