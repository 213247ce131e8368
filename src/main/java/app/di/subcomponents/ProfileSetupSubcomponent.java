package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync.ProfileSetupActivity;

/**
 * Binds ProfileSetupActivity; keep the Builder's type argument identical to this one.
 */
public interface ProfileSetupSubcomponent extends u.a.a<ProfileSetupActivity> {

    interface Builder extends u.a.a.a_2<ProfileSetupActivity> { }

}
