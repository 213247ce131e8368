/*
 * Declares the category operations the tasks use: streamed lookups by query, by numeric id or by
 * event with filters, plus synchronous searching, location-based suggestions and saving.
 */
package app.domain.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rx.Observable;

import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;

public interface CategoryDataSource {

    Observable<List<Category>> getAllCategories(@NonNull String query);
    Observable<List<Category>> getCategoriesById(int categoryId);
    Observable<List<Category>> getCategoriesForEvent(@NonNull String eventId, @NonNull HashMap<String, String[]> filters);
    List<Category> findCategories(String query);
    /**
     * Both suggestion methods may return null rather than a list, so callers must check before
     * use.
     */
    @Nullable List<Category> suggestCategories(@NonNull String query, @NonNull Location location, @NonNull String eventId);
    @Nullable List<Category> suggestCategoriesByType(@NonNull String query, @NonNull Location location, @NonNull String type);
    void saveCategory(Category category);
}
