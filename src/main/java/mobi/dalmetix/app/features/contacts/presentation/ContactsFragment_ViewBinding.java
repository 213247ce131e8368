/*
 * Wires ContactsFragment's layout: it assigns the annotated view fields from required views,
 * failing if any is missing or of the wrong type, and attaches debounced click handlers to the
 * invite link and the two tab areas. The contacts tab asks the presenter to load contacts. The
 * favourites tab feeds mapped favourites into observeContacts and records tab 1 in selectedTab,
 * which the contact info dialog checks. unbind does nothing.
 */
package mobi.dalmetix.app.features.contacts.presentation;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.lifecycle.Transformations;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactsFragment_ViewBinding implements Unbinder {
  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    target.contactsPermissionViewGroup = Utils.findRequiredViewAsType(source, R.id.view_group_contacts_permission, "field 'contactsPermissionViewGroup'", ViewGroup.class);
    target.contactsTabView = Utils.findRequiredViewAsType(source, R.id.ivContacts, "field 'contactsTabView'", ImageView.class);
    target.favoritesTabView = Utils.findRequiredViewAsType(source, R.id.ivAvatars, "field 'favoritesTabView'", ImageView.class);
    target.viewGroupContactsRefresh = Utils.findRequiredViewAsType(source, R.id.view_group_contacts_refresh, "field 'viewGroupContactsRefresh'", ViewGroup.class);
    target.emptyContactsImageView = Utils.findRequiredViewAsType(source, R.id.image_view_empty_contacts, "field 'emptyContactsImageView'", ImageView.class);
    target.emptyContactsTextView = Utils.findRequiredViewAsType(source, R.id.text_view_empty_contacts, "field 'emptyContactsTextView'", TextView.class);
    View view;
    // One lookup serves both the inviteFriendTextView field and its click listener, with castView
    // checking the type.
    view = Utils.findRequiredView(source, R.id.text_view_invite_friend, "field 'inviteFriendTextView' and method 'onInviteFriendClick'");
    target.inviteFriendTextView = Utils.castView(view, R.id.text_view_invite_friend, "field 'inviteFriendTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Builds the same share intent as inviteFriends but does not log the analytics event.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, target.getString(R.string.invite_message) + " " + target.getString(R.string.iamhere_app_url));
        target.startActivity(sendIntent);
      }

    });
    target.progressBarContactsRefresh = Utils.findRequiredViewAsType(source, R.id.progress_bar_contacts_refresh, "field 'progressBarContactsRefresh'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rlContacts, "method 'onContactsTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The contacts tab leaves selectedTab unchanged here and only asks the presenter to load
        // contacts.
        target.presenter.loadContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAvatars, "method 'onFavoritesTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // map reruns mapAll on each emitted favourites list, and observeContacts detaches the
        // fragment from its previous source.
        final ContactsPresenterImpl contactsPresenterImpl = (ContactsPresenterImpl) target.presenter;
        // Stored favourites are mapped to ContactModel and shown as tab 1.
        contactsPresenterImpl.view.observeContacts(Transformations.map(contactsPresenterImpl.interactor.source.observeFavorites(),
                contactsPresenterImpl.favoritesAdapter::mapAll), 1);
        // Set after observing; the info dialog's info icon acts only while this is 1.
        contactsPresenterImpl.selectedTab = 1;
      }

    });
    view = Utils.findRequiredView(source, R.id.text_view_allow_contacts_permission, "method 'onAllowContactsButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      }

    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
