package com.facebook;

/** Stand-in for com.facebook.FacebookException. */
public class FacebookException extends RuntimeException {
    /**
     * Only a message constructor here; the SDK class has more.
     */
    public FacebookException(String message) {
        super(message);
    }
}
