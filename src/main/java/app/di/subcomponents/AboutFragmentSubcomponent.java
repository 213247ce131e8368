/*
 * Member injector for AboutFragment; its Builder, an AndroidInjector.Factory, creates the injector
 * for a given fragment.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.about.AboutFragment;
import dagger.android.AndroidInjector;

public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {

    interface Builder extends AndroidInjector.Factory<AboutFragment> { }

}
