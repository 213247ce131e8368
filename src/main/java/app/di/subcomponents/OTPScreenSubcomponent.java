/*
 * Member injector for OTPScreenActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity;
import dagger.android.AndroidInjector;

public interface OTPScreenSubcomponent extends AndroidInjector<OTPScreenActivity> {

    interface Builder extends AndroidInjector.Factory<OTPScreenActivity> { }

}
