package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserSignUpFragment;

/**
 * Subcomponent and builder share the UserSignUpFragment type argument; change both together.
 */
public interface UserSignUpFragmentSubcomponent
        extends u.a.a<UserSignUpFragment> {

    interface UserSignUpFragmentSubcomponentBuilder
            extends u.a.a.a_2<UserSignUpFragment> {}
}
