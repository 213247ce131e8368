package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Facebook login screen (no Facebook here): it signs in at once with the account
 * named by the system property "app.facebook.account" (default user@localhost), granting the
 * permissions asked for, and returns it to the caller (LoginManager reads the answer).
 */
public class FacebookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = System.getProperty("app.facebook.account", "user@localhost");
        String id = String.valueOf(Math.abs((long) email.hashCode()));
        setResult(RESULT_OK, new Intent().putExtra("id", id)
                .putExtra("name", email.contains("@") ? email.substring(0, email.indexOf('@')) : email)
                .putExtra("email", email).putExtra("token", "token-" + id + "-" + System.currentTimeMillis())
                .putExtra("expires", System.currentTimeMillis() + 60L * 24 * 3600 * 1000)
                .putStringArrayListExtra("permissions", getIntent().getStringArrayListExtra("permissions")));
        finish();
    }
}
