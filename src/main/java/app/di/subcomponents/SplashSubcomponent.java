package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.splashscreen.presentation.SplashActivity;

/**
 * Binds SplashActivity; keep the Builder's type argument identical to this one.
 */
public interface SplashSubcomponent extends u.a.a<SplashActivity> {

    interface Builder extends u.a.a.a_2<SplashActivity> { }

}
