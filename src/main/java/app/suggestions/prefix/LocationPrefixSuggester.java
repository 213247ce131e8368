/*
 * Suggests tags for a prefix by asking the suggestions repository inside the shared use case,
 * scoped to the device's last known location. Both repositories are read straight from the use
 * case's fields.
 */
package app.suggestions.prefix;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.client.features.domain.usecase.SuggestionsUseCase;

import java.util.List;

import mobi.dalmetix.app.domain.models.Location;

/**
 * Prefix suggestions based on the device location and the shared suggestions use case.
 */
public final class LocationPrefixSuggester implements PrefixSuggester {

    public final SuggestionsUseCase suggestionsUseCase;

    public LocationPrefixSuggester(SuggestionsUseCase suggestionsUseCase) {
        if (suggestionsUseCase == null) {
            Intrinsics.checkNotNullParameter(suggestionsUseCase, "suggestionsUseCase");
            throw null;
        }

        this.suggestionsUseCase = suggestionsUseCase;
    }

    @Override
    public List<String> suggest(String prefix) {
        if (prefix == null) {
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            throw null;
        }

        SuggestionsUseCase suggestionsUseCase = this.suggestionsUseCase;
        Location location = suggestionsUseCase.locationRepository.getLastLocation();
        // When no location is known, a zero-coordinate Location is used, so the lookup still runs
        // instead of failing.
        if (location == null) {
            location = new Location(0.0, 0.0);
        }

        List<String> list = suggestionsUseCase.suggestionsRepository.getTagsByPrefix(prefix, location);
        // A null list from the repository raises a NullPointerException, so callers never receive
        // null.
        if (list == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        return list;
    }
}
