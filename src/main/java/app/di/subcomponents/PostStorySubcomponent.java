/*
 * Member injector for PostStoryActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.stories.presentation.customisation.PostStoryActivity;
import dagger.android.AndroidInjector;

public interface PostStorySubcomponent extends AndroidInjector<PostStoryActivity> {

    interface Builder extends AndroidInjector.Factory<PostStoryActivity> { }

}
