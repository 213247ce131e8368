/*
 * Use case for string suggestions that holds a location source and a LocationSearch.
 * SuggestionSource reads both fields directly to search near the last known location.
 */
package app.search.api;

import androidx.annotation.NonNull;

import app.location.LocationManager;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import core.usecase.UseCase;

public class TagSuggestionLoader extends UseCase<List<String>> {

    /**
     * Gives SuggestionSource the last known location.
     */
    public final LocationManager service;

    /**
     * Does the actual place search for SuggestionSource.
     */
    public final LocationSearch listener;

    public TagSuggestionLoader(@NonNull ThreadPoolExecutor executor,
							   @NonNull LocationManager service,
							   @NonNull LocationSearch listener) {
        super(executor);
        this.service = service;
        this.listener = listener;
    }

    @Override
    public Observable<List<String>> buildUseCase() {
        throw new RuntimeException("Not implemented!");
    }
}
