package com.activeandroid;

/**
 * Stand-in for com.activeandroid.Model (ActiveAndroid 3.1.0, not served): the base of the app's
 * legacy stored models; the app only reads its local row id.
 */
public abstract class Model {
    private Long mId;

    public final Long getId() {
        return mId;
    }
}
