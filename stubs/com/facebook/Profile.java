package com.facebook;

import android.content.SharedPreferences;

/** Stand-in for com.facebook.Profile: the signed-in account's id and name (see AccessToken). */
public final class Profile {
    /**
     * Keeps only id and name, unlike the SDK Profile's fuller fields.
     */
    private final String id;
    private final String name;

    Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static Profile getCurrentProfile() {
        SharedPreferences store = AccessToken.store();
        return store == null || store.getString("id", null) == null ? null
                : new Profile(store.getString("id", null), store.getString("name", null));
    }
}
