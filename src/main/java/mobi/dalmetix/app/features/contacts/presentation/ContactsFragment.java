/*
 * Shows the user's contacts or favourites in a list with tabs, a permission prompt and an empty
 * state, and acts on taps. onCreateView takes the presenter, chat launcher and analytics tracker
 * from the app component and sets up the adapter. onActivityCreated then binds the remaining views
 * and attaches the fragment to the presenter, which calls back through the ContactsView methods.
 * Many actions go through the presenter's view field rather than calling the fragment directly,
 * and the tapped contact is kept in the presenter's selectedContact for the info dialog.
 */
package mobi.dalmetix.app.features.contacts.presentation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.permission.PresenterFragment;
import app.injection.component.AppComponent;
import app.contacts.sync.LoadContactsJob;
import app.contacts.ui.ContactsView;
import app.contacts.ui.ContactsPermissionDialog;
import app.contacts.ui.adapter.ContactsAdapter;
import app.contacts.ui.model.ContactModel;
import app.analytics.AnalyticsTracker;
import app.chat.ChatNotifier;
import app.log.Logger;

import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BasePresenter;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.features_v2.helper.AvatarHelper;

/**
 * Besides being a ContactsView, it is the adapter's ContactClickListener and receives avatar and
 * row taps.
 */
public class ContactsFragment extends PresenterFragment implements ContactsView, ContactsAdapter.ContactClickListener {

    public ContactsPresenter presenter;

    public ContactsAdapter contactsAdapter;

    /**
     * Comes from the component's appLogger provider and is used to open a chat with a contact.
     */
    public ChatNotifier shareHelper;

    /**
     * Comes from the component's favoritesStoreProvider and records named events.
     */
    public AnalyticsTracker analytics;

    public RecyclerView contactsRecyclerView;

    @BindView(R.id.view_group_contacts_permission)
    public ViewGroup contactsPermissionViewGroup;

    @BindView(R.id.ivContacts)
    public ImageView contactsTabView;

    @BindView(R.id.ivAvatars)
    public ImageView favoritesTabView;

    @BindView(R.id.view_group_contacts_refresh)
    public ViewGroup viewGroupContactsRefresh;

    @BindView(R.id.image_view_empty_contacts)
    public ImageView emptyContactsImageView;

    @BindView(R.id.text_view_empty_contacts)
    public TextView emptyContactsTextView;

    @BindView(R.id.text_view_invite_friend)
    public TextView inviteFriendTextView;

    @BindView(R.id.progress_bar_contacts_refresh)
    public ProgressBar progressBarContactsRefresh;

    /**
     * The source currently observed, kept so the next observeContacts call can detach from it.
     */
    public LiveData<List<ContactModel>> contactsLiveData;

    /**
     * Resets the tab highlight to contacts and hides the list, refresh and permission views. It
     * then shows ContactsPermissionDialog with this fragment as target and request code 100, and
     * that dialog's result arrives in onActivityResult.
     */
    @Override
    public void showLoading() {
        updateTabState(0);

        contactsRecyclerView.setVisibility(View.GONE);
        progressBarContactsRefresh.setVisibility(View.GONE);
        viewGroupContactsRefresh.setVisibility(View.GONE);
        contactsPermissionViewGroup.setVisibility(View.GONE);

        final ContactsPermissionDialog dialog = new ContactsPermissionDialog();
        dialog.setTargetFragment(ContactsFragment.this, 100);
        dialog.show(getFragmentManager(), "permissions_dialog");
    }

