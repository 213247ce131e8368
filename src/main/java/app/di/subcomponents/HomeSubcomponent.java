/*
 * Member injector for HomeActivity; its Builder, an AndroidInjector.Factory, creates the injector
 * for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import dagger.android.AndroidInjector;

public interface HomeSubcomponent extends AndroidInjector<HomeActivity> {

    interface Builder extends AndroidInjector.Factory<HomeActivity> { }

}
