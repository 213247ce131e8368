/*
 * Injector for the features_v3 UserProfileActivity; its factory takes the activity and returns the
 * injector for it.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.userprofile.presentation.UserProfileActivity;
import dagger.android.AndroidInjector;

public interface UserProfileActivitySubcomponent
        extends AndroidInjector<UserProfileActivity> {

    interface UserProfileActivitySubcomponentBuilder
            extends AndroidInjector.Factory<UserProfileActivity> {}
}
