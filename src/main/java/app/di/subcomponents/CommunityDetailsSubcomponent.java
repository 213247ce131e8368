package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitydetails.presenter.CommunityDetailsActivity;

/**
 * Binds CommunityDetailsActivity from features_v3; the Builder must use the same type.
 */
public interface CommunityDetailsSubcomponent extends u.a.a<CommunityDetailsActivity> {

    interface Builder extends u.a.a.a_2<CommunityDetailsActivity> { }

}
