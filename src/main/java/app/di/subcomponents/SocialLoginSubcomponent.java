package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity;

/**
 * Binds SocialLoginActivity; keep the Builder's type argument identical to this one.
 */
public interface SocialLoginSubcomponent extends u.a.a<SocialLoginActivity> {

    interface Builder extends u.a.a.a_2<SocialLoginActivity> { }

}
