/*
 * Filters an EventStallsAdapter's stalls by a case-insensitive search for the query inside each
 * stall's description. It then swaps the result into the adapter's displayed list and refreshes
 * the rows. Android's Filter runs performFiltering off the main thread and publishResults on it.
 */
package mobi.dalmetix.app.features.event.presentation.adapter;

import android.widget.Filter;

import mobi.dalmetix.app.domain.models.Event;

public class EventStallsAdapter$StallFilter extends Filter {
  public EventStallsAdapter$StallFilter(EventStallsAdapter eventStallsAdapter) {
    adapter = eventStallsAdapter;
  }

  public final EventStallsAdapter adapter;

  @Override
  public Filter.FilterResults performFiltering(java.lang.CharSequence constraint) {
    String charString = constraint.toString();
    java.util.List<Event.Stall> filteredList = new java.util.ArrayList();
    // An empty query yields allStalls itself, not a copy.
    if (charString.isEmpty()) {
      filteredList = adapter.allStalls;
    } else {
      for (Event.Stall stall : adapter.allStalls) {
        // For example, the query "Corn" keeps a stall described as "corner stall".
        if (stall.description.toLowerCase().contains(charString.toLowerCase())) {
          filteredList.add(stall);
        }
      }
    }

    Filter.FilterResults results = new Filter.FilterResults();
    results.values = filteredList;
    return results;
  }

  @Override
  public void publishResults(java.lang.CharSequence charSequence, Filter.FilterResults results) {
    // This cast needs an ArrayList, so for an empty query allStalls must be one.
    adapter.displayedStalls = (java.util.ArrayList<Event.Stall>) results.values;
    adapter.notifyDataSetChanged();
  }
}
