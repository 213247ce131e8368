/*
 * Answers avatar reads through the avatar store. Unfiltered reads go straight to the store.
 * Type-filtered and community-filtered reads cast the store to its concrete class to reach its
 * mapper and DAO database, and run Room SQL there. The blocking read reads each row into an entity
 * with embedded contact, location and privacy parts, attaches media, maps the rows to domain
 * avatars and lets the store add phones and availabilities. The live reads chain those same three
 * steps onto Room LiveData that reruns when the watched tables change.
 */
package app.data.repository;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.avatar.dao.AvatarDaoImpl;
import app.avatar.dao.AvatarQueryCallable;
import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarLocation;
import app.avatar.entity.AvatarPrivacy;
import app.avatar.entity.AvatarWithRelations;
import app.avatar.entity.ContactInfoEntity;
import app.avatar.query.AvatarQuery;
import app.avatar.store.AvatarStoreImpl;
import app.data.dao.AvatarStore;
import app.data.cloud.AvatarRepository;
import app.mapping.ModelMapper;
import app.media.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;

public class AvatarRepositoryImpl implements AvatarQuery {
	/**
	 * Every method reads through this store. The filtered methods need it to be an AvatarStoreImpl
	 * whose avatarDatabase is an AvatarDaoImpl, or the casts throw ClassCastException.
	 */
	public final AvatarStore avatarStore;

	public AvatarRepositoryImpl(
			@NonNull AvatarStore avatarStore,
			@NonNull AvatarRepository avatarRepository) {
		this.avatarStore = avatarStore;
	}

	@Override
	public LiveData<List<Avatar>> getAllAvatars() {
		// Live list of every avatar taken straight from the store, with no type filter.
		return avatarStore.observeAll();
	}

