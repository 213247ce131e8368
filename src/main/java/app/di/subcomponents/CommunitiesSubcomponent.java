package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.home.presentation.CommunitiesActivity;

/**
 * Binds CommunitiesActivity from features_v3; the Builder must use the same type.
 */
public interface CommunitiesSubcomponent extends u.a.a<CommunitiesActivity> {

    interface Builder extends u.a.a.a_2<CommunitiesActivity> { }

}
