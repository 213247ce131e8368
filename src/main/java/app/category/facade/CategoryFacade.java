/*
 * Implements CategoryRepository by passing each call on to one of the task objects injected at
 * construction. Most load methods check their required arguments for null and then give a
 * SingleSubscriber to a task, which delivers the list to it. getNearbyCategories, getCategories
 * and selectCategory instead reach into a task's public repository field and work synchronously on
 * the caller's thread. All calls share the same task instances, and clearCache releases each of
 * them in turn.
 */
package app.category.facade;

import app.category.CategoryRepository;

import category.task.AvatarSuggestionsTask;
import category.task.CategorySyncTask;
import category.task.CommunityTopicsTask;
import category.task.DbCategoriesTask;
import category.task.EntityCategoriesLimitTask;
import category.task.EntityCategoriesTask;
import category.task.EntitySubCategoriesTask;
import category.task.NearbyCategoriesTask;
import category.task.PlaceholderCategoriesTask;
import category.task.RecommendedCategoriesTask;
import category.task.RootCategoriesTask;
import category.task.TrendingCategoriesUseCase;
import category.task.UserTopicsTask;

import rx.SingleSubscriber;

import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.User;

// This facade class hides the details of other components
public final class CategoryFacade implements CategoryRepository {

  /**
   * Unlike the other task fields this one is not final, so it can be replaced after construction;
   * clearCache unsubscribes whichever task it holds at that moment.
   */
  public RootCategoriesTask getCategoriesUseCase;
  public final TrendingCategoriesUseCase getTrendingCategoriesUseCase;
  public final EntityCategoriesTask getAvailableCategoriesUseCase;
  public final EntitySubCategoriesTask getAvailableSubCategoriesUseCase;
  public final DbCategoriesTask getCategorySuggestionsUseCase;
  public final EntityCategoriesLimitTask getSearchHistoryUseCase;
  public final PlaceholderCategoriesTask removeFromSearchHistoryUseCase;
  public final UserTopicsTask getRecommendedCategoriesUseCase;
  public final RecommendedCategoriesTask getRecommendedCommunityCategoriesUseCase;
  public final AvatarSuggestionsTask getAllCommunityCategorySuggestionsUseCase;
  public final CommunityTopicsTask getPostTopicsByCommunityIdUseCase;

  /**
   * Every one of the thirteen parameters is checked for null before any field is assigned. The
   * first null one raises a NullPointerException whose message is that parameter's name, so no
   * partly filled facade is ever returned.
   */
  public CategoryFacade(RootCategoriesTask getCategoriesUseCase,
                        TrendingCategoriesUseCase getTrendingCategoriesUseCase,
                        EntityCategoriesTask getAvailableCategoriesUseCase,
                        EntitySubCategoriesTask getAvailableSubCategoriesUseCase,
                        DbCategoriesTask getCategorySuggestionsUseCase,
                        CategorySyncTask addToSearchHistoryUseCase,
                        EntityCategoriesLimitTask getSearchHistoryUseCase,
                        PlaceholderCategoriesTask removeFromSearchHistoryUseCase,
                        UserTopicsTask getRecommendedCategoriesUseCase,
                        RecommendedCategoriesTask getRecommendedCommunityCategoriesUseCase,
                        AvatarSuggestionsTask getAllCommunityCategorySuggestionsUseCase, CommunityTopicsTask getPostTopicsByCommunityIdUseCase,
                        NearbyCategoriesTask getCommunityCategoriesUseCase) {
    super();

    if (getCategoriesUseCase == null) {
      throw new NullPointerException("getCategoriesUseCase");
    }

    if (getTrendingCategoriesUseCase == null) {
      throw new NullPointerException("getTrendingCategoriesUseCase");
    }

    if (getAvailableCategoriesUseCase == null) {
      throw new NullPointerException("getAvailableCategoriesUseCase");
    }

    if (getAvailableSubCategoriesUseCase == null) {
      throw new NullPointerException("getAvailableSubCategoriesUseCase");
    }

    if (getCategorySuggestionsUseCase == null) {
      throw new NullPointerException("getCategorySuggestionsUseCase");
    }

    if (addToSearchHistoryUseCase == null) {
      throw new NullPointerException("addToSearchHistoryUseCase");
    }

    if (getSearchHistoryUseCase == null) {
      throw new NullPointerException("getSearchHistoryUseCase");
    }

    if (removeFromSearchHistoryUseCase == null) {
      throw new NullPointerException("removeFromSearchHistoryUseCase");
    }

    if (getRecommendedCategoriesUseCase == null) {
      throw new NullPointerException("getRecommendedCategoriesUseCase");
    }

    if (getRecommendedCommunityCategoriesUseCase == null) {
      throw new NullPointerException("getRecommendedCommunityCategoriesUseCase");
    }
    if (getAllCommunityCategorySuggestionsUseCase == null) {
      throw new NullPointerException("getAllCommunityCategorySuggestionsUseCase");
    }
    if (getPostTopicsByCommunityIdUseCase == null) {
      throw new NullPointerException("getPostTopicsByCommunityIdUseCase");
    }
    if (getCommunityCategoriesUseCase == null) {
      throw new NullPointerException("getCommunityCategoriesUseCase");
    }

    this.getCategoriesUseCase = getCategoriesUseCase;
    this.getTrendingCategoriesUseCase = getTrendingCategoriesUseCase;
    this.getAvailableCategoriesUseCase = getAvailableCategoriesUseCase;
    this.getAvailableSubCategoriesUseCase = getAvailableSubCategoriesUseCase;
    this.getCategorySuggestionsUseCase = getCategorySuggestionsUseCase;

    this.getSearchHistoryUseCase = getSearchHistoryUseCase;

    this.removeFromSearchHistoryUseCase = removeFromSearchHistoryUseCase;

    this.getRecommendedCategoriesUseCase = getRecommendedCategoriesUseCase;
    this.getRecommendedCommunityCategoriesUseCase = getRecommendedCommunityCategoriesUseCase;
    this.getAllCommunityCategorySuggestionsUseCase = getAllCommunityCategorySuggestionsUseCase;
    this.getPostTopicsByCommunityIdUseCase = getPostTopicsByCommunityIdUseCase;
  }

