/*
 * Member injector for EventDetailsActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;
import dagger.android.AndroidInjector;

public interface EventDetailsSubcomponent extends AndroidInjector<EventDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<EventDetailsActivity> { }

}
