/*
 * Adapter for an autocomplete list of location strings, with one text row per string. Filtering is
 * done by a SuggestionFilter created with this adapter as its listener. That filter writes the
 * matches into items and notifies the adapter, which then serves count and rows from items. Rows
 * are recycled through a ViewHolder kept as the view's tag.
 */
package app.search.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.avatar.search.AvatarSearchService;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.R;

public class LocationSuggestionAdapter extends BaseAdapter implements Filterable,
		SuggestionFilter.SuggestionListener {

    public final LayoutInflater inflater;

	/**
	 * SuggestionFilter.publishResults replaces this list wholesale and never edits it in place.
	 */
	public List<String> items = new ArrayList<>();

    public final SuggestionFilter filter;

    public LocationSuggestionAdapter(@NonNull Context context,
									 @NonNull AvatarSearchService source, @NonNull StringSearch searcher) {
        this.inflater = LayoutInflater.from(context);
        // Passing this adapter as the listener lets the filter cast it back and set items.
        filter = new SuggestionFilter(source, searcher, this);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever items is replaced.
		return position;
	}

	@NonNull
	@Override
	public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
		final ViewHolder holder;
		// New rows are inflated and given a holder. Recycled rows reuse the holder stored in their
		// tag, which skips the findViewById lookup.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.descritption_auto_complete,
					parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String item = items.get(position);
		holder.locationName.setText(item);
		return convertView;
	}


	/**
	 * Caches the row's text view.
	 */
	public class ViewHolder{

		public TextView locationName;

		public ViewHolder(View view) {
			locationName = view.findViewById(R.id.location_name);
		}
	}

	@Override
	public Filter getFilter() {
		return filter;
	}
}
