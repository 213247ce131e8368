/*
 * Click listener that finishes the chat activity it was given on any click, closing that screen.
 */
package app.chat.ui;

import android.view.View;

import mobi.dalmetix.app.features_v2.chat.presentation.ChatActivity;

public final class ChatCloseClickListener implements View.OnClickListener {

    public final ChatActivity activity;

   @Override
   public final void onClick(View view) {
      activity.finish();
   }


   public ChatCloseClickListener(ChatActivity activity) {
        this.activity = activity;
    }
}
