package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for the Google sign-in screen of play-services-auth (not served): it signs in with the
 * device's account (GoogleSignIn.deviceAccount), keeps it as the last signed-in account and returns
 * it to the caller at once.
 */
public class SignInHubActivity extends Activity {
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account =
                GoogleSignIn.deviceAccount(this, getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false));
        Storage.getInstance(this).saveDefaultGoogleSignInAccount(account,
                com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account));
        finish();
    }
}
