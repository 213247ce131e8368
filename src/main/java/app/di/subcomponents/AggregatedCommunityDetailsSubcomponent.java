package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity;

/**
 * Binds AggregatedCommunityDetailsActivity; the Builder must use the same type argument.
 */
public interface AggregatedCommunityDetailsSubcomponent extends u.a.a<AggregatedCommunityDetailsActivity> {

    interface Builder extends u.a.a.a_2<AggregatedCommunityDetailsActivity> { }

}
