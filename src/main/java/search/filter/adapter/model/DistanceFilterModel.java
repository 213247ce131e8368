/*
 * Filter model that carries the distance value for the distance filter row.
 */
package search.filter.adapter.model;

public class DistanceFilterModel  extends FilterModel {
  public double distance;
}
