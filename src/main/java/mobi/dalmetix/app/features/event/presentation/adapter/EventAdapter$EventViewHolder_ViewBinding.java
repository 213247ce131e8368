/*
 * Copies the event row's logo image view and its name and tag text views, found by id in the row
 * view, into the public fields of an EventAdapter.EventViewHolder when that holder calls
 * ButterKnife.bind. Nothing is released in unbind.
 */
package mobi.dalmetix.app.features.event.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class EventAdapter$EventViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public EventAdapter$EventViewHolder_ViewBinding(EventAdapter.EventViewHolder target, View source) {
    // Each lookup throws if the id is absent or the view has another type.
    target.eventLogoImageView = Utils.findRequiredViewAsType(source, R.id.image_view_event_logo, "field 'eventLogoImageView'", ImageView.class);
    target.eventNameTextView = Utils.findRequiredViewAsType(source, R.id.text_view_event_name, "field 'eventNameTextView'", TextView.class);
    target.eventTagTextView = Utils.findRequiredViewAsType(source, R.id.text_view_event_tag, "field 'eventTagTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
