/*
 * Declares an injector for NewHomePageActivity and a factory that creates that injector from the
 * activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;
import dagger.android.AndroidInjector;

public interface NewHomePageActivitySubcomponent
        extends AndroidInjector<NewHomePageActivity> {

    interface NewHomePageActivitySubcomponentBuilder
            extends AndroidInjector.Factory<NewHomePageActivity> {}
}
