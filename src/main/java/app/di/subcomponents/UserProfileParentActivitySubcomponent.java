/*
 * Declares the injector for UserProfileParentActivity and a factory whose create receives that
 * activity and returns an injector typed to it.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileParentActivity;
import dagger.android.AndroidInjector;

public interface UserProfileParentActivitySubcomponent
        extends AndroidInjector<UserProfileParentActivity> {

    interface UserProfileParentActivitySubcomponentBuilder
      extends AndroidInjector.Factory<UserProfileParentActivity> {}
}
