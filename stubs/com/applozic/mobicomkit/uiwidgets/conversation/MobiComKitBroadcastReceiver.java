package com.applozic.mobicomkit.uiwidgets.conversation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.MobiComConversationService;
import com.applozic.mobicomkit.broadcast.BroadcastService;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.uiwidgets.conversation.MobiComKitBroadcastReceiver: passes new messages to the screen. */
public class MobiComKitBroadcastReceiver extends BroadcastReceiver {
    private final FragmentActivity activity;

    public MobiComKitBroadcastReceiver(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!(activity instanceof MessageCommunicator)) {
            return;
        }
        Message message = MobiComConversationService.findByKey(intent.getStringExtra(BroadcastService.EXTRA_MESSAGE_KEY));
        if (message == null) {
            return;
        }
        String contact = message.getTo() != null ? message.getTo() : message.getSender(); // a group reply names no "to"
        if (BroadcastService.ACTION_SYNC_MESSAGE.equals(intent.getAction())) {
            ((MessageCommunicator) activity).updateLatestMessage(message, contact);
        } else if (BroadcastService.ACTION_DELETE_CONVERSATION.equals(intent.getAction())) {
            ((MessageCommunicator) activity).removeConversation(message, contact);
        }
    }
}
