/*
 * Member injector for JoinRequestsActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinRequestsActivity;
import dagger.android.AndroidInjector;

public interface JoinRequestsSubcomponent extends AndroidInjector<JoinRequestsActivity> {

    interface Builder extends AndroidInjector.Factory<JoinRequestsActivity> { }

}
