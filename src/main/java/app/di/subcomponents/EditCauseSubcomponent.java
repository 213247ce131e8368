/*
 * Member injector for EditCauseActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCauseActivity;
import dagger.android.AndroidInjector;

public interface EditCauseSubcomponent extends AndroidInjector<EditCauseActivity> {

    interface Builder extends AndroidInjector.Factory<EditCauseActivity> { }

}
