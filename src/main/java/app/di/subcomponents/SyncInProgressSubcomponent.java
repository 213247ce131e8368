package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.syncinprogress.SyncInProgressActivity;

/**
 * Binds SyncInProgressActivity; keep the Builder's type argument identical to this one.
 */
public interface SyncInProgressSubcomponent extends u.a.a<SyncInProgressActivity> {

    interface Builder extends u.a.a.a_2<SyncInProgressActivity> { }

}
