/*
 * Member injector for SubEventListActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents.SubEventListActivity;
import dagger.android.AndroidInjector;

public interface SubEventListSubcomponent extends AndroidInjector<SubEventListActivity> {

    interface Builder extends AndroidInjector.Factory<SubEventListActivity> { }

}
