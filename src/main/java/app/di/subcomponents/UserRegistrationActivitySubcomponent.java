/*
 * Injector for UserRegistrationActivity; the nested factory takes the activity in create and
 * returns an injector with the same type argument.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserRegistrationActivity;
import dagger.android.AndroidInjector;

public interface UserRegistrationActivitySubcomponent
        extends AndroidInjector<UserRegistrationActivity> {

    interface UserRegistrationActivitySubcomponentBuilder
            extends AndroidInjector.Factory<UserRegistrationActivity> {}
}
