/*
 * Filters a category list by case-insensitive name prefix for an autocomplete and hands the
 * matches to the listener. It works on whatever list is in categories when filtering runs and
 * never fills that list itself. A null or empty constraint returns the whole list. When nothing
 * matches, null is sent on instead of an empty list.
 */
package app.search.category;

import android.content.Context;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.features.settings.presentation.avatarsettings.creation.categoryautocomplete.AvatarCategoryAutoCompleteAdapter;

public class CategoryFilter extends Filter {

	@NonNull
	public final FilterListener listener;


	/**
	 * Starts empty, so nothing matches until a caller assigns it.
	 */
	@NonNull
	public List<Category> categories = new ArrayList<>();


	public CategoryFilter(@NonNull Context context,
						  @NonNull CategorySelector categoryService,
						  @NonNull FilterListener listener) {
		this.listener = listener;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		FilterResults filterResults = new FilterResults();
		// Example: with categories Music and Museum, the constraint "MU" or "mus" keeps both,
		// while "mug" keeps none.
		if(constraint != null && constraint.length() != 0 ) {
			if (constraint.length() >= 1) {
				List<Category> filterList = new ArrayList<>();
				for (Category category : categories) {
					if (category.name.toLowerCase().startsWith(
							constraint.toString().toLowerCase())) {
						filterList.add(category);
					}
				}

				filterResults.values = filterList;
				filterResults.count = filterList.size();
			}
		} else {
			// The list itself is passed on, not a copy.
			filterResults.values = categories;
			filterResults.count = categories.size();
		}
		return filterResults;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
		// The listener is cast to AvatarCategoryAutoCompleteAdapter, so any other FilterListener
		// throws ClassCastException here.
		if (results != null && results.count > 0) {
			@SuppressWarnings("unchecked")
			final List<Category> result = (List<Category>) results.values;
			((AvatarCategoryAutoCompleteAdapter) listener).publishResults(constraint, result);
		} else {
			((AvatarCategoryAutoCompleteAdapter) listener).publishResults(constraint, null);
		}
	}

	/**
	 * Receives the constraint and the matching categories, or null when there are none.
	 */
	public interface FilterListener {
		void publishResults(CharSequence constraint, List<Category> results);
	}
}
