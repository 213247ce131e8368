package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.appupdate.presentation.AppUpdateActivity;

/**
 * Binds AppUpdateActivity; keep the Builder's type argument identical to this one.
 */
public interface AppUpdateSubcomponent extends u.a.a<AppUpdateActivity> {

    interface Builder extends u.a.a.a_2<AppUpdateActivity> { }

}
