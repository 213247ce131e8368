package com.applozic.mobicomkit.listners;

import android.content.Context;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.listners.AlLogoutHandler. */
public interface AlLogoutHandler {
    void onSuccess(Context context);

    void onFailure(Exception exception);
}
