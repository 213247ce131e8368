/*
 * Member injector for SyncInProgressActivity; its nested Builder is the AndroidInjector.Factory
 * whose create call returns the injector for that activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.syncinprogress.SyncInProgressActivity;
import dagger.android.AndroidInjector;

public interface SyncInProgressSubcomponent extends AndroidInjector<SyncInProgressActivity> {

    interface Builder extends AndroidInjector.Factory<SyncInProgressActivity> { }

}
