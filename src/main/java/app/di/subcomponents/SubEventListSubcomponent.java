package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents.SubEventListActivity;

/**
 * Binds SubEventListActivity; keep the Builder's type argument identical to this one.
 */
public interface SubEventListSubcomponent extends u.a.a<SubEventListActivity> {

    interface Builder extends u.a.a.a_2<SubEventListActivity> { }

}
