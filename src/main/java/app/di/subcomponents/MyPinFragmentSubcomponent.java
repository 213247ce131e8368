package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.cynodex.presentation.MyPinFragment;

/**
 * Subcomponent and builder share the MyPinFragment type argument; change both together.
 */
public interface MyPinFragmentSubcomponent
        extends u.a.a<MyPinFragment> {

    interface MyPinFragmentSubcomponentBuilder
            extends u.a.a.a_2<MyPinFragment> {}
}
