package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;

/**
 * Binds EventDetailsActivity; keep the Builder's type argument identical to this one.
 */
public interface EventDetailsSubcomponent extends u.a.a<EventDetailsActivity> {

    interface Builder extends u.a.a.a_2<EventDetailsActivity> { }

}
