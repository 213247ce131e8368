/*
 * Member injector for OnBoardingActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.onboarding.presentation.OnBoardingActivity;
import dagger.android.AndroidInjector;

public interface OnBoardingSubcomponent extends AndroidInjector<OnBoardingActivity> {

    interface Builder extends AndroidInjector.Factory<OnBoardingActivity> { }

}
