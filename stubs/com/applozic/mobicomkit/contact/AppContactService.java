package com.applozic.mobicomkit.contact;

import android.content.Context;

import com.applozic.mobicommons.people.contact.Contact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.contact.AppContactService: chat users by id. */
public class AppContactService {
    static final Map<String, Contact> CONTACTS = new HashMap<>();

    public AppContactService(Context context) {
    }

    public static synchronized void remember(String userId, String displayName) {
        Contact contact = new Contact(userId);
        contact.fullName = displayName;
        CONTACTS.put(userId, contact);
    }

    /** The user with this id; one not seen before is made with only its id. */
    public synchronized Contact getContactById(String userId) {
        Contact contact = CONTACTS.get(userId);
        if (contact == null) {
            contact = new Contact(userId);
            CONTACTS.put(userId, contact);
        }
        return contact;
    }

    /** The first of the users, named by the first of the names when it has none. */
    public Contact getContactReceiver(List<String> userIds, List<String> names) {
        if (userIds == null || userIds.isEmpty()) {
            return null;
        }
        Contact contact = getContactById(userIds.get(0));
        if (contact.fullName == null && names != null && !names.isEmpty()) {
            contact.fullName = names.get(0);
        }
        return contact;
    }
}
