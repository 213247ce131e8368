package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.home.presentation.CommunityPopupDialogFragment;

/**
 * Targets a dialog fragment; builder type must match CommunityPopupDialogFragment.
 */
public interface CommunityPopupDialogFragmentSubcomponent
        extends u.a.a<CommunityPopupDialogFragment> {

    interface CommunityPopupDialogFragmentSubcomponentBuilder
            extends u.a.a.a_2<CommunityPopupDialogFragment> {}
}
