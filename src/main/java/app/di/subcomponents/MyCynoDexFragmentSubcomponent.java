package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.cynodex.presentation.MyCynoDexFragment;

/**
 * Subcomponent and builder share the MyCynoDexFragment type argument; change both together.
 */
public interface MyCynoDexFragmentSubcomponent
        extends u.a.a<MyCynoDexFragment> {

    interface MyCynoDexFragmentSubcomponentBuilder
            extends u.a.a.a_2<MyCynoDexFragment> {}
}
