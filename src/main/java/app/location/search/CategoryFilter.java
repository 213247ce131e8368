/*
 * Filter for the autocomplete list that keeps cached history and suggestion lists and matches them
 * against typed text. performFiltering runs on the Filter worker thread. A single character
 * reloads both lists at once and returns them unfiltered. Longer text returns a substring match
 * over the current cache right away and schedules a DelayedSearchTask 350 ms later, which reloads
 * and posts an unfiltered result through the Handler. updateCategories and buildFilterResults are
 * synchronized on this filter, so the timer thread and the filter thread take turns on the cached
 * lists.
 */
package app.location.search;

import app.log.AppLog;
import android.util.Log;

import android.os.Handler;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;

public class CategoryFilter extends Filter {
	public final Tab tab;
	public final AutocompleteRepository repository;
	public final ResultsListener listener;

	/**
	 * Holds the string the adapter passes as its entity. Every suggestion search sends it as
	 * typeName.
	 */
	public final String query;

	/**
	 * The Handler is tied to the looper of the thread that built this filter, so delayed results
	 * are published on that thread.
	 */
	public Timer timer = new Timer();
	public Handler handler = new Handler();

	/**
	 * The last scheduled search task. It is cancelled when newer text arrives, so only the final
	 * keystroke within 350 ms reaches the repository.
	 */
	public DelayedSearchTask adapter;
	public List<Category> historyCategories = new ArrayList<>();
	public List<Category> suggestionCategories = new ArrayList<>();
	/**
	 * While this is null, updateCategories skips the suggestion search and the previous suggestion
	 * list stays in place.
	 */
	public Location location;


	public CategoryFilter(@NonNull AutocompleteRepository repository,
	                      @NonNull Tab tab,
	                      @NonNull String query,
	                      @NonNull ResultsListener listener) {

		this.repository = repository;
		this.listener = listener;
		this.tab = tab;
		this.query = query;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
		// A result from buildFilterResults always holds two map entries, so its count is 2. The
		// empty FilterResults that performFiltering returns for null or zero-length text has count
		// 0, which reaches updateSuggestions as null lists and invalidates the adapter.
		if (results != null && results.count > 0) {
			Map<String, List<Category>> suggestions = (Map<String, List<Category>>) results.values;
			((AutocompleteAdapter) listener).updateSuggestions(constraint,
				suggestions.get("search_history"),
				suggestions.get("search_suggestions"));
		} else {
			((AutocompleteAdapter) listener).updateSuggestions(constraint, null, null);
		}
	}

	public final synchronized void updateCategories(CharSequence constraint) {
		// The typed text is passed as the entity argument when loading history.
		historyCategories = repository.loadCategories(tab, constraint.toString());
		try {
			AppLog.log("Location>> " + location, Log.ERROR);
			if (location != null) {
				suggestionCategories = repository.searchSuggestions(constraint.toString(),
					location,
					tab,
					query);
			}
		} catch (IOException ex) {
			// An IOException only prints its stack trace, leaving the previous
			// suggestionCategories in place.
			ex.printStackTrace();
		}

		if (suggestionCategories != null && historyCategories != null) {
			// Removes suggestions that equal a history entry, by Category.equals, so no category
			// appears in both sections. This changes the list the repository returned.
			suggestionCategories.removeAll(historyCategories);
		}
	}

	public final synchronized FilterResults buildFilterResults(CharSequence constraint) {
		FilterResults results = new FilterResults();
		Map<String, List<Category>> suggestions = new HashMap<>();

		// Empty text returns the cached lists themselves, not copies, so the adapter ends up
		// holding the same objects this filter keeps.
		if (constraint == null || constraint.length() == 0) {

			suggestions.put("search_history", historyCategories);
			suggestions.put("search_suggestions", suggestionCategories);

		} else {

			List<Category> filteredHistory = new ArrayList<>();
			for (int i = 0; i < historyCategories.size(); i++) {
				Category category = historyCategories.get(i);
				// The match is a case-insensitive substring test: for "piz", "Pizza Place" matches
				// and "Espresso" does not.
				if (category.name.toLowerCase()
					.contains(constraint.toString().toLowerCase())) {
					filteredHistory.add(category);
				}
			}
			suggestions.put("search_history", filteredHistory);

			List<Category> filtered = new ArrayList<>();
			for (int i = 0; i < suggestionCategories.size(); i++) {
				Category category = suggestionCategories.get(i);

				// The contains check also drops repeated equal categories from the filtered
				// suggestions. History is not deduplicated this way.
				if (!filtered.contains(category) &&
					category.name.toLowerCase()
						.contains(constraint.toString().toLowerCase())) {
					filtered.add(category);
				}
			}
			suggestions.put("search_suggestions", filtered);
		}
		results.values = suggestions;
		results.count = suggestions.size();
		return results;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		FilterResults filterResults = new FilterResults();
		if (constraint != null) {
			AppLog.log("Constraint " + constraint.length(), Log.ERROR);
			// One character triggers a synchronous reload on the filter thread, after which the
			// fresh lists are returned without text filtering.
			if (constraint.length() == 1) {
				updateCategories(constraint);
				filterResults = buildFilterResults(null);

			} else if (constraint.length() > 1) {
				if (adapter != null) {
					// Cancelling the pending task stops a slower, older query from running after
					// the newer one is scheduled.
					adapter.cancel();
				}

				adapter = new DelayedSearchTask(constraint.toString());
				timer.schedule(adapter, 350L);
				// This immediate result filters whatever the cache holds now, which comes from an
				// earlier load, until the delayed task replaces it.
				filterResults = buildFilterResults(constraint);
			}
		}
		return filterResults;
	}

	/**
	 * Carries no methods; publishResults casts the listener to AutocompleteAdapter to deliver
	 * results.
	 */
	public interface ResultsListener {
	}

	public class DelayedSearchTask extends TimerTask {

		public String query;

		public DelayedSearchTask(String query) {
			this.query = query;
		}

		@Override
		public void run() {
			// Runs on the Timer thread: it reloads, builds an unfiltered result, then hands
			// publishing to the Handler thread, where the adapter can be touched.
			updateCategories(query);
			final FilterResults filterResults = buildFilterResults(null);

			handler.post(new Runnable() {
				@Override
				public void run() {
					publishResults(query, filterResults);
				}
			});
		}
	}
}
