package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.chat.presentation.ChatActivity;

/**
 * Binds ChatActivity; keep the Builder's type argument identical to this one.
 */
public interface ChatSubcomponent extends u.a.a<ChatActivity> {

    interface Builder extends u.a.a.a_2<ChatActivity> { }

}
