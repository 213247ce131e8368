/*
 * Binds ContactsActivity's toolbar field to the required Toolbar with id toolbar, failing if that
 * view is missing or of another type; unbind leaves the field set.
 */
package mobi.dalmetix.app.features.contacts.presentation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public class ContactsActivity_ViewBinding implements Unbinder {
  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
