/*
 * Member injector for LocationSearchActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.searchlocation.presentation.LocationSearchActivity;
import dagger.android.AndroidInjector;

public interface LocationSearchSubcomponent extends AndroidInjector<LocationSearchActivity> {

    interface Builder extends AndroidInjector.Factory<LocationSearchActivity> { }

}
