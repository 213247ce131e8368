package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for the Google sign-in screen of play-services-auth (not served): it signs in with the
 * device's account (GoogleSignIn.deviceAccount) and returns it to the caller at once.
 */
public class SignInHubActivity extends Activity {
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_ID = "googleSignInAccount.id";
    public static final String EXTRA_NAME = "googleSignInAccount.displayName";
    public static final String EXTRA_EMAIL = "googleSignInAccount.email";
    public static final String EXTRA_PHOTO = "googleSignInAccount.photoUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account =
                GoogleSignIn.deviceAccount(this, getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false));
        Intent result = new Intent()
                .putExtra(EXTRA_ID, account.getId())
                .putExtra(EXTRA_NAME, account.getDisplayName())
                .putExtra(EXTRA_EMAIL, account.getEmail());
        if (account.getPhotoUrl() != null) {
            result.putExtra(EXTRA_PHOTO, account.getPhotoUrl().toString());
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
