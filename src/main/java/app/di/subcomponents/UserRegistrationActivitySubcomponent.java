package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserRegistrationActivity;

/**
 * Subcomponent and builder share the UserRegistrationActivity type argument; change both together.
 */
public interface UserRegistrationActivitySubcomponent
        extends u.a.a<UserRegistrationActivity> {

    interface UserRegistrationActivitySubcomponentBuilder
            extends u.a.a.a_2<UserRegistrationActivity> {}
}
