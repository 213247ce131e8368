/*
 * Base for filter row data. FilterAdapter sets viewHolder when the row is bound.
 */
package search.filter.adapter.model;

public abstract class FilterModel {
  public FilterChildViewHolder viewHolder;
}
