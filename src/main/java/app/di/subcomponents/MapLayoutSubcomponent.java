/*
 * Member injector for MapLayoutActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.takemein.presentation.MapLayoutActivity;
import dagger.android.AndroidInjector;

public interface MapLayoutSubcomponent extends AndroidInjector<MapLayoutActivity> {

    interface Builder extends AndroidInjector.Factory<MapLayoutActivity> { }

}
