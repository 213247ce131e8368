/*
 * Member injector for CustomiseStoryActivity; its nested Builder is the AndroidInjector.Factory
 * whose create call returns the injector for that activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity;
import dagger.android.AndroidInjector;

public interface CustomiseStorySubcomponent extends AndroidInjector<CustomiseStoryActivity> {

    interface Builder extends AndroidInjector.Factory<CustomiseStoryActivity> { }

}