    @Override
    public void observeContacts(LiveData<List<ContactModel>> contactsLiveData, int index) {
        // index is the tab to highlight: 0 for contacts, 1 for favourites, 2 for neither.
        updateTabState(index);

        // Removing this fragment's observers from the old source stops a tab switch from letting
        // two sources write into one adapter.
        if (this.contactsLiveData != null) {
            this.contactsLiveData.removeObservers(this);
        }

        this.contactsLiveData = contactsLiveData;

        // Observed with the fragment as lifecycle owner, so updates arrive only while it is
        // started and the observer is removed when it is destroyed.
        this.contactsLiveData.observe(this, contactModels -> {

            Logger.log("Contacts size " + contactModels.size(), Log.ERROR);
            // A non-empty list shows the list and hides the permission, refresh and empty-state
            // views.
            if (contactModels.size() > 0) {

                contactsRecyclerView.setVisibility(View.VISIBLE);

                contactsPermissionViewGroup.setVisibility(View.GONE);
                progressBarContactsRefresh.setVisibility(View.GONE);
                viewGroupContactsRefresh.setVisibility(View.GONE);
                emptyContactsImageView.setVisibility(View.GONE);
                emptyContactsTextView.setVisibility(View.GONE);
                inviteFriendTextView.setVisibility(View.GONE);
            } else {
                progressBarContactsRefresh.setVisibility(View.GONE);

                emptyContactsImageView.setVisibility(View.VISIBLE);
                emptyContactsTextView.setVisibility(View.VISIBLE);
                inviteFriendTextView.setVisibility(View.VISIBLE);
            }

            // The adapter gets the list in both cases, so an empty list clears the old rows.
            contactsAdapter.contacts = contactModels;
            contactsAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Highlights the contacts tab, hides the list, progress and refresh views and shows the
     * permission view group. onActivityResult calls it when the permission dialog ends without OK.
     */
    @Override
    public void hideEmptyView() {
        updateTabState(0);

        contactsRecyclerView.setVisibility(View.GONE);
        progressBarContactsRefresh.setVisibility(View.GONE);
        viewGroupContactsRefresh.setVisibility(View.GONE);
        contactsPermissionViewGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the empty-state image, text and invite link; every other view keeps its
     * visibility.
     */
    @Override
    public void showEmptyView() {
        emptyContactsImageView.setVisibility(View.VISIBLE);
        emptyContactsTextView.setVisibility(View.VISIBLE);
        inviteFriendTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the tapped contact as selectedContact before the info dialog opens, because that
     * dialog's icons read it from the presenter.
     */
    @Override
    public void onAvatarClicked(ContactModel contact) {
        ContactsPresenterImpl contactsPresenterImpl = (ContactsPresenterImpl) presenter;
        contactsPresenterImpl.selectedContact = contact;
        contactsPresenterImpl.view.messageContact(contact);
    }

    /**
     * A row tap opens a chat with the contact through removeContact on the presenter's view.
     */
    @Override
    public void onLayoutClicked(ContactModel contact) {
        ((ContactsPresenterImpl) presenter).view.removeContact(contact);
    }

    /**
     * Opens the details screen by phone number and email, passing an empty string and the people
     * avatar type.
     */
    @Override
    public void callContact(ContactModel contact) {
        AvatarHelper.launchUserOrAvatarDetails(getActivity(), contact.phoneNumber,
                contact.email, "", AvatarType.AVATAR_TYPE_PEOPLE.value);
    }

    /**
     * Shows ContactInfoDialogFragment with no arguments; the contact reaches it through the
     * presenter.
     */
    @Override
    public void messageContact(ContactModel contact) {
        final FragmentManager ft = getFragmentManager();
        final ContactInfoDialogFragment contactInfoDialogFragment = new ContactInfoDialogFragment();
        contactInfoDialogFragment.show(ft, "contact_info_dialog");
    }

    /**
     * Launches a chat with the contact's phone, email and name, an empty string and the people
     * avatar type.
     */
    @Override
    public void removeContact(ContactModel contact) {
        shareHelper.launchChat(contact.phoneNumber, contact.email, contact.name, "",
                AvatarType.AVATAR_TYPE_PEOPLE.value);
    }

    /**
     * Highlights one of the two tab icons through their activated state. For example, index 1
     * turns contacts off and favourites on, while any index outside 0 to 2 leaves both as they
     * were.
     */
    public final void updateTabState(int index) {
        switch (index) {
            case 0:
                contactsTabView.setActivated(true);
                favoritesTabView.setActivated(false);
                break;
            case 1:
                contactsTabView.setActivated(false);
                favoritesTabView.setActivated(true);
                break;
            case 2:
                contactsTabView.setActivated(false);
                favoritesTabView.setActivated(false);
                break;
        }
    }

    /**
     * Logs contacts_fragment_invite, then hands the system a plain-text share intent with the
     * invite message and app link joined by one space.
     */
    @Override
    public void inviteFriends() {
        analytics.logSimpleEvent("contacts_fragment_invite");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_message) + " " + getString(R.string.iamhere_app_url));
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Binds against the activity rather than the fragment's root view, so the annotated views
        // are looked up across the activity's whole view tree; this runs after onCreateView.
        ButterKnife.bind(this, getActivity());

        // Attached after binding, and after onCreateView has set presenter, so the callbacks find
        // the views ready.
        presenter.attachView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 100 from the permission dialog is handled here. Both outcomes set pref_6 to
        // true; OK also lists the stored contacts and starts the contacts sync, any other result
        // shows the permission prompt.
        if (requestCode != 100) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            if (resultCode == Activity.RESULT_OK) {
                ((ContactsPresenterImpl) presenter).preferences
                        .putBoolean("pref_6", true);
                // Allowed: once the phone grants reading contacts, the list observes the stored contacts
                // (pref_5), which the contacts sync fills.
                presenter.requestPermission(Manifest.permission.READ_CONTACTS, (permission, granted) -> {
                    // A refusal leaves only pref_6 set and the current views as they are.
                    if (granted) {
                        ((ContactsPresenterImpl) presenter).preferences.putBoolean("pref_5", true);
                        LoadContactsJob.scheduleLoad(LoadContactsJob.CONTACTS_FULL_LOAD);
                        presenter.loadContacts();
                    }
                });

            } else {
                ((ContactsPresenterImpl) presenter).preferences
                        .putBoolean("pref_6", true);
                ((ContactsPresenterImpl) presenter).view.hideEmptyView();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_contacts, menu);

        // Each title is respanned at 90% of its size over its full length; for example, a
        // five-letter title gets a span from 0 to 5.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);
            SpannableString s = new SpannableString(menu.getItem(i).getTitle().toString());
            int end = s.length();
            s.setSpan(new RelativeSizeSpan(0.9f), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mi.setTitle(s);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contacts, container, false);
        // Found directly in rootView because view binding only runs later, in onActivityCreated.
        contactsRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_contacts);

        AppComponent appComponent = (AppComponent) ((IamHereApplication) getActivity().getApplication()).component;

        presenter = appComponent.contactsPresenter.get();

        shareHelper = appComponent.appLogger.get();

        analytics = appComponent.favoritesStoreProvider.get();

        // The fragment itself is passed as the adapter's click listener.
        contactsAdapter = new ContactsAdapter(getContext(), this);
        contactsRecyclerView.setAdapter(contactsAdapter);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Invite goes through the presenter's view to inviteFriends, which logs the event and
            // shares.
            case R.id.invite_contact: {
                ((ContactsPresenterImpl) presenter).view.inviteFriends();
                return true;
            }
            // Refresh is consumed without any further action.
            case R.id.refresh_contacts: {
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the contacts event on every resume, including returns from other screens.
        analytics.logSimpleEvent("contacts");
    }

    @Override
    public BasePresenter getPresenter() {
        // Gives the base fragment the presenter, which stays null until onCreateView runs.
        return presenter;
    }

    @Override
    public void dialContact(ContactModel contact) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The country code and number are joined with nothing between them; for example, "+1" and
        // "5550100" give tel:+15550100. ACTION_DIAL only opens the dialer and does not place the
        // call.
        intent.setData(Uri.parse("tel:" + contact.countryCode + contact.mobileNumber));
        getContext().startActivity(intent);
    }

    @Override
    public boolean isBackHandled() {
        // Returning false leaves back presses to the host.
        return false;
    }

}
