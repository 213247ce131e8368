package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;

/**
 * Binds the features_v2 HomeActivity; keep the Builder's type argument identical.
 */
public interface HomeSubcomponent extends u.a.a<HomeActivity> {

    interface Builder extends u.a.a.a_2<HomeActivity> { }

}
