/*
 * Member injector for MapFragment; its Builder, an AndroidInjector.Factory, creates the injector
 * for a given fragment instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.map.MapFragment;
import dagger.android.AndroidInjector;

public interface MapSubcomponent extends AndroidInjector<MapFragment> {

    interface Builder extends AndroidInjector.Factory<MapFragment> { }

}
