/*
 * Reads phone numbers that changed after a timestamp from the device contacts provider, a page at
 * a time, and parses each into a country code and national number. It then asks the cloud
 * repository which of them are on the app and keys the answers by code plus number.
 * getLatestTimestamp gives the newest change time for a later fetchPage.
 */
package app.contacts.sync;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import app.contacts.cloud.ContactCloudRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Contact;

/**
 * The phone's contacts changed since a timestamp, a page at a time, and which of them are on the
 * app (asked of the contacts endpoint), keyed by country code plus number.
 */
public class DeviceContactsRepository implements ContactsRepository {

    /**
     * Read by index: column 0 is the number, column 1 the last-updated timestamp.
     */
    public static final String[] PROJECTION = {ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP};

    public final ContentResolver resolver;
    public final ContactCloudRepository cloud;

    public DeviceContactsRepository(@NonNull ContentResolver resolver, @NonNull ContactCloudRepository cloud) {
        this.resolver = resolver;
        this.cloud = cloud;
    }

    @Override
    public Page fetchPage(long latestLastUpdatedTs, int offset, int size) {
        Page page = new Page(latestLastUpdatedTs, offset, size);
        List<Contact> device = new ArrayList<>();
        // Sorting by _ID keeps row positions stable between calls with the same timestamp, so
        // offset indexes the same rows.
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION,
                ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP + " > ?",
                new String[]{String.valueOf(latestLastUpdatedTs)}, ContactsContract.CommonDataKinds.Phone._ID)) {
            // An offset at or past the row count, or no cursor, gives an empty page.
            if (cursor == null || !cursor.moveToPosition(offset)) {
                return page;
            }
            // size counts parsed contacts, not rows, and rows without digits are skipped; with
            // size 0 or less the first row is still read, so the page can hold one contact.
            do {
                Contact contact = toContact(cursor.getString(0));
                if (contact != null) {
                    device.add(contact);
                }
            } while (device.size() < size && cursor.moveToNext());
        }
        // No number parsed, so no network call.
        if (device.isEmpty()) {
            return page;
        }
        try {
            for (Contact contact : cloud.findAppContacts(device)) {
                // Example: code "91" and number 9876543210 become key "+919876543210"; a null code
                // becomes "+91".
                String code = contact.countryCode == null ? "+91" : contact.countryCode;
                page.contacts.put((code.contains("+") ? code : "+" + code) + contact.number, contact);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return page;
    }

    @Override
    public long getLatestTimestamp() {
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP + " DESC")) {
            // No rows or no cursor gives 0.
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(1) : 0;
        }
    }

    /** A device number as country code and national number: the last ten digits are the number. */
    public static Contact toContact(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return null;
        }
        Contact contact = new Contact();
        // Example: "+91 98765-43210" gives digits 919876543210, split 2, code "+91", number
        // 9876543210; "12345" has no prefix and gets "+91". Leading zeros of the number are lost
        // in parsing.
        int split = Math.max(0, digits.length() - 10);
        String prefix = digits.substring(0, split).replaceFirst("^0+", "");
        contact.countryCode = prefix.isEmpty() ? "+91" : "+" + prefix;
        contact.number = Long.parseLong(digits.substring(split));
        return contact;
    }
}
