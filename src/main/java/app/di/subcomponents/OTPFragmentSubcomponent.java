package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.OTPFragment;

/**
 * Binds OTPFragment, a type separate from OTPScreenActivity's own subcomponent.
 */
public interface OTPFragmentSubcomponent extends u.a.a<OTPFragment> {

    interface Builder extends u.a.a.a_2<OTPFragment> { }

}
