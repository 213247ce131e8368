/*
 * Searches event categories near a location for the current user. executeFor stores location and
 * radius and calls execute. buildUseCase logs a message at ERROR level and loads the user through
 * getUserSingle. It then calls searchCategories with that user's id, the stored location and
 * radius, and a fixed count of 100.
 */
package app.event.usecase;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.log.Logger;

import app.user.repository.UserRepository;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;

import app.base.usecase.CallbackUseCase;

/**
 * Gets list of Event categories
 */
public class GetTrendingCategories extends CallbackUseCase<List<Category>> {
    public final UserRepository currentUser;
    public final CategoryRepository categoryRepository;

    public Location location;
    public Double radius;

    public GetTrendingCategories(@NonNull ThreadPoolExecutor executor,
                                 @NonNull UserRepository currentUser,
                                 @NonNull CategoryRepository categoryRepository) {
        super(executor);
        this.currentUser = currentUser;
        this.categoryRepository = categoryRepository;
    }

    public void executeFor(Location location, Double radius, rx.SingleSubscriber<List<Category>> subscriber) {
        this.location = location;
        this.radius = radius;
        execute(subscriber);
    }

    @Override
    public rx.Single<List<Category>> buildUseCase() {
        Logger.log("Getting Trending Event categories...", Log.ERROR);
        return currentUser.getUserSingle().flatMap(user -> {
            if (user == null) {
                // A null user is thrown inside flatMap, so it surfaces as an error of the returned
                // Single instead of a search call.
                throw new RuntimeException("UserId cannot be null!");
            }
            return categoryRepository.searchCategories(user.userId, location, radius, 100);
        });
    }
}
