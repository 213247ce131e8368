package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.broadcast.presentation.BroadcastActivity;

/**
 * Binds BroadcastActivity; keep the Builder's type argument identical to this one.
 */
public interface BroadcastSubcomponent extends u.a.a<BroadcastActivity> {

    interface Builder extends u.a.a.a_2<BroadcastActivity> { }

}
