package com.applozic.mobicommons.people.contact;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicommons.people.contact.Contact: a chat user (the same as t.c.a.f.d.b). */
public class Contact extends t.c.a.f.d.b {
    public Contact() {
    }

    public Contact(String userId) {
        super(userId);
    }
}
