/*
 * Serves category data to the task classes from two places: a cloud API reached through
 * categoryCloudDao, and a local per-entity-type store reached through searchHistoryDao. Most cloud
 * methods chain an api call into an rx Single. Results are turned into Category objects with
 * nameToCategory when the api returns names, or with retrofitToCategory or the extract helpers
 * when it returns raw responses. suggestEntityCategories instead runs its request at once on the
 * calling thread and turns failures into an empty list. Local reads and writes are keyed by
 * entity.type, while cloud calls use entity.path. The two final fields are set once in the
 * constructor and are the only state shared between calls.
 */
package category.repository;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.CategoryIndexStore;
import app.data.cloud.CategoryListRepository;

import category.task.CategoryRepository;

import mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryErrorThrower;
import mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategorySuggestionErrorThrower;
import app.search.cache.SearchHistoryDao;
import app.search.cache.SearchHistoryDaoImpl;
import app.search.cache.SearchHistoryCache;

import rx.functions.Func1;
import rx.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Location;

/**
 * Category data from two sources: the local index store and the cloud repository. Every call casts
 * a source to its concrete class (mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository, CategoryIndexStoreImpl, CategoryDao_Impl),
 * so any other implementation fails here with ClassCastException.
 */
public final class CategoryRepositoryImpl implements CategoryRepository {

    /**
     * Local category store keyed by entity type. removeEntityCategory also casts it to
     * SearchHistoryCache to reach the DAO underneath.
     */
    public final CategoryIndexStore searchHistoryDao;

    /**
     * Cloud source. Each cloud method casts it to the concrete retrofit CategoryRepository to
     * reach its api and mapper fields.
     */
    public final CategoryListRepository categoryCloudDao;

    public CategoryRepositoryImpl(CategoryIndexStore searchHistoryDiskDao,
                                  CategoryListRepository categoryCloudDao) {
        super();
        // The same pattern guards every parameter in this file: Kotlin's
        // Intrinsics.checkNotNullParameter throws a NullPointerException naming the parameter, so
        // the throw null after it is not reached.
        if (searchHistoryDiskDao == null) {
            Intrinsics.checkNotNullParameter(searchHistoryDiskDao, "searchHistoryDiskDao");
            throw null;
        }
        if (categoryCloudDao == null) {
            Intrinsics.checkNotNullParameter(categoryCloudDao, "categoryCloudDao");
            throw null;
        }
        this.searchHistoryDao = searchHistoryDiskDao;
        this.categoryCloudDao = categoryCloudDao;
    }

