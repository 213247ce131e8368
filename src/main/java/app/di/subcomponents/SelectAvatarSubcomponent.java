package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.avatarselection.presenter.SelectAvatarDialogFragment;

/**
 * This SelectAvatarDialogFragment is from avatarselection, not the avatarselectiongeneric one.
 */
public interface SelectAvatarSubcomponent extends u.a.a<SelectAvatarDialogFragment> {

    interface Builder extends u.a.a.a_2<SelectAvatarDialogFragment> { }

}
