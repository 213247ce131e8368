package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, not served): a data message. */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
