/*
 * Copies typed text into the hint of the form field at the holder's current adapter position on
 * every text change; the before and after callbacks do nothing.
 */
package app.ui.joinform.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import mobi.dalmetix.app.domain.models.FormField;
import mobi.dalmetix.app.features_v3.joinform.adapter.JoinFormAdapter;

public class JoinFieldTextWatcher
    implements TextWatcher {

  public final JoinFormAdapter.JoinFieldViewHolder holder;

  public JoinFieldTextWatcher(JoinFormAdapter.JoinFieldViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // getAdapterPosition is read on each change, so the edit lands on the field this holder
    // currently shows.
    FormField field = holder.adapter.fields.get(holder.getAdapterPosition());
    // Null text clears the hint to null instead of storing an empty string.
    if (s != null) {
      field.hint = s.toString();
    } else {
      field.hint = null;
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

}
