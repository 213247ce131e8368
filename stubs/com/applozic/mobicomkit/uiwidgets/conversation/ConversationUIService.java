package com.applozic.mobicomkit.uiwidgets.conversation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.MobiComConversationService;
import com.applozic.mobicomkit.uiwidgets.conversation.fragment.MobiComQuickConversationFragment;

/**
 * Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.uiwidgets.conversation.ConversationUIService: keeps the host's
 * conversation list up to date. There is no contact list to pick from here.
 */
public class ConversationUIService {
    private final FragmentActivity activity;

    public ConversationUIService(FragmentActivity activity) {
        this.activity = activity;
    }

    public void startContactActivityForResult() {
        refresh();
    }

    public void updateLatestMessage(Message message, String number) {
        refresh();
    }

    public void removeConversation(Message message, String number) {
        MobiComConversationService.removeConversation(message);
        refresh();
    }

    private void refresh() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MobiComQuickConversationFragment) {
                ((MobiComQuickConversationFragment) fragment).refresh();
            }
        }
    }
}
