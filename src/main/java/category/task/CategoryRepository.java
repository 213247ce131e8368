/*
 * Lists the category operations the tasks depend on. Some return an rx Single to subscribe to,
 * while getEntityCategoriesByPrefix and suggestEntityCategories return a List directly, and the
 * save and remove calls return nothing. CategoryRepositoryImpl answers most of them from a cloud
 * API and the by-prefix, limit, save and remove calls from a local store.
 */
package category.task;

import rx.Single;

import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Location;

public interface CategoryRepository {

    /**
     * Takes a plain String rather than an Entity. RootCategoriesTask passes null here.
     */
    Single<List<Category>> getPostCategories(String entity);

    Single<List<Category>> getRecommendedCommunityCategories(String userId, AvatarType avatarType, Location location, double radius, int offset, int size, String community);

    Single<List<AvatarSearchSuggestion>> getAvatarSuggestions(String communityId, Location location, AvatarType avatarType);

    Single<List<Category>> getEntityCategories(Entity entity, HashMap<String, String[]> filters);

    Single<List<Category>> getEntityCategoriesLimit(Entity entity, int limit);

    Single<List<Category>> getRecommendedEntityCategories(Entity entity, String userId, Location location, double radius, int count);

    /**
     * Returns the list directly, so the work runs on the caller's thread.
     */
    List<Category> getEntityCategoriesByPrefix(Entity entity, String prefix);

    /**
     * Also returns a plain List. In CategoryRepositoryImpl a failed request gives an empty list
     * instead of an error.
     */
    List<Category> suggestEntityCategories(Entity entity, String userId, String prefix, Location location);

    void saveEntityCategories(Entity entity, List<? extends Category> categories);

    void removeEntityCategory(Entity entity, Category category);

    Single<List<Category>> getEntitySubCategories(Entity entity);

    Single<List<String>> getPostTopicsByCommunityId(String communityId, String community);
}
