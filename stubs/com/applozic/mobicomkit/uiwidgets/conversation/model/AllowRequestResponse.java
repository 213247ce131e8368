package com.applozic.mobicomkit.uiwidgets.conversation.model;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.uiwidgets.conversation.model.AllowRequestResponse. */
public class AllowRequestResponse {
}
