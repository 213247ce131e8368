/*
 * Declares the injector for UserLogInFragment with a factory that builds it from the fragment
 * instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserLogInFragment;
import dagger.android.AndroidInjector;

public interface UserLogInFragmentSubcomponent
        extends AndroidInjector<UserLogInFragment> {

    interface UserLogInFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<UserLogInFragment> {}
}
