package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity;

/**
 * Binds EditAvatarActivity; keep the Builder's type argument identical to this one.
 */
public interface EditAvatarSubcomponent extends u.a.a<EditAvatarActivity> {

    interface Builder extends u.a.a.a_2<EditAvatarActivity> { }

}
