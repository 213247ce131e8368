package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for com.facebook.AccessToken (Facebook login is a sign-in service; it is not rebuilt): the
 * token of the account the sign-in stand-in (FacebookActivity) signed in with, kept in the app's
 * preferences until LoginManager.logOut().
 */
public final class AccessToken {
    static final String STORE = "com.facebook.standin";
    static Context context;

    private final String token;
    private final String userId;
    private final long expires;

    AccessToken(String token, String userId, long expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }

    public static AccessToken getCurrentAccessToken() {
        SharedPreferences store = store();
        String token = store == null ? null : store.getString("token", null);
        return token == null ? null : new AccessToken(token, store.getString("id", null), store.getLong("expires", 0));
    }

    public static boolean isCurrentAccessTokenActive() {
        AccessToken token = getCurrentAccessToken();
        return token != null && !token.isExpired();
    }

    /** The app's context (FacebookInitProvider gives it at the start). */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static SharedPreferences store() {
        return context == null ? null : context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
