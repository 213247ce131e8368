/*
 * Member injector for CategoryListActivity, the activity type, not the fragment; its Builder is
 * the AndroidInjector.Factory creating that injector.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category.CategoryListActivity;
import dagger.android.AndroidInjector;

public interface CategoryListSubcomponent extends AndroidInjector<CategoryListActivity> {

    interface Builder extends AndroidInjector.Factory<CategoryListActivity> { }

}
