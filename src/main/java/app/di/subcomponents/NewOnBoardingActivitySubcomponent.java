/*
 * Injector for NewOnBoardingActivity; the nested factory's create takes the activity and returns
 * an injector with the same type argument.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features.onboarding.presentation.NewOnBoardingActivity;
import dagger.android.AndroidInjector;

public interface NewOnBoardingActivitySubcomponent
        extends AndroidInjector<NewOnBoardingActivity> {

    interface NewOnBoardingActivitySubcomponentBuilder
            extends AndroidInjector.Factory<NewOnBoardingActivity> {}
}
