/*
 * Member injector for JoinedActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinedActivity;
import dagger.android.AndroidInjector;

public interface JoinedSubcomponent extends AndroidInjector<JoinedActivity> {

    interface Builder extends AndroidInjector.Factory<JoinedActivity> { }

}
