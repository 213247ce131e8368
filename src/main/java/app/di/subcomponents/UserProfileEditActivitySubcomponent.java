/*
 * Declares an injector for UserProfileEditActivity, together with a nested factory whose create
 * method takes the activity and returns that injector.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.usercreation.UserProfileEditActivity;
import dagger.android.AndroidInjector;

public interface UserProfileEditActivitySubcomponent
        extends AndroidInjector<UserProfileEditActivity> {

    interface UserProfileEditActivitySubcomponentBuilder
            extends AndroidInjector.Factory<UserProfileEditActivity> {}
}
