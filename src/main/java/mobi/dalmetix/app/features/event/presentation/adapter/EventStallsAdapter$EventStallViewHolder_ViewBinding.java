/*
 * Copies the stall row's name, price and area text views, found by id in the row view, into the
 * fields of an EventStallsAdapter.EventStallViewHolder when that holder calls ButterKnife.bind.
 * unbind clears nothing, so the fields keep their views.
 */
package mobi.dalmetix.app.features.event.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class EventStallsAdapter$EventStallViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public EventStallsAdapter$EventStallViewHolder_ViewBinding(EventStallsAdapter.EventStallViewHolder target,
      View source) {
    target.eventNameTextView = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'eventNameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'priceTextView'", TextView.class);
    target.areaTextView = Utils.findRequiredViewAsType(source, R.id.text_view_area, "field 'areaTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
