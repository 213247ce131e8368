/*
 * Member injector for BottomSheetMenuFragment; its Builder, an AndroidInjector.Factory, creates
 * the injector for a given fragment instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.home.presentation.BottomSheetMenuFragment;
import dagger.android.AndroidInjector;

public interface BottomSheetMenuSubcomponent extends AndroidInjector<BottomSheetMenuFragment> {

    interface Builder extends AndroidInjector.Factory<BottomSheetMenuFragment> { }

}
