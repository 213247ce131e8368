package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.map.MapAvatarsListActivity;

/**
 * Binds MapAvatarsListActivity; keep the Builder's type argument identical to this one.
 */
public interface MapAvatarsListSubcomponent extends u.a.a<MapAvatarsListActivity> {

    interface Builder extends u.a.a.a_2<MapAvatarsListActivity> { }

}
