package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.home.presentation.BottomSheetMenuFragment;

/**
 * Binds BottomSheetMenuFragment from features_v3; the Builder must use the same type.
 */
public interface BottomSheetMenuSubcomponent extends u.a.a<BottomSheetMenuFragment> {

    interface Builder extends u.a.a.a_2<BottomSheetMenuFragment> { }

}
