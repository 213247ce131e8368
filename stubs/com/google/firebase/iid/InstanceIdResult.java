package com.google.firebase.iid;

/** Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid, not served). */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
