/*
 * Copies a spinner choice into the form field at the view holder's current adapter position,
 * storing the chosen option text in that field's hint.
 */
package app.ui.joinform.listeners;

import android.view.View;
import android.widget.AdapterView;

import mobi.dalmetix.app.domain.models.FormField;
import mobi.dalmetix.app.features_v3.joinform.adapter.JoinFormAdapter;

public class JoinFieldSpinnerListener
    implements AdapterView.OnItemSelectedListener {

  public final JoinFormAdapter.JoinFieldViewHolder holder;

  public JoinFieldSpinnerListener(JoinFormAdapter.JoinFieldViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The position is read on each selection, so a rebound holder updates the field it currently
    // shows.
    FormField field = holder.adapter.fields.get(holder.getAdapterPosition());
    // The spinner position indexes the field's options, so their order must match the spinner's
    // items.
    field.hint = field.options.get(position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}
