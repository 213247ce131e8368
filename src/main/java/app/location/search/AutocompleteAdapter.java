/*
 * Shows autocomplete rows for a search box as one list, with history categories first and
 * suggested categories after them. Any position past the history count is mapped into the
 * suggestion list. Filtering goes to the CategoryFilter built in the constructor, which calls
 * updateSuggestions with new lists; that call replaces both lists and refreshes the rows, or
 * invalidates them when either list is null. Each row reports a tap or a removal to the
 * SuggestionListener. A removal also drops the category from both this adapter's history and the
 * filter's cached history.
 */
package app.location.search;

import app.log.AppLog;
import android.util.Log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Tab;

public class AutocompleteAdapter extends BaseAdapter implements Filterable,
	CategoryFilter.ResultsListener {
  public final Context context;
  public final SuggestionListener listener;
  public final CategoryFilter filter;

  /**
   * Both lists start empty, so getCount is 0 until the first result arrives. updateSuggestions
   * swaps in the filter's lists by reference rather than filling these ones.
   */
  public List<Category> history = new ArrayList<>();
  public List<Category> suggestions = new ArrayList<>();

  public AutocompleteAdapter(@NonNull Context context,
                             @NonNull Tab tab,
                             @NonNull String entity,
                             @NonNull AutocompleteRepository repo,
                             @NonNull SuggestionListener listener) {
	  this.context = context;
    this.listener = listener;

	  filter = new CategoryFilter(repo, tab, entity, this);
  }

  @Override
  public int getCount() {
    return history.size() + suggestions.size();
  }

  @Override
  public Object getItem(int position) {
    // Maps the combined position to a list index. For example, with 3 history items and 2
    // suggestions, position 4 is past the history, so 4 - 3 = 1 selects the second suggestion.
    if (position < history.size()) {
      return history.get(position).name;
    } else {
      position -= history.size();
      return suggestions.get(position).name;
    }
  }

  @Override
  public long getItemId(int position) {
    // The id is just the position, so it names a different category whenever the lists change.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    AutocompleteViewHolder viewHolder;
    // A view is inflated only when none is offered for reuse, and its child views are cached in a
    // tag holder. Recycled rows then skip the findViewById lookups.
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(context);
      convertView = inflater.inflate(R.layout.autocomplete_layout,
              parent, false);
      viewHolder = new AutocompleteViewHolder();
      viewHolder.titleView = (TextView) convertView.findViewById(R.id.text1);
      viewHolder.removeView = (TextView) convertView.findViewById(R.id.removeText);
      viewHolder.iconView =  (TextView) convertView.findViewById(R.id.search_content_icon);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (AutocompleteViewHolder) convertView.getTag();
    }

    Category clicked;
    if (position < history.size()) {
      clicked = history.get(position);
      // History rows show the remove control and hide the type icon. Suggestion rows do the
      // opposite, using INVISIBLE so the remove control keeps its space and titles stay aligned.
      viewHolder.removeView.setVisibility(View.VISIBLE);
      viewHolder.iconView.setVisibility(View.GONE);
    } else {
      position -= history.size();
      clicked = suggestions.get(position);

      viewHolder.removeView.setVisibility(View.INVISIBLE);
      viewHolder.iconView.setVisibility(View.VISIBLE);
      // The icon is chosen by the literal iconUrl values "name" and "category"; any other value
      // sets no background here.
      if (clicked.iconUrl.equals("name")) {
        viewHolder.iconView.setBackgroundResource(R.drawable.avatar_search_type_name_icon);
      } else if (clicked.iconUrl.equals("category")){
        viewHolder.iconView.setBackgroundResource(R.drawable.avatar_search_type_category_icon);
      };
    }

    viewHolder.titleView.setText(clicked.name);
    // Listeners are set again on every bind, so a recycled row reports the category it now shows
    // rather than the one it was built for.
    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onSuggestionSelected(clicked);
      }
    });

    viewHolder.removeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is told before the category leaves the lists. The filter's cached history
        // is trimmed as well, so results built from that cache no longer include it until the
        // history is reloaded.
        listener.onSuggestionRemoved(clicked);
	      history.remove(clicked);
	      filter.historyCategories.remove(clicked);
        notifyDataSetChanged();
      }
    });
    
    return convertView;
  }

  @Override
  public Filter getFilter() {
    return filter;
  }

  /**
   * CategoryFilter.publishResults calls this. A null list stands for an empty or failed result and
   * invalidates the data instead of replacing it.
   */
  public void updateSuggestions(CharSequence constraint,
                                List<Category> history,
                                List<Category> suggestions) {
  	AppLog.log("PUBLISH", Log.ERROR);
    if (history == null || suggestions == null) {
      notifyDataSetInvalidated();
    } else {
      this.history = history;
      this.suggestions = suggestions;
      notifyDataSetChanged();
    }
  }

  /**
   * Caches the three child views of one row so getView can reach them through the row's tag.
   */
  public class AutocompleteViewHolder {
    public TextView iconView;
    public TextView titleView;
    public TextView removeView;
  }

  /**
   * Receives row taps and removals. The Category passed is the exact object taken from the history
   * or suggestion list.
   */
  public interface SuggestionListener {
    void onSuggestionSelected(Category suggestion);
    void onSuggestionRemoved(Category suggestion);
  }
}