    /**
     * The entity string is sent to the api as given, and the returned names are mapped to Category
     * objects by nameToCategory.
     */
    @Override
    public Single<List<Category>> getPostCategories(String entity) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository cloudDao = (mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository) this.categoryCloudDao;
        Single result = cloudDao.api.getAllPostCategories(entity).toSingle().map((Func1<List<String>, List>) cloudDao.nameToCategory::map);
        // checkExpressionValueIsNotNull throws if the built Single is null, with a message naming
        // the expression. The same guard follows each Single built in this class.
        Intrinsics.checkExpressionValueIsNotNull(result, "categoryCloudDao.getAllPostCategories(entity)");
        return result;
    }

    /**
     * The api is keyed by entity.path here, not entity.type as in the local-store methods. The
     * names it returns are mapped by nameToCategory.
     */
    @Override
    public Single<List<Category>> getEntitySubCategories(Entity entity) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        String path = entity.path;
        mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository cloudDao = (mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository) this.categoryCloudDao;
        Single result = cloudDao.api.getAllEntitySubCategories(path).toSingle().map((Func1<List<String>, List>) cloudDao.nameToCategory::map);
        Intrinsics.checkExpressionValueIsNotNull(result, "categoryCloudDao.getAllS\u2026Categories(entity.path())");
        return result;
    }

    /**
     * Only communityId is null-checked, so a null community goes to the api unchanged. The topics
     * stay plain strings with no mapping step.
     */
    @Override
    public Single<List<String>> getPostTopicsByCommunityId(String communityId,
                                                       String community) {
        if (communityId == null) {
            Intrinsics.checkNotNullParameter(communityId, "communityId");
            throw null;
        }
        Single<List<String>> postTopicsByCommunityId = ((mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository) this.categoryCloudDao).api.getPostTopicsByCommunityId(communityId, community).toSingle();
        Intrinsics.checkExpressionValueIsNotNull(postTopicsByCommunityId, "categoryCloudDao.getPost\u2026d(communityId, community)");
        return postTopicsByCommunityId;
    }

    /**
     * filters maps each key to an array of values. It is not checked, so a null map reaches the
     * api call as is.
     */
    @Override
    public Single<List<Category>> getEntityCategories(Entity entity, HashMap<String, String[]> filters) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        String path = entity.path;
        mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository cloudDao = (mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository) this.categoryCloudDao;
        Single result = cloudDao.api.getAllFromHashCategories(path, filters).toSingle().map((Func1<List<String>, List>) cloudDao.nameToCategory::map);
        Intrinsics.checkExpressionValueIsNotNull(result, "categoryCloudDao.getAll(entity.path())");
        return result;
    }

    /**
     * Reads only the local store, matching names against prefix within entity.type. It returns the
     * list directly, not a Single, so the lookup runs on the caller's thread.
     */
    @Override
    public List<Category> getEntityCategoriesByPrefix(Entity entity, String prefix) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        if (prefix == null) {
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            throw null;
        }
        List<Category> result = this.searchHistoryDao.findByName(entity.type, prefix);
        Intrinsics.checkExpressionValueIsNotNull(result, "searchHistoryDiskDao.get\u2026ix(entity.type(), prefix)");
        return result;
    }

    /**
     * Reads the local store for entity.type. limit is forwarded unchecked, so zero or negative
     * values are left to the store.
     */
    @Override
    public Single<List<Category>> getEntityCategoriesLimit(Entity entity, int limit) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        Single<List<Category>> result = this.searchHistoryDao.fetchCategories(entity.type, limit);
        Intrinsics.checkExpressionValueIsNotNull(result, "searchHistoryDiskDao.get\u2026mit(entity.type(), limit)");
        return result;
    }

    /**
     * Example: path "causes", userId "u1", prefix "ba", location (12.5, 7.25). The map sent is
     * user_id=u1, latitude=12.5, longitude=7.25, q=ba, suggestion_type=cause_type,
     * location_type=0. The body is then mapped through retrofitToCategory.
     */
    @Override
    public List<Category> suggestEntityCategories(Entity entity,
                                                  String userId,
                                                  String prefix,
                                                  Location location) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        if (prefix == null) {
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            throw null;
        }
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        String path = entity.path;
        mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository cloudDao = (mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository) this.categoryCloudDao;
        // Raw HashMap, and every value put in it is a String, so the numbers are converted with
        // String.valueOf first.
        HashMap map = new HashMap();
        map.put("user_id", userId);
        map.put("latitude", String.valueOf(location.latitude));
        map.put("longitude", String.valueOf(location.longitude));
        map.put("q", prefix);
        // Only the exact path "causes" adds suggestion_type. Every other path is sent without that
        // key.
        if (path.equals("causes")) {
            map.put("suggestion_type", "cause_type");
        }
        // location_type is the same "0" on every call, whatever the location.
        map.put("location_type", String.valueOf(0));
        List<Category> list;
        try {
            // Synchronous call; a missing response body ends up as a NullPointerException
            list = cloudDao.retrofitToCategory.map((List) cloudDao.api.suggestEntityCategories(path, map).execute().body());
        } catch (NullPointerException | java.io.IOException exception) {
            // A missing body or a failed request is caught here; any other exception reaches the caller.
            // The report carries the query, coordinates and user id, and the caller gets an empty
            // list instead of an error.
            cloudDao.store.recordException(new NullPointerException(new StringBuilder().append(" Query: ").append(prefix).append(" latitude: ")
                    .append(String.valueOf(location.latitude)).append(" longitude: ").append(String.valueOf(location.longitude))
                    .append(" user_id: ").append(userId).append(" Trace: ").append(exception.getMessage()).toString()));
            // A new empty list is returned on failure, so the caller sees the same result for a
            // failed request as for a search with no matches.
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Example: radius 2.9 and count 15 send radius=2 and size=15, together with result=true and
     * the user and coordinates. The response goes through retrofitToCategory, not nameToCategory.
     */
    @Override
    public Single<List<Category>> getRecommendedEntityCategories(Entity entity,
                                                             String userId,
                                                             Location location,
                                                             double radius,
                                                             int count) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        String path = entity.path;
        mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository cloudDao = (mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository) this.categoryCloudDao;
        HashMap map = new HashMap();
        map.put("user_id", userId);
        map.put("latitude", String.valueOf(location.latitude));
        map.put("longitude", String.valueOf(location.longitude));
        // The int cast truncates toward zero: 2.9 becomes "2" and 0.5 becomes "0".
        map.put("radius", String.valueOf((int) radius));
        map.put("result", "true");
        map.put("size", String.valueOf(count));
        Single result = cloudDao.api.recommendEntityCategories(path, map).toSingle().map((Func1<List, List>) cloudDao.retrofitToCategory::map);
        Intrinsics.checkExpressionValueIsNotNull(result, "categoryCloudDao.getTren\u2026 location, radius, count)");
        return result;
    }

    /**
     * Only location is null-checked, so userId, avatarType and community may be null. Coordinates
     * and radius go to the api as doubles, not strings, and the api also receives the fixed value
     * "primary".
     */
    @Override
    public Single<List<Category>> getRecommendedCommunityCategories(String userId,
                                                                AvatarType avatarType,
                                                                Location location,
                                                                double radius,
                                                                int offset,
                                                                int size,
                                                                String community) {
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository cloudDao = (mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository) this.categoryCloudDao;
        // A null avatarType sends a null value to the api instead of failing.
        String avatarTypeValue = avatarType != null ? avatarType.value : null;
        // onErrorReturn runs before map, so whatever CategoryErrorThrower returns for an error
        // also passes through extractCategories and must be castable to retrofit2.Response.
        Single result = cloudDao.api.getRecommendedCommunityCategories(userId, avatarTypeValue, location.latitude, location.longitude, radius, offset, size,
                "primary", community).toSingle().onErrorReturn(CategoryErrorThrower.INSTANCE).map(response -> {
            return cloudDao.extractCategories((retrofit2.Response) response);
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "categoryCloudDao.getReco\u2026 offset, size, community)");
        return result;
    }

    /**
     * Same shape as getRecommendedCommunityCategories. An error is replaced by
     * CategorySuggestionErrorThrower's value, and that value then passes through
     * extractSuggestions.
     */
    @Override
    public Single<List<AvatarSearchSuggestion>> getAvatarSuggestions(String communityId,
                                                                 Location location,
                                                                 AvatarType avatarType) {
        if (communityId == null) {
            Intrinsics.checkNotNullParameter(communityId, "communityId");
            throw null;
        }
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository cloudDao = (mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository) this.categoryCloudDao;
        String avatarTypeValue = avatarType != null ? avatarType.value : null;
        Single result = cloudDao.api.getAllCategorySuggestions(communityId, location.latitude, location.longitude, avatarTypeValue)
                .toSingle().onErrorReturn(CategorySuggestionErrorThrower.INSTANCE).map(response -> {
            return cloudDao.extractSuggestions((retrofit2.Response) response);
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "categoryCloudDao.getAllC\u2026Id, location, avatarType)");
        return result;
    }

    /**
     * Stores every category under entity.type. The raw List cast lets the List<? extends Category>
     * be passed to saveAll.
     */
    @Override
    public void saveEntityCategories(Entity entity, List<? extends Category> categories) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        if (categories == null) {
            Intrinsics.checkNotNullParameter(categories, "categories");
            throw null;
        }
        this.searchHistoryDao.saveAll(entity.type, (List) categories);
    }

    /**
     * Deletes one (entity.type, category.name) row. It bypasses the store's interface and works on
     * SearchHistoryDaoImpl's prepared statement and database directly.
     */
    @Override
    public void removeEntityCategory(Entity entity, Category category) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        if (category == null) {
            Intrinsics.checkNotNullParameter(category, "category");
            throw null;
        }
        String type = entity.type;
        SearchHistoryDao categoryDao = ((SearchHistoryCache) this.searchHistoryDao).categoryDao;
        String name = category.name;
        SearchHistoryDaoImpl daoImpl = (SearchHistoryDaoImpl) categoryDao;
        // Runs the DAO's prepared delete statement for (type, name) in a transaction
        daoImpl.database.assertNotSuspendingTransaction();
        // acquire hands out the DAO's shared prepared statement. It must be returned with release,
        // which the finally block does even when the delete throws.
        SupportSQLiteStatement statement = daoImpl.deleteByQueryStatement.acquire();
        // Parameter 1 is the type and 2 is the name. A null value binds SQL NULL instead of a
        // string.
        if (type == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, type);
        }
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        // setTransactionSuccessful is reached only after the delete returns. If
        // executeUpdateDelete throws, endTransaction closes the transaction without marking it
        // successful.
        daoImpl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            daoImpl.database.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, so the statement goes
            // back to the DAO only after the transaction is closed, on both success and failure.
            daoImpl.database.endTransaction();
            daoImpl.deleteByQueryStatement.release(statement);
        }
    }
}
