/*
 * Declares an injector for CreateCauseActivity along with a factory that creates it from the
 * activity being injected.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.cause.presentation.create.CreateCauseActivity;
import dagger.android.AndroidInjector;

public interface CreateCauseActivitySubcomponent
        extends AndroidInjector<CreateCauseActivity> {

    interface CreateCauseActivitySubcomponentBuilder
            extends AndroidInjector.Factory<CreateCauseActivity> {}

}
