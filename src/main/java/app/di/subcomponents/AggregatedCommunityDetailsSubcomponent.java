/*
 * Member injector for AggregatedCommunityDetailsActivity; its nested Builder is the
 * AndroidInjector.Factory whose create call returns an injector for that activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity;
import dagger.android.AndroidInjector;

public interface AggregatedCommunityDetailsSubcomponent extends AndroidInjector<AggregatedCommunityDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<AggregatedCommunityDetailsActivity> { }

}
