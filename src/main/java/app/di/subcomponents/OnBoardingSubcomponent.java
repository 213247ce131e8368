package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.onboarding.presentation.OnBoardingActivity;

/**
 * Binds OnBoardingActivity from features_v3; the Builder must use the same type.
 */
public interface OnBoardingSubcomponent extends u.a.a<OnBoardingActivity> {

    interface Builder extends u.a.a.a_2<OnBoardingActivity> { }

}
