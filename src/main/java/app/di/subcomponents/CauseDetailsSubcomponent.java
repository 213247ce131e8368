/*
 * Member injector for CauseDetailsActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity;
import dagger.android.AndroidInjector;

public interface CauseDetailsSubcomponent extends AndroidInjector<CauseDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<CauseDetailsActivity> { }

}
