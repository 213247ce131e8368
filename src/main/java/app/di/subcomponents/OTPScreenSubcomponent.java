package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity;

/**
 * Binds OTPScreenActivity, a type separate from OTPFragment's own subcomponent.
 */
public interface OTPScreenSubcomponent extends u.a.a<OTPScreenActivity> {

    interface Builder extends u.a.a.a_2<OTPScreenActivity> { }

}
