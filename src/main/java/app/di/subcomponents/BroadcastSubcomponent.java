/*
 * Member injector for BroadcastActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.broadcast.presentation.BroadcastActivity;
import dagger.android.AndroidInjector;

public interface BroadcastSubcomponent extends AndroidInjector<BroadcastActivity> {

    interface Builder extends AndroidInjector.Factory<BroadcastActivity> { }

}
