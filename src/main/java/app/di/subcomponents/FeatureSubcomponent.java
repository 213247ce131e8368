/*
 * Member injector for the CategoryListFragment type; its Builder, an AndroidInjector.Factory,
 * creates that injector.
 */
package app.di.subcomponents;

import app.map.categories.CategoryListFragment;
import dagger.android.AndroidInjector;

public interface FeatureSubcomponent extends AndroidInjector<CategoryListFragment> {

    interface Builder extends AndroidInjector.Factory<CategoryListFragment> { }

}
