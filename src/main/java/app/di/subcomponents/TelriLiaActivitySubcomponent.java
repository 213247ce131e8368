/*
 * Injector for the features_v2 TelriLiaActivity, with a factory that builds it from the activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaActivity;
import dagger.android.AndroidInjector;

/**
 * Targets the features_v2 TelriLiaActivity; HomeTelriLiaActivitySubcomponent targets the
 * features_v3 one.
 */
public interface TelriLiaActivitySubcomponent
        extends AndroidInjector<TelriLiaActivity> {

    /**
     * Same simple name as the builder in HomeTelriLiaActivitySubcomponent, so refer to it through
     * the outer interface.
     */
    interface TelriLiaActivitySubcomponentBuilder
            extends AndroidInjector.Factory<TelriLiaActivity> {}
}
