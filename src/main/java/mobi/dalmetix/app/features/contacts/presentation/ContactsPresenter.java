/*
 * Abstract ContactsView presenter that adds loadContacts, which the contacts tab click and a
 * granted permission call.
 */
package mobi.dalmetix.app.features.contacts.presentation;

import app.contacts.ui.ContactsView;

import mobi.dalmetix.app.core.base.BasePresenter;

public abstract class ContactsPresenter extends BasePresenter<ContactsView> {

    public abstract void loadContacts();

}
