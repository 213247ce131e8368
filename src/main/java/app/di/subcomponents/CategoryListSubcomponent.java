package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category.CategoryListActivity;

/**
 * Binds CategoryListActivity, a different type from CategoryListFragment's subcomponent.
 */
public interface CategoryListSubcomponent extends u.a.a<CategoryListActivity> {

    interface Builder extends u.a.a.a_2<CategoryListActivity> { }

}
