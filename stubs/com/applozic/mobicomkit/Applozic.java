package com.applozic.mobicomkit;

import android.content.Context;
import android.content.SharedPreferences;

import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.applozic.mobicomkit.listners.AlLogoutHandler;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.Applozic: the push registration id and logout. */
public final class Applozic {
    private final SharedPreferences prefs;

    private Applozic(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("applozic", Context.MODE_PRIVATE);
    }

    public static Applozic getInstance(Context context) {
        return new Applozic(context);
    }

    public String getDeviceRegistrationId() {
        return prefs.getString("device_registration_id", null);
    }

    public Applozic setDeviceRegistrationId(String id) {
        prefs.edit().putString("device_registration_id", id).apply();
        return this;
    }

    /** Ends the chat session of this device and tells the handler. */
    public static void logoutUser(Context context, AlLogoutHandler handler) {
        try {
            MobiComUserPreference.getInstance(context).clear();
            if (handler != null) {
                handler.onSuccess(context);
            }
        } catch (RuntimeException e) {
            if (handler != null) {
                handler.onFailure(e);
            }
        }
    }
}
