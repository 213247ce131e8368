package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileFragment;

/**
 * Subcomponent and builder share the UserProfileFragment type argument; change both together.
 */
public interface UserProfileFragmentSubcomponent
        extends u.a.a<UserProfileFragment> {

    interface UserProfileFragmentSubcomponentBuilder
            extends u.a.a.a_2<UserProfileFragment> {}
}
