/*
 * Answers category queries by casting its injected stores to concrete types. Prefix search and
 * loading by id read the local avatar_category table. The two suggestion methods call the
 * suggestion endpoint on the calling thread, using the first stored user's id and the given
 * location. Full lists and per-event lists come from Observable endpoints. The cache must be an
 * app.avatar.category.repository.CategoryRepository and the remote source an
 * AvatarCategoryRepository, or the casts throw ClassCastException.
 */
package app.data.repository;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.dao.CategoryStore;
import app.data.dao.EntityDao;
import app.domain.tasks.CategoryDataSource;
import app.mapping.ModelMapper;
import app.category.dao.AvatarCategoryDaoImpl;
import app.avatar.category.entity.AvatarCategoryEntity;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.AvatarCategoryRepository;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.User;

public class CategoryRepository implements CategoryDataSource {

    public final CategoryStore cache;
    /**
     * This field is fully qualified because its simple name is the same as this class's name.
     */
    public final app.data.cloud.CategoryRepository remoteSource;
    /**
     * It is read only to find the current user id for suggestion requests.
     */
    public final EntityDao<User> userStore;

    public CategoryRepository(@NonNull CategoryStore cache,
                              @NonNull app.data.cloud.CategoryRepository remoteSource,
                              @NonNull EntityDao<User> userStore) {
        this.cache = cache;
        this.remoteSource = remoteSource;
        this.userStore = userStore;
    }

