package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.searchlocation.presentation.LocationSearchActivity;

/**
 * Binds LocationSearchActivity; keep the Builder's type argument identical to this one.
 */
public interface LocationSearchSubcomponent extends u.a.a<LocationSearchActivity> {

    interface Builder extends u.a.a.a_2<LocationSearchActivity> { }

}
