package com.applozic.mobicomkit;

import android.content.Context;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.ApplozicClient: client settings. */
public final class ApplozicClient {
    private final Context context;

    private ApplozicClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ApplozicClient getInstance(Context context) {
        return new ApplozicClient(context);
    }

    public ApplozicClient hideChatListOnNotification() {
        context.getSharedPreferences("applozic", Context.MODE_PRIVATE).edit()
                .putBoolean("hide_chat_list_on_notification", true).apply();
        return this;
    }
}
