package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/**
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth, not served;
 * no Google services here). Signing in takes the device's Google account from AccountManager, or
 * else the account named by the system property "app.google.account" (default user@localhost),
 * and the signed-in account is kept for getLastSignedInAccount.
 */
public final class GoogleSignIn {
    static GoogleSignInAccount signedIn;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    /** The account this device signs in with. */
    public static GoogleSignInAccount deviceAccount(Context context, boolean withEmail) {
        String email = System.getProperty("app.google.account", "user@localhost");
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length > 0) {
            email = accounts[0].name;
        }
        String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        return new GoogleSignInAccount(String.valueOf(Math.abs(email.hashCode())), name,
                withEmail ? email : null, null);
    }

    /** The result of the sign-in screen: the account, or an ApiException when it was cancelled. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(SignInHubActivity.EXTRA_ID) == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        String photo = data.getStringExtra(SignInHubActivity.EXTRA_PHOTO);
        signedIn = new GoogleSignInAccount(data.getStringExtra(SignInHubActivity.EXTRA_ID),
                data.getStringExtra(SignInHubActivity.EXTRA_NAME), data.getStringExtra(SignInHubActivity.EXTRA_EMAIL),
                photo == null ? null : Uri.parse(photo));
        return Tasks.forResult(signedIn);
    }
}
