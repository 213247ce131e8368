/*
 * Looks up the e-mail, website and alternate phone views in the item view and stores them in the
 * holder's fields; unbind sets them back to null. findRequiredViewAsType fails at once if an id is
 * missing or its view has another type.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mobi.dalmetix.app.R;
import net.rimoto.intlphoneinput.IntlPhoneInput;

/** Binds the optional contact fields of a ContactDetailsViewHolder (e-mail, website, alternate phone) by id. */
public final class ContactDetailsViewHolder_ViewBinding implements Unbinder {
  private ContactDetailsViewHolder target;

  @UiThread
  public ContactDetailsViewHolder_ViewBinding(ContactDetailsViewHolder target, View source) {
    this.target = target;
    target.emailTextInput = Utils.findRequiredViewAsType(source, R.id.edit_text_e_mail, "field 'emailTextInput'", TextInputLayout.class);
    target.websiteTextInput = Utils.findRequiredViewAsType(source, R.id.edit_text_website, "field 'websiteTextInput'", TextInputLayout.class);
    target.alternateNumberPhoneInput = Utils.findRequiredViewAsType(source, R.id.alternate_phone_input, "field 'alternateNumberPhoneInput'", IntlPhoneInput.class);
  }

  @Override
  public void unbind() {
    ContactDetailsViewHolder target = this.target;
    // The first unbind sets target to null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.emailTextInput = null;
    target.websiteTextInput = null;
    target.alternateNumberPhoneInput = null;
  }
}
