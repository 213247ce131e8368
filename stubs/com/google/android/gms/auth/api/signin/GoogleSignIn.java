package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth, not served;
 * no Google services here; GoogleSignInAccount/Options and the account Storage are the served ones
 * of play-services-base). Signing in uses the device's Google account from AccountManager, or else
 * the account named by the system property "app.google.account" (default user@localhost).
 */
public final class GoogleSignIn {

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
    }

    /** The account this device signs in with. */
    public static GoogleSignInAccount deviceAccount(Context context, boolean withEmail) {
        String email = System.getProperty("app.google.account", "user@localhost");
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length > 0) {
            email = accounts[0].name;
        }
        String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        String id = String.valueOf(Math.abs((long) email.hashCode()));
        try {
            JSONObject json = new JSONObject().put("id", id).put("displayName", name)
                    .put("givenName", name).put("expirationTime", Long.MAX_VALUE / 1000)
                    .put("obfuscatedIdentifier", id).put("grantedScopes", new JSONArray());
            if (withEmail) {
                json.put("email", email);
            }
            return GoogleSignInAccount.zaa(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The result of the sign-in screen: the account (kept as the last signed in), or an ApiException. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(SignInHubActivity.EXTRA_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(account);
    }
}
