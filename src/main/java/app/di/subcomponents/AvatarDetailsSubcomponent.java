package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity;

/**
 * Binds AvatarDetailsActivity; keep the Builder's type argument identical to this one.
 */
public interface AvatarDetailsSubcomponent extends u.a.a<AvatarDetailsActivity> {

    interface Builder extends u.a.a.a_2<AvatarDetailsActivity> { }

}
