package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.map.MapFragment;

/**
 * Binds MapFragment from communitypage; the Builder must use the same type.
 */
public interface MapSubcomponent extends u.a.a<MapFragment> {

    interface Builder extends u.a.a.a_2<MapFragment> { }

}
