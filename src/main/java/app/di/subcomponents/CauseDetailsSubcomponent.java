package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity;

/**
 * Binds CauseDetailsActivity; keep the Builder's type argument identical to this one.
 */
public interface CauseDetailsSubcomponent extends u.a.a<CauseDetailsActivity> {

    interface Builder extends u.a.a.a_2<CauseDetailsActivity> { }

}
