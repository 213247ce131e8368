package com.applozic.mobicomkit.broadcast;

import android.content.IntentFilter;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.broadcast.BroadcastService: the local broadcasts of chat events. */
public class BroadcastService {
    public static final String ACTION_SYNC_MESSAGE = "com.applozic.mobicomkit.SYNC_MESSAGE";
    public static final String ACTION_DELETE_CONVERSATION = "com.applozic.mobicomkit.DELETE_CONVERSATION";
    public static final String EXTRA_MESSAGE_KEY = "keyString";

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SYNC_MESSAGE);
        filter.addAction(ACTION_DELETE_CONVERSATION);
        return filter;
    }
}
