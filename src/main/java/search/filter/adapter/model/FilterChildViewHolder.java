/*
 * Base for filter child rows: subclasses fill the row from a model of type T in bindModel and
 * return the model it shows from getModel.
 */
package search.filter.adapter.model;

import android.view.View;

public abstract class FilterChildViewHolder<T extends FilterModel> extends com.bignerdranch.expandablerecyclerview.ChildViewHolder {

  public FilterChildViewHolder(View itemView) {
    super(itemView);
  }

  public abstract void bindModel(T child);

  public abstract FilterModel getModel();
}
