package app.di.subcomponents;

import app.profile.telrilia.ui.TelriLiaFragment;

/**
 * Targets the app.profile.telrilia fragment, separate from both TelriLiaActivity subcomponents.
 */
public interface TelriLiaFragmentSubcomponent
        extends u.a.a<TelriLiaFragment> {

    interface TelriLiaFragmentSubcomponentBuilder
            extends u.a.a.a_2<TelriLiaFragment> {}
}
