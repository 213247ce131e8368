package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.usercreation.UserProfileEditActivity;

/**
 * Subcomponent and builder share the UserProfileEditActivity type argument; change both together.
 */
public interface UserProfileEditActivitySubcomponent
        extends u.a.a<UserProfileEditActivity> {

    interface UserProfileEditActivitySubcomponentBuilder
            extends u.a.a.a_2<UserProfileEditActivity> {}
}
