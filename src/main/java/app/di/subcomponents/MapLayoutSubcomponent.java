package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.takemein.presentation.MapLayoutActivity;

/**
 * Binds MapLayoutActivity from takemein; keep the Builder's type argument identical.
 */
public interface MapLayoutSubcomponent extends u.a.a<MapLayoutActivity> {

    interface Builder extends u.a.a.a_2<MapLayoutActivity> { }

}
