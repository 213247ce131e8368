package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.cynodex.presentation.MyCynoDexFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent and builder share the MyCynoDexFragment type argument; change both together.
 */
public interface MyCynoDexFragmentSubcomponent
        extends AndroidInjector<MyCynoDexFragment> {

    interface MyCynoDexFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<MyCynoDexFragment> {}
}
