/*
 * Runs a suggestion search near the device's last known location, using the location manager and
 * LocationSearch held by the given TagSuggestionLoader.
 */
package app.search.suggest;

import androidx.annotation.NonNull;

import app.search.api.TagSuggestionLoader;

import java.util.List;

import mobi.dalmetix.app.domain.models.Location;

public class SuggestionSource implements StringSearch {

	public final TagSuggestionLoader service;

	public SuggestionSource(@NonNull TagSuggestionLoader service) {
		this.service = service;
	}

	@Override
	public List<String> search(String term) {
		Location location = service.service.lastKnownLocation();
		// With no known location, the search still runs, around a Location built from 0.0 and 0.0.
		if (location == null) {
			location = new Location(0.0, 0.0);
		}

		return service.listener.search(term, location);
	}
}
