/*
 * Backs the contacts screen. Creation triggers a single load that reads two boolean preferences
 * and either binds the view to stored contacts, hides the empty view, or shows loading. In the
 * contacts case, the store's observable list is wrapped with Transformations.map, so every
 * emission is turned into view models by the contact mapper before the view sees it.
 */
package mobi.dalmetix.app.features.contacts.presentation;

import androidx.annotation.NonNull;
import androidx.lifecycle.Transformations;

import d.a.a.f.mapper.Mapper;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.contacts.sync.ContactStore;
import app.contacts.ui.ContactsView;
import app.group.source.ChatGroupLoader;
import app.group.source.FavoriteLoader;
import app.contacts.ui.mapper.ContactToModelMapper;
import app.contacts.ui.mapper.FavoriteToModelMapper;
import app.contacts.ui.model.ContactModel;

import mobi.dalmetix.app.domain.models.Contact;
import mobi.dalmetix.app.domain.models.Favorite;

public class ContactsPresenterImpl extends ContactsPresenter {

    public final FavoriteLoader interactor;
    public final PreferenceHelper preferences;
    public final ContactStore contactsRepository;
    public ContactModel selectedContact;
    /**
     * Turns a whole list of Contact into ContactModel items. It is passed as a method reference,
     * so it runs again on each new contact list from the store.
     */
    public Mapper<Contact, ContactModel> contactsAdapter = new ContactToModelMapper();
    public Mapper<Favorite, ContactModel> favoritesAdapter = new FavoriteToModelMapper();
    public int selectedTab;

    public ContactsPresenterImpl(
            @NonNull final ContactStore contactsRepository,
            @NonNull final FavoriteLoader interactor,
            @NonNull final ChatGroupLoader chatGroupLoader,
            @NonNull final PreferenceHelper preferences) {
        this.contactsRepository = contactsRepository;
        this.interactor = interactor;
        this.preferences = preferences;
    }

    @Override
    public void onCreated() {
        // The only load comes from the creation callback. Later refreshes come through the
        // observable, not through repeated calls.
        loadContacts();
    }

    @Override
    public void onDestroyed() {
    }

    /**
     * The preferences are checked in order, so "pref_5" wins over "pref_6". With neither set, the
     * view only shows loading. selectedTab is reset to 0 on every call, whichever branch runs.
     */
    @Override
    public void loadContacts() {
        boolean noContactsMode = preferences.getBoolean("pref_5", false);
        // The view is given a derived LiveData, not a snapshot, so changes in the store reach the
        // screen without calling loadContacts again.
        if(noContactsMode) {
            ((ContactsView) view).observeContacts(Transformations.map(
                    contactsRepository.observeContacts(),
                    contactsAdapter::mapAll
            ), 0);
        } else if(preferences.getBoolean("pref_6", false)) {
            view.hideEmptyView();
        } else {
            view.showLoading();
        }
        selectedTab = 0;
    }


}
