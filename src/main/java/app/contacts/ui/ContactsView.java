/*
 * Contract for a contacts screen: loading and empty states, observing a LiveData list of contacts
 * with an int type, and per-contact call, message, dial and remove actions plus inviting friends.
 */
package app.contacts.ui;

import androidx.lifecycle.LiveData;

import app.contacts.ui.model.ContactModel;

import java.util.List;

public interface ContactsView {

    void showLoading();

    void observeContacts(LiveData<List<ContactModel>> contacts, int type);

    void callContact(ContactModel contact);

    void messageContact(ContactModel contact);

    void removeContact(ContactModel contact);

    void showEmptyView();

    void hideEmptyView();

    void inviteFriends();

    void dialContact(ContactModel contact);
}
