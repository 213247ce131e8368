package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaActivity;
import dagger.android.AndroidInjector;

/**
 * Targets the features_v3 TelriLiaActivity; its builder reuses the features_v2 builder's name.
 */
public interface HomeTelriLiaActivitySubcomponent
        extends AndroidInjector<TelriLiaActivity> {

    interface TelriLiaActivitySubcomponentBuilder
            extends AndroidInjector.Factory<TelriLiaActivity> {}
}
