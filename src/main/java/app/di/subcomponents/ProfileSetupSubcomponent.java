/*
 * Member injector for ProfileSetupActivity; its nested Builder is the AndroidInjector.Factory
 * whose create call returns the injector for that activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync.ProfileSetupActivity;
import dagger.android.AndroidInjector;

public interface ProfileSetupSubcomponent extends AndroidInjector<ProfileSetupActivity> {

    interface Builder extends AndroidInjector.Factory<ProfileSetupActivity> { }

}
