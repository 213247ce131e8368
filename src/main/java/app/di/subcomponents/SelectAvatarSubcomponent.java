/*
 * Member injector for the SelectAvatarDialogFragment in the avatarselection package, distinct from
 * the same-named class in avatarselectiongeneric.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.avatarselection.presenter.SelectAvatarDialogFragment;
import dagger.android.AndroidInjector;

public interface SelectAvatarSubcomponent extends AndroidInjector<SelectAvatarDialogFragment> {

    interface Builder extends AndroidInjector.Factory<SelectAvatarDialogFragment> { }

}
