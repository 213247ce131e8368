package com.applozic.mobicommons.people.contact;

import android.text.TextUtils;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicommons.people.contact.Contact: a chat user. */
public class Contact {
    public String userId;
    public String firstName;
    public String fullName;

    public Contact() {
    }

    public Contact(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        if (!TextUtils.isEmpty(fullName)) {
            return fullName;
        }
        return !TextUtils.isEmpty(firstName) ? firstName : userId;
    }
}
