/*
 * Member injector for TextPostActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;
import dagger.android.AndroidInjector;

public interface TextPostSubcomponent extends AndroidInjector<TextPostActivity> {

    interface Builder extends AndroidInjector.Factory<TextPostActivity> { }

}
