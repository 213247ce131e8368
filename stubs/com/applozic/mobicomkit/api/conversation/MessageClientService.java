package com.applozic.mobicomkit.api.conversation;

import android.content.Context;

/**
 * Stand-in for Applozic's MessageClientService (Applozic chat SDK, not served): only the base URL of
 * the chat server, read from the system property "applozic.url" (default: this machine).
 */
public class MessageClientService {

    public MessageClientService(Context context) {
    }

    public String getBaseUrl() {
        return System.getProperty("applozic.url", "http://127.0.0.1");
    }
}
