package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCauseActivity;

/**
 * Binds EditCauseActivity; keep the Builder's type argument identical to this one.
 */
public interface EditCauseSubcomponent extends u.a.a<EditCauseActivity> {

    interface Builder extends u.a.a.a_2<EditCauseActivity> { }

}
