/*
 * Declares the injector for CreateStoryActivity and a factory type that produces it from the
 * activity instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.stories.presentation.CreateStoryActivity;
import dagger.android.AndroidInjector;

public interface CreateStoryActivitySubcomponent
        extends AndroidInjector<CreateStoryActivity> {

    interface CreateStoryActivitySubcomponentBuilder
            extends AndroidInjector.Factory<CreateStoryActivity> {}
}
