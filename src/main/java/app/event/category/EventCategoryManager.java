/*
 * Implements a category repository by delegating to four event use cases. The asynchronous methods
 * hand their arguments and a SingleSubscriber to a use case's execute or executeFor. The two
 * List-returning methods reach into a use case's public repository field and return its result
 * directly. Each object parameter is checked for null through Kotlin's Intrinsics before any use
 * case is touched. The manager keeps no state beyond the four use cases fixed at construction.
 */
package app.event.category;

import kotlin.jvm.internal.Intrinsics;

import app.event.CategoryRepository;
import app.event.usecase.GetAvailableEventCategoriesUseCase;
import app.event.usecase.GetEventCategorySuggestionsUseCase;
import app.event.usecase.GetEventSearchHistoryUseCase;
import app.event.usecase.GetTrendingCategories;

import rx.SingleSubscriber;

import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;

/**
 * Routes each CategoryRepository call to one use case. getCategoriesNear and getCategories skip
 * the use cases and call repositories on the caller's thread.
 */
public final class EventCategoryManager implements CategoryRepository {

    public final GetAvailableEventCategoriesUseCase availableCategoriesUseCase;
    public final GetEventCategorySuggestionsUseCase suggestionsUseCase;
    public final GetEventSearchHistoryUseCase searchHistoryUseCase;
    public final GetTrendingCategories trendingCategoriesUseCase;

    /**
     * Parameters arrive in a different order from the field declarations, with the trending use
     * case first. Each is checked in turn and the first null one raises an exception, so no final
     * field is assigned unless all four are non-null.
     */
    public EventCategoryManager(GetTrendingCategories getTrendingEventCategoriesUseCase, GetAvailableEventCategoriesUseCase getAvailableEventCategoriesUseCase, GetEventCategorySuggestionsUseCase getEventCategorySuggestionsUseCase, GetEventSearchHistoryUseCase getEventSearchHistoryUseCase) {
        if (getTrendingEventCategoriesUseCase == null) {
            Intrinsics.checkNotNullParameter(getTrendingEventCategoriesUseCase, "getTrendingEventCategoriesUseCase");
            throw null;
        }
        if (getAvailableEventCategoriesUseCase == null) {
            Intrinsics.checkNotNullParameter(getAvailableEventCategoriesUseCase, "getAvailableEventCategoriesUseCase");
            throw null;
        }
        if (getEventCategorySuggestionsUseCase == null) {
            Intrinsics.checkNotNullParameter(getEventCategorySuggestionsUseCase, "getEventCategorySuggestionsUseCase");
            throw null;
        }
        if (getEventSearchHistoryUseCase == null) {
            Intrinsics.checkNotNullParameter(getEventSearchHistoryUseCase, "getEventSearchHistoryUseCase");
            throw null;
        }
        this.trendingCategoriesUseCase = getTrendingEventCategoriesUseCase;
        this.availableCategoriesUseCase = getAvailableEventCategoriesUseCase;
        this.suggestionsUseCase = getEventCategorySuggestionsUseCase;
        this.searchHistoryUseCase = getEventSearchHistoryUseCase;
    }

    /**
     * tagsObject becomes GetAvailableEventCategoriesUseCase's tags field, which its
     * createObservable hands to CategoryRepository.getCategories.
     */
    @Override
    public void searchCategories(HashMap<String, String[]> tagsObject, SingleSubscriber<List<Category>> subscriber) {
        if (tagsObject == null) {
            Intrinsics.checkNotNullParameter(tagsObject, "tagsObject");
            throw null;
        }
        if (subscriber != null) {
            this.availableCategoriesUseCase.execute(tagsObject, subscriber);
        } else {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
    }

    /**
     * radius is boxed with Double.valueOf before being handed to executeFor. No range check is
     * made, so a zero or negative radius passes through unchanged.
     */
    @Override
    public void fetchCategoriesNear(Location location, double radius, SingleSubscriber<List<Category>> subscriber) {
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        if (subscriber != null) {
            this.trendingCategoriesUseCase.executeFor(location, Double.valueOf(radius), subscriber);
        } else {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
    }

    /**
     * Works synchronously through the suggestions use case's two repositories. It first looks up
     * the current user's id, then calls getSuggestionsSync with that id, the prefix and the
     * location.
     */
    @Override
    public List<Category> getCategoriesNear(String prefix, Location location) {
        if (prefix == null) {
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            throw null;
        }
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        GetEventCategorySuggestionsUseCase getEventCategorySuggestionsUseCase = this.suggestionsUseCase;
        // getCurrentUser() must return a non-null user, or reading userId fails.
        String userId = getEventCategorySuggestionsUseCase.userRepository.getCurrentUser().userId;
        // getSuggestionsSync is declared @Nullable. Its result goes to checkExpressionValueIsNotNull before being returned.
        List<Category> searchSuggestions = getEventCategorySuggestionsUseCase.categoryRepository.getSuggestionsSync(userId, prefix, location);
        Intrinsics.checkExpressionValueIsNotNull(searchSuggestions, "getEventCategorySuggesti\u2026uteSync(prefix, location)");
        return searchSuggestions;
    }

    /**
     * limit is not range-checked here. GetEventSearchHistoryUseCase.execute stores it and its
     * createObservable passes it on, so a call with 20 asks the repository for
     * getAllDescWithLimit(20).
     */
    @Override
    public void loadCategoriesPage(int limit, SingleSubscriber<List<Category>> subscriber) {
        if (subscriber != null) {
            this.searchHistoryUseCase.execute(limit, subscriber);
        } else {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
    }

    /**
     * Bypasses the use case's execute and limit and reads the search history for prefix straight
     * from its repository. A null list makes checkExpressionValueIsNotNull throw instead of
     * returning null.
     */
    @Override
    public List<Category> getCategories(String prefix) {
        if (prefix == null) {
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            throw null;
        }
        List<Category> eventCategorySearchHistory = this.searchHistoryUseCase.repository.getEventCategorySearchHistory(prefix);
        Intrinsics.checkExpressionValueIsNotNull(eventCategorySearchHistory, "repository.getEventCategorySearchHistory(prefix)");
        return eventCategorySearchHistory;
    }

    /**
     * Only the trending use case is disposed; the available, suggestions and history use cases are
     * left as they are.
     */
    @Override
    public void refresh() {
        this.trendingCategoriesUseCase.dispose();
    }
}
