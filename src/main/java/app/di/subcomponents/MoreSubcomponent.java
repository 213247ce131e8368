package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.more.MoreActivity;

/**
 * Binds MoreActivity from features_v3; keep the Builder's type argument identical.
 */
public interface MoreSubcomponent extends u.a.a<MoreActivity> {

    interface Builder extends u.a.a.a_2<MoreActivity> { }

}
