package com.applozic.mobicomkit.uiwidgets.conversation;

import com.applozic.mobicomkit.api.conversation.Message;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.uiwidgets.conversation.MessageCommunicator: told of message changes. */
public interface MessageCommunicator {
    void updateLatestMessage(Message message, String number);

    void removeConversation(Message message, String number);
}
