/*
 * Member injector for StoriesViewActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity;
import dagger.android.AndroidInjector;

public interface StoriesViewSubcomponent extends AndroidInjector<StoriesViewActivity> {

    interface Builder extends AndroidInjector.Factory<StoriesViewActivity> { }

}
