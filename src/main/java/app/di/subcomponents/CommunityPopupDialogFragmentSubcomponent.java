/*
 * Declares an injector for CommunityPopupDialogFragment from the home package, with a nested
 * factory that builds it from the fragment instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.home.presentation.CommunityPopupDialogFragment;
import dagger.android.AndroidInjector;

public interface CommunityPopupDialogFragmentSubcomponent
        extends AndroidInjector<CommunityPopupDialogFragment> {

    interface CommunityPopupDialogFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<CommunityPopupDialogFragment> {}
}
