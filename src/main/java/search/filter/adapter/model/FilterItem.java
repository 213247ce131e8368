package search.filter.adapter.model;

/**
 * Group payload for FilterAdapter; its children are FilterModel entries.
 */
public abstract class FilterItem implements t.g.a.d.b<FilterModel> {}
