package com.applozic.mobicomkit.uiwidgets;

import android.content.Context;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.uiwidgets.ApplozicSetting: chat UI settings. */
public final class ApplozicSetting {
    private final Context context;

    private ApplozicSetting(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ApplozicSetting getInstance(Context context) {
        return new ApplozicSetting(context);
    }

    public ApplozicSetting showStartNewButton() {
        context.getSharedPreferences("applozic", Context.MODE_PRIVATE).edit()
                .putBoolean("show_start_new_button", true).apply();
        return this;
    }
}
