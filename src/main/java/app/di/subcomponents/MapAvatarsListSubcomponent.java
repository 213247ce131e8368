/*
 * Member injector for MapAvatarsListActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.map.MapAvatarsListActivity;
import dagger.android.AndroidInjector;

public interface MapAvatarsListSubcomponent extends AndroidInjector<MapAvatarsListActivity> {

    interface Builder extends AndroidInjector.Factory<MapAvatarsListActivity> { }

}
