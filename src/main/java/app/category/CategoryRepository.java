/*
 * Declares category operations for an Entity. These cover plain, limited, filtered and
 * location-based loads, tag search, paged avatar categories and avatar search suggestions, plus
 * selecting a category and clearing a cache.
 */
package app.category;

import rx.SingleSubscriber;

import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Location;

/**
 * The load methods deliver results through a SingleSubscriber. getCategories and
 * getNearbyCategories return a list directly.
 */
public interface CategoryRepository {

    /**
     * properties maps each string key to an array of string values.
     */
    void loadFilteredCategories(Entity entity, HashMap<String, String[]> properties,
                                SingleSubscriber<List<Category>> subscriber);

    void loadCategories(Entity entity, SingleSubscriber<List<Category>> subscriber);

    /**
     * Overload of the plain load that adds an int limit before the subscriber.
     */
    void loadCategories(Entity entity, int limit,
                             SingleSubscriber<List<Category>> subscriber);

    void loadNearbyCategories(Entity entity, Location location, double radius,
                              SingleSubscriber<List<Category>> subscriber);

    /**
     * Unlike most load methods here, the subscriber is not the last parameter, because filter
     * follows it.
     */
    void loadTags(String query, SingleSubscriber<List<String>> subscriber, String filter);

    List<Category> getCategories(Entity condition, String filter);

    List<Category> getNearbyCategories(Entity entity, String filter, Location location);

    void selectCategory(Entity entity, Category category);

    void clearCache();

    /**
     * page and limit select one slice of results. As in loadTags, filter comes after the
     * subscriber.
     */
    void loadAvatarCategories(String locale, AvatarType avatarType, Location location,
                              double radius, int page, int limit,
                              SingleSubscriber<List<Category>> subscriber, String filter);

    void loadAvatarSearchSuggestions(String locale, Location location, AvatarType avatarType,
                                     SingleSubscriber<List<AvatarSearchSuggestion>> subscriber);
}
