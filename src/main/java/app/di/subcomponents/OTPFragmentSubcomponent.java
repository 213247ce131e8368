/*
 * Member injector for OTPFragment; its Builder, an AndroidInjector.Factory, creates the injector
 * for a given fragment instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.OTPFragment;
import dagger.android.AndroidInjector;

public interface OTPFragmentSubcomponent extends AndroidInjector<OTPFragment> {

    interface Builder extends AndroidInjector.Factory<OTPFragment> { }

}
