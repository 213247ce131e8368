/*
 * Declares an injector for MyPinFragment and a factory that builds it from the fragment.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.cynodex.presentation.MyPinFragment;
import dagger.android.AndroidInjector;

public interface MyPinFragmentSubcomponent
        extends AndroidInjector<MyPinFragment> {

    interface MyPinFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<MyPinFragment> {}
}
