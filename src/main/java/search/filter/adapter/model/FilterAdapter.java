/*
 * Expandable adapter for search filters: each FilterGroup is a header row that expands into child
 * rows. Each group position maps to a fixed child view type, and that type selects the layout and
 * view holder. Groups 0 to 4 give types 7 to 11, in order: distance seekbar, rating seekbar,
 * availability radio, photos radio and keyword text. Binding a child passes its FilterModel to the
 * holder and stores the holder back on the model, so code that holds the models can reach the
 * row's view holder.
 */
package search.filter.adapter.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.FilterGroupViewHolder;
import mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.distance.DistanceFilterViewHolder;
import mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.keyword.KeywordsFilterViewHolder;
import mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.photos.PhotoFilterViewHolder;
import mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.ratings.RatingsFilterViewHolder;
import mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.timing.TimingsFilterViewHolder;

public class FilterAdapter extends ExpandableRecyclerAdapter {
  public final Context context;
  public final LayoutInflater inflater;

  public FilterAdapter(@NonNull Context context, @NonNull List<FilterItem> groups) {
    super(groups);
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  // only the group header uses the group view type
  @Override
  public boolean isParentViewType(int viewType) {
    // The header type is 3, and the child types 7 to 11 never equal it, so the base class can tell
    // headers from children by type alone.
    return viewType == FilterGroup.FILTER_TYPE_GROUP;
  }

  // use the group type to get the header type

  @Override
  public int getParentViewType(int position) {
    // Every group returns the same type, so all headers share one layout and one holder class.
    return FilterGroup.FILTER_TYPE_GROUP;
  }

  // each group position has its own child view type

  @Override
  public int getChildViewType(int groupPosition, int childPosition) {
      // The child type depends only on the group's position, not on childPosition or the model's
      // class. For example, group 2 gives type 9, the availability radio row with
      // TimingsFilterViewHolder, so reordering the groups changes which row each group's children
      // get. A sixth group throws.
      switch(groupPosition) {
        case 0:
          return 7;
        case 1:
          return 8;
        case 2:
          return 9;
        case 3:
          return 10;
        case 4:
          return 11;
        default:
          throw new RuntimeException("Invalid position " + groupPosition);
      }
  }

  // creates the group header view holder
  @Override
  @NonNull
  public ParentViewHolder onCreateParentViewHolder(@NonNull ViewGroup parent, int viewType) {
    switch (viewType) {
      case FilterGroup.FILTER_TYPE_GROUP:
        // Only the header type can arrive here, since isParentViewType accepts nothing else.
        View view1 = inflater.inflate(R.layout.layout_search_filter_group, parent, false);
        return new FilterGroupViewHolder(view1);

      default:
        throw new RuntimeException("Invalid Group " + viewType);
    }
  }

  // binds the group icon and title
  @Override
  public void onBindParentViewHolder(@NonNull ParentViewHolder groupHolder, int groupPosition, @NonNull Parent itemPayload) {
    // These casts require the holder from onCreateParentViewHolder and require every group passed
    // to the constructor to be a FilterGroup.
    FilterGroupViewHolder groupViewHolder = (FilterGroupViewHolder) groupHolder;
    FilterGroup group = (FilterGroup) itemPayload;
    groupViewHolder.filterView.setImageResource(group.iconResId);
    groupViewHolder.titleView.setText(group.title);
  }

  // creates the child view holder for the given child view type
  @Override
  @NonNull
  public ChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
    FilterChildViewHolder childHolder;
    switch (viewType) {
      // The distance, timing and keyword holders take the Context and the rating and photo holders
      // do not; each type value must match the one getChildViewType gives its group.
      case 7:
        View view = inflater.inflate(R.layout.filter_distance_seekbar, parent, false);
        childHolder = new DistanceFilterViewHolder(context, view);
        return childHolder;
      case 8:
        View view2 = inflater.inflate(R.layout.filter_rating_seekbar, parent, false);
        childHolder = new RatingsFilterViewHolder(view2);
        return childHolder;
      case 9:
        View view3 = inflater.inflate(R.layout.filter_availability_radio, parent, false);
        childHolder = new TimingsFilterViewHolder(context, view3);
        return childHolder;
      case 10:
        View view1 = inflater.inflate(R.layout.filter_photos_radio, parent, false);
        childHolder = new PhotoFilterViewHolder(view1);
        return childHolder;

      case 11:
        View view4 = inflater.inflate(R.layout.filter_keyword_text, parent, false);
        childHolder = new KeywordsFilterViewHolder(context, view4);
        return childHolder;

      default:
        throw new RuntimeException("Invalid child view type " + viewType);
    }
  }

  // binds the model and remembers its view holder
  @Override
  public void onBindChildViewHolder(@NonNull ChildViewHolder holder, int groupPosition, int childIndex, @NonNull Object model) {
    // The holder's bindModel takes a FilterModel through the raw type, so the model must be the
    // subclass that this holder's type parameter expects.
    FilterChildViewHolder childViewHolder = (FilterChildViewHolder) holder;
    FilterModel filterModel = (FilterModel) model;
    childViewHolder.bindModel(filterModel);
    // Set after bindModel, so each rebind points the newly bound model at this holder.
    filterModel.viewHolder = childViewHolder;
  }
}
