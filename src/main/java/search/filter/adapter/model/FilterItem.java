/*
 * Common parent type for filter groups; it fixes their child list type to FilterModel.
 */
package search.filter.adapter.model;

public abstract class FilterItem implements com.bignerdranch.expandablerecyclerview.model.Parent<FilterModel> {}