  @Override
  public void loadTags(String communityId, SingleSubscriber<List<String>> subscriber, String cursor) {
    // communityId and subscriber are required, but cursor is passed on unchecked, so a null cursor
    // reaches the topics task as is.
    if (communityId == null) {
      throw new NullPointerException("communityId");
    }
    if (subscriber == null) {
      throw new NullPointerException("subscriber");
    }
    this.getPostTopicsByCommunityIdUseCase.subscribeForCommunityTopics(communityId, subscriber, cursor);
  }

  @Override
  public void loadAvatarCategories(String communityId, AvatarType avatarType, Location location, double radius, int offset, int limit, SingleSubscriber<List<Category>> subscriber, String cursor) {
    // Only location and subscriber are checked here; communityId, avatarType and cursor may be
    // null. radius, offset and limit go to the task without any range check.
    if (location == null) {
      throw new NullPointerException("location");
    }
    if (subscriber == null) {
      throw new NullPointerException("subscriber");
    }
    this.getRecommendedCommunityCategoriesUseCase.subscribeForRecommendedCategories(communityId, avatarType, location, radius, offset, limit, subscriber, cursor);
  }

  @Override
  public void loadAvatarSearchSuggestions(String communityId, Location location, AvatarType avatarType, SingleSubscriber<List<AvatarSearchSuggestion>> subscriber) {
    // avatarType is the one reference argument left unchecked and is handed on as given.
    if (communityId == null) {
      throw new NullPointerException("communityId");
    }
    if (location == null) {
      throw new NullPointerException("location");
    }
    if (subscriber == null) {
      throw new NullPointerException("subscriber");
    }
    this.getAllCommunityCategorySuggestionsUseCase.subscribeForAvatarSuggestions(communityId, location, avatarType, subscriber);
  }


  @Override
  public void loadFilteredCategories(Entity entity,
                                     HashMap<String, String[]> filterMap,
                                     SingleSubscriber<List<Category>> subscriber) {
    // filterMap is not checked and may be null or empty when it reaches the entity-categories
    // task.
    if (entity == null) {
      throw new NullPointerException("entity");
    }
    if (subscriber == null) {
      throw new NullPointerException("subscriber");
    }
    getAvailableCategoriesUseCase.subscribeForEntityCategories(entity, filterMap, subscriber);
  }

