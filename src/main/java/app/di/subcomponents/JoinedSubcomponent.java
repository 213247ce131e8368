package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinedActivity;

/**
 * Binds JoinedActivity; keep the Builder's type argument identical to this one.
 */
public interface JoinedSubcomponent extends u.a.a<JoinedActivity> {

    interface Builder extends u.a.a.a_2<JoinedActivity> { }

}
