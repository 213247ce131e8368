/*
 * Member injector for AppUpdateActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.appupdate.presentation.AppUpdateActivity;
import dagger.android.AndroidInjector;

public interface AppUpdateSubcomponent extends AndroidInjector<AppUpdateActivity> {

    interface Builder extends AndroidInjector.Factory<AppUpdateActivity> { }

}