  @Override
  public void loadCategories(Entity entity, SingleSubscriber<List<Category>> subscriber) {
    // This overload goes to the sub-categories task, while the overload that takes a limit goes to
    // the task held in getSearchHistoryUseCase.
    if (entity == null) {
      throw new NullPointerException("entity");
    }

    if (subscriber == null) {
      throw new NullPointerException("subscriber");
    }

    getAvailableSubCategoriesUseCase.subscribeForEntitySubCategories(entity, subscriber);
  }

  @Override
  public void loadNearbyCategories(Entity entity,
                                   Location location,
                                   double distance,
                                   SingleSubscriber<List<Category>> subscriber) {
    // distance is forwarded without any check, so zero or negative values reach the trending task
    // unchanged.
    if (entity == null) {
      throw new NullPointerException("entity");
    }
    if (location == null) {
      throw new NullPointerException("location");
    }
    if (subscriber == null) {
      throw new NullPointerException("subscriber");
    }

    getTrendingCategoriesUseCase.subscribeForTrendingCategories(
        entity,
        location,
        distance,
        subscriber);
  }

  @Override
  public List<Category> getNearbyCategories(Entity entity, String prefix, Location location) {
    if (entity == null) {
      throw new NullPointerException("entity");
    }
    if (prefix == null) {
      throw new NullPointerException("prefix");
    }
    if (location == null) {
      throw new NullPointerException("location");
    }

    // Suggestions are looked up for the currently stored user
    DbCategoriesTask suggestionsTask = getCategorySuggestionsUseCase;
    // Using the task's repository and access manager directly skips the task's own subscription,
    // so the lookup runs on the calling thread and its list is returned straight away.
    category.task.CategoryRepository suggestionSource = suggestionsTask.categoryRepository;
    // If getCurrentUser returns null, reading userId on the next line throws a NullPointerException.
    User user = suggestionsTask.dbAccessManager.getCurrentUser();
    String userId = user.userId;
    // The current user's id is combined with the caller's entity, prefix and location, so two
    // users with the same prefix can get different suggestions.
    return suggestionSource.suggestEntityCategories(entity, userId, prefix, location);
  }

  @Override
  public void loadCategories(Entity entity, int limit, SingleSubscriber<List<Category>> subscriber) {
    // limit is not range-checked, so a zero or negative value is passed to the task as is.
    if (entity == null) {
      throw new NullPointerException("entity");
    }

    if (subscriber == null) {
      throw new NullPointerException("subscriber");
    }

    getSearchHistoryUseCase.subscribeForEntityCategoriesLimit(entity, limit, subscriber);
  }

  /**
   * Reads straight from the task's categoryRepository and bypasses its subscription, so the result
   * comes back to the caller.
   */
  @Override
  public List<Category> getCategories(Entity entity, String prefix) {
    if (entity == null) {
      throw new NullPointerException("entity");
    }
    if (prefix == null) {
      throw new NullPointerException("prefix");
    }

    return getSearchHistoryUseCase.categoryRepository.getEntityCategoriesByPrefix(entity, prefix);
  }

  @Override
  public void selectCategory(Entity entity, Category category) {
    if (entity == null) {
      throw new NullPointerException("entity");
    }

    if (category == null) {
      throw new NullPointerException("category");
    }

    // The removal runs synchronously on the task's repository and reports nothing back, so a
    // failure can only surface as an exception thrown to the caller.
    removeFromSearchHistoryUseCase.categoryRepository.removeEntityCategory(entity, category);
  }

  /**
   * Unsubscribes every task held in a field. The suggestions task is the one that exposes
   * dispose instead of unsubscribe.
   */
  @Override
  public void clearCache() {
    // The calls are not wrapped in try/finally, so if one of them throws, the tasks later in the
    // list stay subscribed.
    getCategoriesUseCase.unsubscribe();
    getRecommendedCategoriesUseCase.unsubscribe();
    getTrendingCategoriesUseCase.unsubscribe();

    getAvailableCategoriesUseCase.unsubscribe();
    getAvailableSubCategoriesUseCase.unsubscribe();

    getCategorySuggestionsUseCase.dispose();

    getSearchHistoryUseCase.unsubscribe();
    getRecommendedCommunityCategoriesUseCase.unsubscribe();
    getAllCommunityCategorySuggestionsUseCase.unsubscribe();
    getPostTopicsByCommunityIdUseCase.unsubscribe();
  }
}
