/*
 * Member injector for CauseBottomChipFragment; its Builder, an AndroidInjector.Factory, creates
 * the injector for that fragment.
 */
package app.di.subcomponents;

import app.categories.view.CauseBottomChipFragment;
import dagger.android.AndroidInjector;

public interface ModelSubcomponent extends AndroidInjector<CauseBottomChipFragment> {

    interface Builder extends AndroidInjector.Factory<CauseBottomChipFragment> { }

}
