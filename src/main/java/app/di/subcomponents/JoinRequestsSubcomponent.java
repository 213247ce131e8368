package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinRequestsActivity;

/**
 * Binds JoinRequestsActivity; keep the Builder's type argument identical to this one.
 */
public interface JoinRequestsSubcomponent extends u.a.a<JoinRequestsActivity> {

    interface Builder extends u.a.a.a_2<JoinRequestsActivity> { }

}
