package category.task;

import g0.w_2;

import java.util.List;

import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Location;

/**
 * Category and topic data for the task classes. In the implementation, getEntityCategoriesByPrefix
 * and suggestEntityCategories return plain lists and work on the calling thread;
 * suggestEntityCategories blocks on a network call.
 */
public interface CategoryRepository {

    w_2<List<Category>> getPostCategories(String entity);

    w_2<List<Category>> getRecommendedCommunityCategories(String userId, AvatarType avatarType, Location location, double radius, int offset, int size, String community);

    w_2<List<AvatarSearchSuggestion>> getAvatarSuggestions(String communityId, Location location, AvatarType avatarType);

    w_2<List<Category>> getEntityCategories(Entity entity);

    w_2<List<Category>> getEntityCategoriesLimit(Entity entity, int limit);

    w_2<List<Category>> getRecommendedEntityCategories(Entity entity, String userId, Location location, double radius, int count);

    List<Category> getEntityCategoriesByPrefix(Entity entity, String prefix);

    List<Category> suggestEntityCategories(Entity entity, String userId, String prefix, Location location);

    void saveEntityCategories(Entity entity, List<? extends Category> categories);

    void removeEntityCategory(Entity entity, Category category);

    w_2<List<Category>> getEntitySubCategories(Entity entity);

    w_2<List<String>> getPostTopicsByCommunityId(String communityId, String community);
}
