/*
 * Injector for CreateEventActivity; the nested factory's create takes the activity instance and
 * hands back an injector for it.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.events.creation.CreateEventActivity;
import dagger.android.AndroidInjector;

public interface CreateEventActivitySubcomponent
        extends AndroidInjector<CreateEventActivity> {

    interface CreateEventActivitySubcomponentBuilder
            extends AndroidInjector.Factory<CreateEventActivity> {}
}
