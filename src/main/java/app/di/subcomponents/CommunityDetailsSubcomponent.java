/*
 * Member injector for CommunityDetailsActivity; its nested Builder is the AndroidInjector.Factory
 * whose create call returns the injector for that activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitydetails.presenter.CommunityDetailsActivity;
import dagger.android.AndroidInjector;

public interface CommunityDetailsSubcomponent extends AndroidInjector<CommunityDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<CommunityDetailsActivity> { }

}
