package com.applozic.mobicomkit.api.conversation;

import android.content.Context;

/**
 * Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.api.conversation.MessageClientService: getBaseUrl is the chat server
 * setting (system property app.chat.url), which here points at this machine.
 */
public class MessageClientService {
    public MessageClientService(Context context) {
    }

    public String getBaseUrl() {
        return System.getProperty("app.chat.url", "http://127.0.0.1:8080");
    }
}
