/*
 * Holds the user and category repositories used for category suggestions.
 * EventCategoryManager.getCategoriesNear reads both public fields directly: it takes the current
 * user's id from userRepository and the suggestion list from
 * categoryRepository.getSuggestionsSync.
 */
package app.event.usecase;

import androidx.annotation.NonNull;

import app.user.repository.UserRepository;

import core.usecase.UseCase;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

/**
 * Use case for getting event category suggestions
 */
public class GetEventCategorySuggestionsUseCase extends UseCase<List<Category>> {
    public final UserRepository userRepository;
    public final CategoryRepository categoryRepository;

    /**
     * Both repositories are fixed at construction and are not null-checked here.
     */
    public GetEventCategorySuggestionsUseCase(
        @NonNull ThreadPoolExecutor executor,
        @NonNull UserRepository userRepository,
        @NonNull CategoryRepository categoryRepository
    ) {
        super(executor);
        this.userRepository = userRepository;
        this.categoryRepository = categoryRepository;
    }

    @Override
    public Observable<List<Category>> createObservable() {
        throw new RuntimeException("Not implemented!");
    }
}
