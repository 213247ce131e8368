/*
 * Member injector for SearchFragment; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given fragment.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.newhomepage.presentation.search.SearchFragment;
import dagger.android.AndroidInjector;

public interface SearchSubcomponent extends AndroidInjector<SearchFragment> {

    interface Builder extends AndroidInjector.Factory<SearchFragment> { }

}
