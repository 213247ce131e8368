/*
 * Member injector for ChatActivity; its Builder, an AndroidInjector.Factory, creates the injector
 * for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.chat.presentation.ChatActivity;
import dagger.android.AndroidInjector;

public interface ChatSubcomponent extends AndroidInjector<ChatActivity> {

    interface Builder extends AndroidInjector.Factory<ChatActivity> { }

}
