package app.contacts.sync;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.dao.EntityDao;
import app.mobile.core.main.util.prefs.PreferenceHelper;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Contact;

/**
 * The contacts on the app kept in the Room contacts table (keyed by country code and number), with
 * the timestamp of the last device contacts sync in the preferences.
 */
public class ContactDiskStore implements ContactStore {

    public static final String KEY_LAST_UPDATED = "contacts_last_updated";

    public final EntityDao<Contact> dao;
    public final PreferenceHelper preferences;

    public ContactDiskStore(@NonNull EntityDao<Contact> dao, @NonNull PreferenceHelper preferences) {
        this.dao = dao;
        this.preferences = preferences;
    }

    @Override
    public Observable<List<Contact>> watchContacts() {
        return dao.getAll();
    }

    @Override
    public LiveData<List<Contact>> observeContacts() {
        return dao.observeAll();
    }

    /** The stored row of each contact (same country code and number) where there is one, else the contact. */
    @Override
    public List<Contact> fillContactDetails(List<Contact> deviceContacts) {
        List<Contact> stored = dao.loadAll();
        List<Contact> result = new ArrayList<>();
        for (Contact contact : deviceContacts) {
            Contact match = contact;
            for (Contact one : stored) {
                if (one.number != null && one.number.equals(contact.number)
                        && String.valueOf(one.countryCode).equals(String.valueOf(contact.countryCode))) {
                    match = one;
                }
            }
            result.add(match);
        }
        return result;
    }

    @Override
    public void saveContacts(List<Contact> contacts) {
        dao.insertAll(contacts);
    }

    @Override
    public long getLastUpdated() {
        return Long.parseLong(preferences.getString(KEY_LAST_UPDATED, "0"));
    }

    @Override
    public void setLastUpdated(long lastUpdated) {
        preferences.putString(KEY_LAST_UPDATED, String.valueOf(lastUpdated));
    }
}
