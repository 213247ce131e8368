/*
 * Member injector for the SelectAvatarDialogFragment in the avatarselectiongeneric package, not
 * the identically named one in avatarselection.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment;
import dagger.android.AndroidInjector;

public interface SelectAvatarGenericSubcomponent extends AndroidInjector<SelectAvatarDialogFragment> {

    interface Builder extends AndroidInjector.Factory<SelectAvatarDialogFragment> { }

}
