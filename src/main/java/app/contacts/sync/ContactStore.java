/*
 * Storage contract for contacts: two live views of the list, filling in details, saving, and the
 * last-updated timestamp that the syncer reads and then advances.
 */
package app.contacts.sync;

import androidx.lifecycle.LiveData;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Contact;

public interface ContactStore {

    Observable<List<Contact>> watchContacts();

    LiveData<List<Contact>> observeContacts();

    List<Contact> fillContactDetails(List<Contact> deviceContacts);

    void saveContacts(List<Contact> contacts);

    long getLastUpdated();

    void setLastUpdated(long lastUpdated);
}
