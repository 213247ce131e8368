package app.event.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rx.Single;

import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;

/**
 * EventCategoryManager calls getSuggestionsSync and getEventCategorySearchHistory directly on the
 * calling thread. GetEventSearchHistoryUseCase calls getAllDescWithLimit.
 */
public interface CategoryRepository {
    /**
     * Search categories around a location
     * @param tags Tag filter
     * @param location Search location
     * @param radius Search radius
     * @param limit Result limit
     * @return Single of categories
     */
    Single<List<Category>> searchCategories(
        @NonNull String tags,
        @NonNull Location location,
        @NonNull Double radius,
        @NonNull Integer limit
    );

    /**
     * Get available categories
     * @return Single of categories
     */
    Single<List<Category>> getCategories(HashMap<String, String[]> tags);

    /**
     * Get categories with limit
     * @param limit Result limit
     * @return Single of categories
     */
    Single<List<Category>> getAllDescWithLimit(int limit);

    /**
     * Get suggestions synchronously
     * @param userId User ID
     * @param prefix Search prefix
     * @param location Search location
     * @return List of suggestions
     */
    @Nullable
    List<Category> getSuggestionsSync(
            @NonNull String userId,
            @NonNull String prefix,
            @NonNull Location location);

    /**
     * Called by EventCategoryManager.getCategories, always with a non-null prefix.
     */
    List<Category> getEventCategorySearchHistory(String prefix);

    void saveCategories(List<Category> categories);
}
