package app.di.subcomponents;

import app.map.categories.CategoryListFragment;

/**
 * Binds CategoryListFragment from app.map.categories, whatever the interface name suggests.
 */
public interface FeatureSubcomponent extends u.a.a<CategoryListFragment> {

    interface Builder extends u.a.a.a_2<CategoryListFragment> { }

}
