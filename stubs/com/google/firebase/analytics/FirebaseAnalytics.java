package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics, not served;
 * no Firebase backend runs here): logged events and the user id are kept in memory.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Logged events, oldest first: each is the event name and its parameters. */
    public final List<Object[]> events = Collections.synchronizedList(new ArrayList<>());
    private String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Object[]{name, params});
    }

    public void setUserId(String id) {
        userId = id;
    }

    public String getUserId() {
        return userId;
    }
}
