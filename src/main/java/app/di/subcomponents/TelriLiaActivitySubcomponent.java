package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaActivity;

/**
 * Targets the features_v2 TelriLiaActivity; HomeTelriLiaActivitySubcomponent targets the
 * features_v3 one.
 */
public interface TelriLiaActivitySubcomponent
        extends u.a.a<TelriLiaActivity> {

    interface TelriLiaActivitySubcomponentBuilder
            extends u.a.a.a_2<TelriLiaActivity> {}
}
