package com.applozic.mobicomkit.api.account.user;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.api.account.user.MobiComUserPreference: the logged-in chat user. */
public final class MobiComUserPreference {
    private final SharedPreferences prefs;

    private MobiComUserPreference(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("applozic_user", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on every call, where the SDK hands back one shared instance; both read
     * the same preferences file.
     */
    public static MobiComUserPreference getInstance(Context context) {
        return new MobiComUserPreference(context);
    }

    public boolean isLoggedIn() {
        return getUserId() != null;
    }

    public boolean isRegistered() {
        return getDeviceKeyString() != null;
    }

    public String getUserId() {
        return prefs.getString("user_id", null);
    }

    public String getDisplayName() {
        return prefs.getString("display_name", null);
    }

    public String getDeviceKeyString() {
        return prefs.getString("device_key", null);
    }

    public String getSuUserKeyString() {
        return prefs.getString("user_key", null);
    }

    void login(User user, String deviceKey, String userKey) {
        prefs.edit().putString("user_id", user.getUserId()).putString("display_name", user.getDisplayName())
                .putString("device_key", deviceKey).putString("user_key", userKey).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
