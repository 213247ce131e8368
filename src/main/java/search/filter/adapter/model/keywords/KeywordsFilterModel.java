/*
 * Data for the keyword filter row: the keyword strings entered or chosen.
 */
package search.filter.adapter.model.keywords;

import search.filter.adapter.model.FilterModel;

import java.util.List;

public class KeywordsFilterModel  extends FilterModel {
  public List<String> keywords;
}
