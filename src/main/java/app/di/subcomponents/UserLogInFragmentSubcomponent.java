package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserLogInFragment;

/**
 * Subcomponent and builder share the UserLogInFragment type argument; change both together.
 */
public interface UserLogInFragmentSubcomponent
        extends u.a.a<UserLogInFragment> {

    interface UserLogInFragmentSubcomponentBuilder
            extends u.a.a.a_2<UserLogInFragment> {}
}