	@Override
	public List<Avatar> getAvatarsSync(@Nullable AvatarType avatarType) {
		// A null type means no filter, so the store's full blocking load is returned.
		if (avatarType == null) {
			return avatarStore.loadAll();
		}
		String typeValue = avatarType.value;
		AvatarStoreImpl store = (AvatarStoreImpl) avatarStore;
		ModelMapper mapper = store.avatarMapper;
		AvatarDaoImpl dao = (AvatarDaoImpl) store.avatarDatabase;
		// Takes a pooled query with one bind slot; it goes back to the pool in the inner finally.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM avatar WHERE avatar_type = ?", 1);
		// Bind slots are 1-based. A null type value binds SQL NULL, and "avatar_type = NULL"
		// matches no row, so the list comes back empty.
		if (typeValue == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, typeValue);
		}
		// The assertion throws inside a suspending transaction. The explicit transaction makes the
		// avatar query and the media fetch read the same database state.
		dao.__db.assertNotSuspendingTransaction();
		dao.__db.beginTransaction();
		List<AvatarWithRelations> rows;
		try {
			Cursor cursor = DBUtil.query(dao.__db, query, true, null);
			try {
				// Columns are looked up once by name; a missing column throws
				// IllegalArgumentException before any row is read.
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
				// Collect the avatar ids first so their media can be loaded in one pass
				ArrayMap<String, ArrayList<MediaEntity>> mediaByAvatarId = new ArrayMap<>();
				// First pass: each distinct non-null avatar id becomes a key with an empty list.
				// The ids a, a, b give two keys, and the repeated a keeps its first list.
				while (cursor.moveToNext()) {
					if (!cursor.isNull(avatarIdIndex)) {
						String avatarId = cursor.getString(avatarIdIndex);
						if (mediaByAvatarId.get(avatarId) == null) {
							mediaByAvatarId.put(avatarId, new ArrayList<>());
						}
					}
				}
				// Rewinds to before the first row so the second pass starts again at row 0.
				cursor.moveToPosition(-1);
				// Hands the whole id map to the DAO's relationship fetch in one call; the second
				// pass reads the lists back from this map by avatar id.
				dao.__fetchRelationshipmediaAsappAvatarMedia(mediaByAvatarId);
				rows = new ArrayList<>(cursor.getCount());
				while (cursor.moveToNext()) {
					// A row whose every column is NULL still adds a result, with a null avatar and
					// an empty media list.
					AvatarEntity avatar;
					// A row whose columns are all null has no avatar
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
						// Contact is null only when all six contact columns are NULL; if any one
						// is set it is built, and its unset fields stay null.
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
						if (cursor.isNull(typeIndex) && cursor.isNull(latitudeIndex)
								&& cursor.isNull(longitudeIndex) && cursor.isNull(modeIndex)) {
							location = null;
						} else {
							location = new AvatarLocation();
							location.type = cursor.getString(typeIndex);
							// NULL coordinates stay null rather than becoming the 0.0 that
							// getDouble returns for NULL.
							location.latitude = cursor.isNull(latitudeIndex) ? null
									: Double.valueOf(cursor.getDouble(latitudeIndex));
							location.longitude = cursor.isNull(longitudeIndex) ? null
									: Double.valueOf(cursor.getDouble(longitudeIndex));
							// Mode has no NULL check, so a NULL mode in an otherwise present
							// location reads as 0.
							location.mode = cursor.getInt(modeIndex);
						}
						AvatarPrivacy privacy;
						if (cursor.isNull(locationPrivateIndex) && cursor.isNull(avatarPrivateIndex)
								&& cursor.isNull(broadcastReceiveIndex)
								&& cursor.isNull(numberPrivateIndex) && cursor.isNull(mediaPrivateIndex)) {
							privacy = null;
						} else {
							privacy = new AvatarPrivacy();
							// Each privacy flag has three states: NULL stays null, 0 becomes
							// false, and any other integer becomes true, so 2 reads as true.
							Integer locationPrivate = cursor.isNull(locationPrivateIndex) ? null
									: cursor.getInt(locationPrivateIndex);
							privacy.locationPrivate = locationPrivate == null ? null
									: Boolean.valueOf(locationPrivate.intValue() != 0);
							Integer avatarPrivate = cursor.isNull(avatarPrivateIndex) ? null
									: cursor.getInt(avatarPrivateIndex);
							privacy.avatarPrivate = avatarPrivate == null ? null
									: Boolean.valueOf(avatarPrivate.intValue() != 0);
							Integer broadcastReceive = cursor.isNull(broadcastReceiveIndex) ? null
									: cursor.getInt(broadcastReceiveIndex);
							privacy.broadcastReceive = broadcastReceive == null ? null
									: Boolean.valueOf(broadcastReceive.intValue() != 0);
							Integer numberPrivate = cursor.isNull(numberPrivateIndex) ? null
									: cursor.getInt(numberPrivateIndex);
							privacy.numberPrivate = numberPrivate == null ? null
									: Boolean.valueOf(numberPrivate.intValue() != 0);
							Integer mediaPrivate = cursor.isNull(mediaPrivateIndex) ? null
									: cursor.getInt(mediaPrivateIndex);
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
						// Rating and review count keep NULL as null. profileAvatar is a plain
						// boolean, so a NULL reads as 0 and gives false.
						avatar.rating = cursor.isNull(ratingIndex) ? null : cursor.getInt(ratingIndex);
						avatar.reviewCount = cursor.isNull(reviewCountIndex) ? null
								: cursor.getInt(reviewCountIndex);
						avatar.defaultPic = cursor.getString(defaultPicIndex);
						avatar.defaultThumb = cursor.getString(defaultThumbIndex);
						avatar.profileAvatar = cursor.getInt(profileAvatarIndex) != 0;
						avatar.contact = contactInfo;
						avatar.location = location;
						avatar.privacy = privacy;
					}
					// A NULL id, or an id with no entry, gets a fresh empty list, so attachments
					// is never null.
					ArrayList<MediaEntity> media = null;
					if (!cursor.isNull(avatarIdIndex)) {
						media = mediaByAvatarId.get(cursor.getString(avatarIdIndex));
					}
					if (media == null) {
						media = new ArrayList<>();
					}
					AvatarWithRelations row = new AvatarWithRelations();
					row.avatar = avatar;
					row.attachments = media;
					rows.add(row);
				}
				// Reached only after every row is read; an exception skips this line, and
				// endTransaction then closes the transaction without marking it successful.
				dao.__db.setTransactionSuccessful();
			} finally {
				// The cursor is closed and the query returned to the pool even when reading fails.
				cursor.close();
				query.release();
			}
		} finally {
			dao.__db.endTransaction();
		}
		// Runs after the transaction has ended. The rows become domain avatars, and the store then
		// adds phones and then availabilities to that same list.
		List<Avatar> avatars = mapper.mapAll(rows);
		store.attachPhones(avatars);
		store.attachAvailabilities(avatars);
		return avatars;
	}

	@Override
	public LiveData<List<Avatar>> getAvatarsByType(AvatarType avatarType) {
		// Unlike the blocking variant there is no null-type branch; the type's value is bound
		// straight away.
		String typeValue = avatarType.value;
		AvatarStoreImpl store = (AvatarStoreImpl) avatarStore;
		AvatarDaoImpl dao = (AvatarDaoImpl) store.avatarDatabase;
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM avatar WHERE avatar_type = ?", 1);
		if (typeValue == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, typeValue);
		}
		// The LiveData reruns AvatarQueryCallable in a transaction whenever the media or avatar
		// table changes. Each result goes through mapAll first, then attachPhones, then
		// attachAvailabilities, innermost map first.
		return Transformations.map(Transformations.map(Transformations.map(dao.__db.getInvalidationTracker()
				.createLiveData(new String[]{"media", "avatar"}, true, new AvatarQueryCallable(dao, query)),
				store.avatarMapper::mapAll), store::attachPhones), store::attachAvailabilities);
	}


	@Override
	public LiveData<List<Avatar>> getAvatarsForUser(@NonNull String communityId,
	                                                @NonNull AvatarType avatarType) {
		String typeValue = avatarType.value;
		AvatarStoreImpl store = (AvatarStoreImpl) avatarStore;
		AvatarDaoImpl dao = (AvatarDaoImpl) store.avatarDatabase;
		// The inner join keeps only avatars that have a membership row for the given community
		// whose entity_id equals avatar_id. Slot 1 binds the community and slot 2 the type.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM avatar INNER JOIN community_membership on community_id = ? AND avatar_id = entity_id WHERE avatar_type = ?",
				2);
		if (communityId == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, communityId);
		}
		if (typeValue == null) {
			query.bindNull(2);
		} else {
			query.bindString(2, typeValue);
		}
		// Also watches community_membership, so joining or leaving a community refreshes the list.
		return Transformations.map(Transformations.map(Transformations.map(dao.__db.getInvalidationTracker()
				.createLiveData(new String[]{"media", "avatar", "community_membership"}, true,
						new AvatarQueryCallable(dao, query)), store.avatarMapper::mapAll),
				store::attachPhones), store::attachAvailabilities);
	}

}
