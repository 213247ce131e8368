package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/** Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth, not served). */
public final class GoogleSignInClient {
    private final Activity activity;
    final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** Starts the sign-in screen (SignInHubActivity), which returns the signed-in account. */
    public Intent getSignInIntent() {
        return new Intent(activity, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.requestEmail);
    }

    public void signOut() {
        GoogleSignIn.signedIn = null;
    }
}
