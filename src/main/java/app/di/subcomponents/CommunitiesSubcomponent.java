/*
 * Member injector for CommunitiesActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.home.presentation.CommunitiesActivity;
import dagger.android.AndroidInjector;

public interface CommunitiesSubcomponent extends AndroidInjector<CommunitiesActivity> {

    interface Builder extends AndroidInjector.Factory<CommunitiesActivity> { }

}
