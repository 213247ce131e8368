package com.applozic.mobicomkit.uiwidgets.conversation.activity;

import android.view.View;

import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.uiwidgets.conversation.fragment.ConversationFragment;
import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.contact.Contact;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.uiwidgets.conversation.activity.MobiComKitActivityInterface: the chat host screen. */
public interface MobiComKitActivityInterface {
    void onQuickConversationFragmentItemClick(View view, Contact contact, Channel channel, Integer conversationId,
                                              String searchString);

    void startContactActivityForResult();

    void addFragment(ConversationFragment conversationFragment);

    void updateLatestMessage(Message message, String number);

    void removeConversation(Message message, String number);

    void showErrorMessageView(String errorMessage);

    void retry();

    int getRetryCount();
}
