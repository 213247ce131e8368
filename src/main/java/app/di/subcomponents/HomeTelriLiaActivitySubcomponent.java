package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaActivity;

/**
 * Targets the features_v3 TelriLiaActivity; its builder reuses the features_v2 builder's name.
 */
public interface HomeTelriLiaActivitySubcomponent
        extends u.a.a<TelriLiaActivity> {

    interface TelriLiaActivitySubcomponentBuilder
            extends u.a.a.a_2<TelriLiaActivity> {}
}