    @Override
    public List<Category> findCategories(String query) {
        app.avatar.category.repository.CategoryRepository repository = (app.avatar.category.repository.CategoryRepository) cache;
        ModelMapper<AvatarCategoryEntity, Category> mapper = repository.store.toDomainMapper;
        // This is a prefix match: "mus" becomes "mus%", which matches "music" but not "pop music".
        // A null query becomes the text "null%".
        String pattern = query + "%";
        AvatarCategoryDaoImpl dao = (AvatarCategoryDaoImpl) repository.dao;
        // Queries the avatar_category table directly through the Room DAO
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM avatar_category WHERE category LIKE ?", 1);
        if (pattern == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, pattern);
        }
        // Fails fast when called inside a suspending Room transaction, because this query blocks
        // the thread.
        dao.__db.assertNotSuspendingTransaction();
        // The cursor is not copied into memory and has no cancellation signal.
        Cursor cursor = DBUtil.query(dao.__db, roomQuery, false, null);
        List<AvatarCategoryEntity> entities;
        try {
            // Column indexes are looked up once. A missing column throws IllegalArgumentException
            // before any row is read.
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int avatarCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_count");
            int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated_timestamp");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AvatarCategoryEntity entity = new AvatarCategoryEntity();
                entity.name = cursor.getString(categoryIndex);
                // getInt returns 0 for SQL NULL, so a null count or score becomes 0 rather than
                // null. The same holds for the timestamp read with getLong.
                entity.setAvatarCount(Integer.valueOf(cursor.getInt(avatarCountIndex)));
                entity.setScore(Integer.valueOf(cursor.getInt(scoreIndex)));
                entity.lastUpdatedTimestamp = cursor.getLong(lastUpdatedIndex);
                entity.type = cursor.getString(typeIndex);
                entities.add(entity);
            }
        } finally {
            // The cursor is closed and the query is released back to Room's pool even when reading
            // a row throws.
            cursor.close();
            roomQuery.release();
        }
        return mapper.mapAll(entities);
    }

    @Nullable
    @Override
    public List<Category> suggestCategories(@NonNull String query, @NonNull Location location, @NonNull String eventId) {
        List<Category> categories;
        // Only the first stored user is used. When no user is stored, the request is sent without
        // user_id.
        List<User> users = userStore.loadAll();
        String userId = null;
        if (users != null && users.size() > 0) {
            final User user = users.get(0);
            userId = user.userId;
        }
        AvatarCategoryRepository remote = (AvatarCategoryRepository) remoteSource;
        HashMap<String, String> params = new HashMap<>();
        if (userId != null) {
            params.put("user_id", userId);
        }
        // Latitude and longitude are sent only when a location is given.
        if (location != null) {
            params.put("latitude", String.valueOf(location.latitude));
            params.put("longitude", String.valueOf(location.longitude));
        }
        params.put("q", query);
        params.put("suggestion_type", "avatar_type");
        // location_type is always sent as "0".
        params.put("location_type", String.valueOf(0));
        params.put("event_id", eventId);
        try {
            // execute() runs the request on this thread, and the raw List cast hands the body to
            // the mapper unchecked. An IOException or NullPointerException from the call or from
            // mapping goes to the catch block.
            categories = remote.retrofitToCategory.map((List) remote.api.suggestAvatarCategories(params).execute().body());
        } catch (NullPointerException | java.io.IOException e) {
            // Either failure is recorded as a new NullPointerException whose message holds the
            // query, the coordinates, the user id and the original message. For example: " Query:
            // caf latitude: null longitude: null user_id: null Trace: ...".
            remote.store.recordException(new NullPointerException(" Query: " + query + " latitude: " + (location == null ? null : location.latitude)
                    + " longitude: " + (location == null ? null : location.longitude) + " user_id: " + userId
                    + " Trace: " + e.getMessage()));
            // On failure the caller gets an empty list.
            categories = new ArrayList<>();
        }
        return categories;
    }

    @Override
    public Observable<List<Category>> getAllCategories(@NonNull String query) {
        AvatarCategoryRepository remote = (AvatarCategoryRepository) remoteSource;
        // Each emitted list is converted by nameToCategory. Errors pass down the Observable
        // unchanged.
        return remote.api.getAllAvatarCategories(query).map(remote.nameToCategory::map);
    }

    @Override
    public Observable<List<Category>> getCategoriesById(int categoryId) {
        app.avatar.category.repository.CategoryRepository repository = (app.avatar.category.repository.CategoryRepository) cache;
        // fromCallable delays loadTop until someone subscribes, so the database read runs on
        // whatever scheduler the subscriber chooses.
        return Observable.fromCallable(() -> repository.loadTop(categoryId)).map(repository.store.toDomainMapper::mapAll);
    }

    @Nullable
    @Override
    public List<Category> suggestCategoriesByType(String query, Location location, String type) {
        List<Category> categories;
        List<User> users = userStore.loadAll();
        String userId = null;
        if (users != null && users.size() > 0) {
            final User user = users.get(0);
            userId = user.userId;
        }
        AvatarCategoryRepository remote = (AvatarCategoryRepository) remoteSource;
        HashMap<String, String> params = new HashMap<>();
        if (userId != null) {
            params.put("user_id", userId);
        }
        if (location != null) {
            params.put("latitude", String.valueOf(location.latitude));
            params.put("longitude", String.valueOf(location.longitude));
        }
        params.put("q", query);
        params.put("suggestion_type", "avatar_type");
        params.put("location_type", String.valueOf(0));
        // This differs from suggestCategories: event_id is not sent, and avatar_type is added only
        // when a type is given.
        if (type != null) {
            params.put("avatar_type", type);
        }
        try {
            categories = remote.retrofitToCategory.map((List) remote.api.suggestAvatarCategories(params).execute().body());
        } catch (NullPointerException | java.io.IOException e) {
            remote.store.recordException(new NullPointerException(" Query: " + query + " latitude: " + (location == null ? null : location.latitude)
                    + " longitude: " + (location == null ? null : location.longitude) + " user_id: " + userId
                    + " Trace: " + e.getMessage()));
            categories = new ArrayList<>();
        }
        return categories;
    }

    @Override
    public Observable<List<Category>> getCategoriesForEvent(@NonNull String eventId, @NonNull HashMap<String, String[]> filters) {
        AvatarCategoryRepository remote = (AvatarCategoryRepository) remoteSource;
        // Categories are requested by event id alone, and each emitted list is converted by
        // nameToCategory.
        return remote.api.getAllCategoriesForEvent(eventId).map(remote.nameToCategory::map);
    }

    @Override
    public void saveCategory(Category category) {
        MappingRepository<Category, AvatarCategoryEntity> store = ((app.avatar.category.repository.CategoryRepository) cache).store;
        // The category is converted to an entity and inserted through the cache's DAO. Nothing is
        // sent to the server.
        store.dao.insert(store.toEntityMapper.map(category));
    }


}
