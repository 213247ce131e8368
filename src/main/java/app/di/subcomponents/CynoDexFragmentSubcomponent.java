package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.cynodex.presentation.CynoDexFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent and builder share the CynoDexFragment type argument; change both together.
 */
public interface CynoDexFragmentSubcomponent
        extends AndroidInjector<CynoDexFragment> {

    interface CynoDexFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<CynoDexFragment> {}
}
