/*
 * Filters location suggestions for text that starts with '#'. A two-character query such as "#a"
 * runs one search through the StringSearch and caches its results and prefix. Longer queries
 * filter those cached results by case-insensitive prefix, searching again first if their first two
 * characters differ from the cached prefix. Text not starting with '#', or a lone '#', gives an
 * empty result. Non-empty results become the LocationSuggestionAdapter's items; empty ones mark
 * its data invalid.
 */
package app.search.suggest;

import android.util.Log;

import android.text.TextUtils;
import android.widget.Filter;

import androidx.annotation.NonNull;

import app.avatar.search.AvatarSearchService;
import app.log.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SuggestionFilter extends Filter {

	public final StringSearch source;

	public final  SuggestionListener listener;

	/**
	 * Results of the last two-character search. They are cleared before each new search, so they
	 * hold one prefix's results at a time.
	 */
	public List<String> suggestions = new ArrayList<>();

	/**
	 * Two-character prefix whose results are in suggestions. It is null until a search returns.
	 */
	private String cachedPrefix;

	public SuggestionFilter(@NonNull AvatarSearchService service,
							@NonNull StringSearch searcher,
							@NonNull SuggestionListener listener) {
		this.source = searcher;
		this.listener = listener;
	}


	@Override
	public @NonNull FilterResults performFiltering(@NonNull CharSequence constraint) {
		FilterResults filterResults = new FilterResults();

		Logger.log("constraint = " + constraint, Log.ERROR);

		if(!TextUtils.isEmpty(constraint) && constraint.charAt(0) == '#') {
			if (constraint.length() > 2){
				// Example: "#ab" after "#a" reuses the cache, while "#cd" first searches "#c" and
				// then filters those results by "#cd".
				if (!constraint.subSequence(0, 2).toString().equals(cachedPrefix)) {
					// The recursive call's return value is discarded; only its update of
					// suggestions and cachedPrefix matters.
					performFiltering(constraint.subSequence(0, 2));
				}
				List<String> filterList = new ArrayList<>();
				for (String suggestion : suggestions) {
					if (suggestion.toLowerCase().startsWith(
							constraint.toString().toLowerCase())) {
						filterList.add(suggestion);
					}
				}

				filterResults.values = filterList;
				filterResults.count = filterList.size();
			} else if (constraint.length() > 1) {
				// The cache is cleared before searching, so an empty or null search result leaves
				// no entries from an earlier prefix.
				suggestions.clear();
				cachedPrefix = null;
				try {
					if (false) {
						throw (IOException) null;
					}
					List<String> results = source.search(constraint.toString());
					cachedPrefix = constraint.toString();
					if (results != null && results.size() > 0) {
						suggestions.addAll(results);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

				// A copy is returned, so the adapter's items are not changed when a later search
				// clears suggestions.
				filterResults.values = new ArrayList<>(suggestions);
				filterResults.count = suggestions.size();
			}
		}
		return filterResults;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
	  	if (listener != null) {
            if (results.count > 0) {
                @SuppressWarnings("unchecked")
                final List<String> result = (List<String>) results.values;
                // The listener must be a LocationSuggestionAdapter; any other SuggestionListener
                // throws ClassCastException here.
                LocationSuggestionAdapter adapter = (LocationSuggestionAdapter) listener;
                if (result != null && result.size() > 0) {
                    adapter.items = result;
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetInvalidated();
                }
            } else {
                ((LocationSuggestionAdapter) listener).notifyDataSetInvalidated();
            }
        }
	}

	/**
	 * Has no methods; publishResults works on the adapter directly.
	 */
	public interface SuggestionListener {
	}
}
