/*
 * Header entry for one filter section, holding a title, an icon resource and the child models
 * listed under it. Groups start collapsed.
 */
package search.filter.adapter.model;

import androidx.annotation.DrawableRes;

import java.util.List;

public class FilterGroup extends FilterItem {
  /**
   * FilterAdapter uses this value as the header row's view type; it must stay outside the child
   * types 7 to 11.
   */
  public static final int FILTER_TYPE_GROUP = 3;
  public int type;
  public String title;
  @DrawableRes
  public int iconResId;
  public List<FilterModel> childs;

  public FilterGroup(int type, String title, @DrawableRes int resId, List<FilterModel> childs) {
    this.type = type;
    this.title = title;
    this.iconResId = resId;
    this.childs = childs;
  }

  @Override
  public boolean isInitiallyExpanded() {
    return false;
  }

  @Override
  public List<FilterModel> getChildList() {
    // Returns the stored list itself, so changes to childs show up in the adapter's view of this
    // group.
    return childs;
  }
}
