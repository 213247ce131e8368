/*
 * Member injector for MoreActivity; its Builder, an AndroidInjector.Factory, creates the injector
 * for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.more.MoreActivity;
import dagger.android.AndroidInjector;

public interface MoreSubcomponent extends AndroidInjector<MoreActivity> {

    interface Builder extends AndroidInjector.Factory<MoreActivity> { }

}
