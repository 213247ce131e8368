package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileParentActivity;

/**
 * Subcomponent and builder share the UserProfileParentActivity type argument; change both
 * together.
 */
public interface UserProfileParentActivitySubcomponent
        extends u.a.a<UserProfileParentActivity> {

    interface UserProfileParentActivitySubcomponentBuilder
      extends u.a.a.a_2<UserProfileParentActivity> {}
}
