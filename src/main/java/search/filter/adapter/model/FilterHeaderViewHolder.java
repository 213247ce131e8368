/*
 * Abstract parent-row view holder that only hands the row view to the library base class.
 */
package search.filter.adapter.model;

import android.view.View;

public abstract class FilterHeaderViewHolder<T> extends com.bignerdranch.expandablerecyclerview.ParentViewHolder {

  public FilterHeaderViewHolder(View itemView) {
    super(itemView);
  }

}
