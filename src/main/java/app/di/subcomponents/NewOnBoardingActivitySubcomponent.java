package app.di.subcomponents;

import mobi.dalmetix.app.features.onboarding.presentation.NewOnBoardingActivity;

/**
 * Subcomponent and builder share the NewOnBoardingActivity type argument; change both together.
 */
public interface NewOnBoardingActivitySubcomponent
        extends u.a.a<NewOnBoardingActivity> {

    interface NewOnBoardingActivitySubcomponentBuilder
            extends u.a.a.a_2<NewOnBoardingActivity> {}
}
