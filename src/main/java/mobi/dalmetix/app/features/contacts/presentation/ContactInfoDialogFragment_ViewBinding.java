/*
 * Wires the three icons of the contact info dialog. Each click casts the dialog's presenter to
 * ContactsPresenterImpl, reads its selectedContact, forwards that contact to the presenter's view
 * and then dismisses the dialog.
 */
package mobi.dalmetix.app.features.contacts.presentation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.contacts.ui.model.ContactModel;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactInfoDialogFragment_ViewBinding implements Unbinder {
  @UiThread
  public ContactInfoDialogFragment_ViewBinding(final ContactInfoDialogFragment target, View source) {
    View view;
    // The message icon calls removeContact, which in ContactsFragment launches a chat with the
    // contact's phone, email and name.
    view = Utils.findRequiredView(source, R.id.image_view_msg, "method 'onMessageIconClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ContactsPresenterImpl contactsPresenterImpl = (ContactsPresenterImpl) target.presenter;
        ContactModel contact = contactsPresenterImpl.selectedContact;
        contactsPresenterImpl.view.removeContact(contact);
        target.dismiss();
      }
    });
    // The call icon calls dialContact, which opens the phone dialer with the contact's number
    // filled in.
    view = Utils.findRequiredView(source, R.id.image_view_call, "method 'onCallIconClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ContactsPresenterImpl contactsPresenterImpl = (ContactsPresenterImpl) target.presenter;
        ContactModel contact = contactsPresenterImpl.selectedContact;
        contactsPresenterImpl.view.dialContact(contact);
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_info, "method 'onInfoIconClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ContactsPresenterImpl contactsPresenterImpl = (ContactsPresenterImpl) target.presenter;
        ContactModel contact = contactsPresenterImpl.selectedContact;
        // callContact runs only when selectedTab is 1, which the favourites tab click sets; on any
        // other tab the info icon just closes the dialog.
        if (contactsPresenterImpl.selectedTab == 1) {
          contactsPresenterImpl.view.callContact(contact);
        }
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
