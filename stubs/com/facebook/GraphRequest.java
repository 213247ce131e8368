package com.facebook;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for com.facebook.GraphRequest (no Graph API here): the "me" request answers, on the
 * main thread, with the fields asked for of the account the token belongs to.
 */
public final class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = me();
            callback.onCompleted(me, new GraphResponse(me));
        });
    }

    /** The account's fields named by the "fields" parameter; null without a valid token. */
    private JSONObject me() {
        SharedPreferences store = AccessToken.store();
        if (token == null || token.isExpired() || store == null || !token.getToken().equals(store.getString("token", null))) {
            return null;
        }
        JSONObject me = new JSONObject();
        try {
            me.put("id", store.getString("id", null));
            for (String field : parameters.getString("fields", "").split(",")) {
                if (store.contains(field.trim())) {
                    me.put(field.trim(), store.getString(field.trim(), null));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }
}
