/*
 * Searches events for the current user across several categories and post-processes the grouped
 * results. buildUseCase first splits the total limit into a per-category limit. It then loads the
 * user and passes the category names and settings to EventRepository.searchEvents. On success it
 * trims each group, adds a distance to each remaining event and optionally saves the categories.
 * executeFor sets every input field before execute, so each call replaces the previous settings.
 */
package app.event.usecase;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.user.repository.UserRepository;
import app.util.AppUtils;

import app.data.util.AvatarUtil;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.EventSearchResult;
import mobi.dalmetix.app.domain.models.Location;

import app.base.usecase.CallbackUseCase;

public class SearchEvents extends CallbackUseCase<EventSearchResult> {
    public final AvatarUtil distanceCalculator;

    public final UserRepository currentUser;
    public final EventRepository eventRepository;
    public final CategoryRepository categoryRepository;

    public List<Category> categories;
    public Location location;
    public Location originLocation;
    public double radius;
    /**
     * A limit of zero or less is neither split per category nor used to trim groups.
     */
    public int limit = 0;
    public String query;
    public String keyword;
    public boolean onlyOpen = false;
    public boolean onlyFree = false;
    public boolean cacheCategories;

    public SearchEvents(@NonNull ThreadPoolExecutor executor, @NonNull AvatarUtil distanceCalculator,
                        @NonNull UserRepository currentUser, @NonNull EventRepository eventRepository,
                        @NonNull CategoryRepository categoryRepository) {
        super(executor);
        this.distanceCalculator = distanceCalculator;
        this.currentUser = currentUser;
        this.eventRepository = eventRepository;
        this.categoryRepository = categoryRepository;
    }

    public void executeFor(List<Category> categories, Location location, Location originLocation,
                           double radius, int limit, String query, boolean onlyOpen,
                           boolean onlyFree, String keyword,
                           boolean cacheCategories, rx.SingleSubscriber<EventSearchResult> subscriber) {
        this.categories = categories;
        this.location = location;
        this.originLocation = originLocation;
        this.radius = radius;
        this.limit = limit;
        this.query = query;
        this.onlyOpen = onlyOpen;
        this.onlyFree = onlyFree;
        this.keyword = keyword;
        this.cacheCategories = cacheCategories;
        execute(subscriber);
    }

    @Override
    public rx.Single<EventSearchResult> buildUseCase() {
        int limitPerCategory = this.limit;
        // categories must be non-null; an empty list gives size 0 and leaves limitPerCategory
        // equal to the total limit.
        int categorySize = categories.size();
        if (limit > 0 && categorySize > 1) {
            // Integer division: a limit of 10 over 3 categories gives 3 each, and the remainder of
            // 1 is dropped.
            limitPerCategory = this.limit / categorySize;
            // Identify the Categories who fall short on their
            // search limit.
            int limitDifference = 0, extraCategories = 0;
            for (Category category : categories) {
                // A category qualifies when its categoryId is positive and below the per-category
                // share, and it adds the share minus its id. Example: share 3 with ids 1 and 5
                // gives limitDifference 2 and extraCategories 1.
                if (category.categoryId > 0 && category.categoryId < limitPerCategory) {
                    limitDifference += (limitPerCategory - category.categoryId);
                    extraCategories++;
                }
            }
            // Adjust the limit per category by evenly apportioning
            // the limit difference to qualifying categories
            if (limitDifference > 0 && extraCategories < categorySize) {
                // The check above keeps count at least 1. Continuing the example, count is 2 and
                // additionalLimit is 2 / 2 = 1, so every category's limit becomes 4.
                int count = categorySize - extraCategories;
                int additionalLimit = limitDifference / count;
                limitPerCategory += additionalLimit;
            }
        }
        AppUtils.logValue("Limit per category ", limitPerCategory, Log.ERROR);

        // An effectively final copy, so the lambdas below can capture it.
        final int perCategoryLimit = limitPerCategory;
        return currentUser.getUserSingle().flatMap(user -> {
            if (user == null) {
                throw new RuntimeException("UserId cannot be null");
            }
            // Only category names go to the repository; the Category objects are kept for caching.
            List<String> categoryNames = new ArrayList<>();
            for (Category category : categories) {
                categoryNames.add(category.name);
            }
            return eventRepository.searchEvents(user.userId, categoryNames, location, radius,
                    query, perCategoryLimit, onlyOpen, onlyFree, keyword).doOnSuccess(searchResult -> {
                // Trimming is registered first, so the distance step after it only handles events
                // that survived the cap.
                for (Map.Entry<String, List<Event>> entry : searchResult.eventsByGroup.entrySet()) {
                    List<Event> events = entry.getValue();
                    AppUtils.appendSizeAndLog(events, AppUtils.newBuilder("Before Limit events size "), Log.ERROR);
                    // Cap the number of results per term on the client end
                    if (perCategoryLimit > 0 && events.size() > perCategoryLimit) {
                        // Clearing the subList removes the tail from the group's own list, so
                        // searchResult itself is trimmed; a limit of zero or less skips trimming.
                        events.subList(perCategoryLimit, events.size()).clear();
                    }
                }
            }).doOnSuccess(eventSearchResult -> {
                // Update distance in loaded events against
                // current geolocation
                Location currentLocation = originLocation != null ? originLocation : location;
                for (Map.Entry<String, List<Event>> entry : eventSearchResult.eventsByGroup.entrySet()) {
                    List<Event> events = entry.getValue();
                    for (Event event : events) {
                        // Measured from originLocation when set, otherwise from the search
                        // location, and stored under the key distance as an int.
                        int distance = distanceCalculator.getDistance(currentLocation, event.location);
                        event.putAttribute("distance", distance);
                    }
                }
            }).doOnSuccess(o -> {
                // Cache the searched categories, if requested.
                List<Category> savableCategories = categories;
                // Runs last and only on success, so a failed search never saves categories.
                if (cacheCategories) {
                    categoryRepository.saveCategories(savableCategories);
                }
            });
        });
    }
}
