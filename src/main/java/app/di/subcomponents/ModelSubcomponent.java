package app.di.subcomponents;

import app.categories.view.CauseBottomChipFragment;

/**
 * Binds CauseBottomChipFragment from app.categories, whatever the interface name suggests.
 */
public interface ModelSubcomponent extends u.a.a<CauseBottomChipFragment> {

    interface Builder extends u.a.a.a_2<CauseBottomChipFragment> { }

}
