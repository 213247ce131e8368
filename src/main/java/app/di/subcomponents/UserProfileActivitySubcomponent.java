package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.userprofile.presentation.UserProfileActivity;

/**
 * Targets the features_v3 UserProfileActivity; builder type must match.
 */
public interface UserProfileActivitySubcomponent
        extends u.a.a<UserProfileActivity> {

    interface UserProfileActivitySubcomponentBuilder
            extends u.a.a.a_2<UserProfileActivity> {}
}
