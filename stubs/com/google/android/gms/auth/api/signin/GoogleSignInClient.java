package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

/**
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth, not
 * served): its sign-in intent opens the sign-in stand-in (SignInHubActivity).
 */
public final class GoogleSignInClient {
    private final Context context;
    final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.getScopes().contains(new Scope(Scopes.EMAIL)));
    }

    /**
     * This returns nothing, while the library's signOut returns a Task<Void> that completes once
     * the account is cleared.
     */
    public void signOut() {
        Storage.getInstance(context).clear();
    }
}
