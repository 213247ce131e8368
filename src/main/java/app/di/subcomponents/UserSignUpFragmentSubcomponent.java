/*
 * Declares an injector for UserSignUpFragment along with a factory that produces it from the
 * fragment instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserSignUpFragment;
import dagger.android.AndroidInjector;

public interface UserSignUpFragmentSubcomponent
        extends AndroidInjector<UserSignUpFragment> {

    interface UserSignUpFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<UserSignUpFragment> {}
}
