package app.di.subcomponents;

import app.profile.telrilia.ui.TelriLiaFragment;
import dagger.android.AndroidInjector;

/**
 * Targets the app.profile.telrilia fragment, separate from both TelriLiaActivity subcomponents.
 */
public interface TelriLiaFragmentSubcomponent
        extends AndroidInjector<TelriLiaFragment> {

    interface TelriLiaFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<TelriLiaFragment> {}
}
