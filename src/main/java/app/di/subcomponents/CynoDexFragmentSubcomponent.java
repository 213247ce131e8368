package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.cynodex.presentation.CynoDexFragment;

/**
 * Subcomponent and builder share the CynoDexFragment type argument; change both together.
 */
public interface CynoDexFragmentSubcomponent
        extends u.a.a<CynoDexFragment> {

    interface CynoDexFragmentSubcomponentBuilder
            extends u.a.a.a_2<CynoDexFragment> {}
}
