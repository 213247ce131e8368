package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.HashSet;

/**
 * Stand-in for com.facebook.login.LoginManager (Facebook login is a sign-in service; it is not
 * rebuilt): logging in opens the sign-in stand-in (FacebookActivity); its answer, through the
 * registered CallbackManager, keeps the account as the current one and reaches the callback.
 */
public final class LoginManager {
    /** The SDK's request code of the login screen. */
    public static final int REQUEST_CODE = 0xface;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).callbacks.put(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else if (data == null || data.getStringExtra("id") == null) {
                callback.onError(new FacebookException("No account returned"));
            } else {
                SharedPreferences.Editor store = AccessToken.store().edit();
                for (String key : new String[]{"id", "name", "email", "token"}) {
                    store.putString(key, data.getStringExtra(key));
                }
                store.putLong("expires", data.getLongExtra("expires", 0)).commit();
                callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken(),
                        new HashSet<>(data.getStringArrayListExtra("permissions"))));
            }
            return true;
        });
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        ((CallbackManager.Impl) callbackManager).callbacks.remove(REQUEST_CODE);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken.init(activity);
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class)
                .putStringArrayListExtra("permissions", new java.util.ArrayList<>(permissions)), REQUEST_CODE);
    }

    /** Ends the session: the account is no longer the current one. */
    public void logOut() {
        SharedPreferences store = AccessToken.store();
        if (store != null) {
            store.edit().clear().commit();
        }
    }
}
