package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment;

/**
 * This SelectAvatarDialogFragment is from avatarselectiongeneric, not the avatarselection one.
 */
public interface SelectAvatarGenericSubcomponent extends u.a.a<SelectAvatarDialogFragment> {

    interface Builder extends u.a.a.a_2<SelectAvatarDialogFragment> { }

}
