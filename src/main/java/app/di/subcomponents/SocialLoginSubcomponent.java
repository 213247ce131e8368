/*
 * Member injector for SocialLoginActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity;
import dagger.android.AndroidInjector;

public interface SocialLoginSubcomponent extends AndroidInjector<SocialLoginActivity> {

    interface Builder extends AndroidInjector.Factory<SocialLoginActivity> { }

}
