/*
 * Fetches the category list for a tag map. execute stores the map and starts the base
 * SingleUseCase, and createObservable hands the map to CategoryRepository.getCategories.
 */
package app.event.usecase;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;

import rx.SingleSubscriber;
import rx.Single;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

/**
 * Use case for getting available event categories
 */
public class GetAvailableEventCategoriesUseCase extends SingleUseCase<List<Category>> {
    public final CategoryRepository repository;
    public HashMap<String, String[]> tags;

    public GetAvailableEventCategoriesUseCase(
            @NonNull ThreadPoolExecutor executor,
            @NonNull CategoryRepository repository) {
        super(executor);
        this.repository = repository;
    }

    @Override
    public Single<List<Category>> createObservable() {
        // If tags is still null when the Single is built, a map is created with one key, "tags",
        // bound to an empty array. That map is kept in the field, so later builds reuse it until
        // execute replaces it.
        if (tags == null) {
            tags = new HashMap<>();
            tags.put("tags", new String[0]);
        }
        return repository.getCategories(tags);
    }

    /**
     * Execute the use case
     *
     * @param tags Tags object
     * @param subscriber Result callback
     */
    public void execute(
        @NonNull HashMap<String, String[]> tags,
        @NonNull SingleSubscriber<List<Category>> subscriber
    ) {
        this.tags = tags;

        super.execute(subscriber);
    }
}
