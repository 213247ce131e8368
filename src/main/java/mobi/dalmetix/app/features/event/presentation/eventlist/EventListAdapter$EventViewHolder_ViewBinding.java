/*
 * Looks up the five views of one event row in the inflated item layout and stores them on the
 * given view holder. Each lookup throws if its id is missing from the row, and unbind leaves every
 * field set.
 */
package mobi.dalmetix.app.features.event.presentation.eventlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public class EventListAdapter$EventViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public EventListAdapter$EventViewHolder_ViewBinding(EventListAdapter.EventViewHolder target, View source) {
    target.eventLogoImageView = Utils.findRequiredViewAsType(source, R.id.image_view_event_logo, "field 'eventLogoImageView'", ImageView.class);
    target.eventNameTextView = Utils.findRequiredViewAsType(source, R.id.text_view_event_name, "field 'eventNameTextView'", TextView.class);
    target.eventTagTextView = Utils.findRequiredViewAsType(source, R.id.text_view_event_tag, "field 'eventTagTextView'", TextView.class);
    target.sendNotificationView = Utils.findRequiredViewAsType(source, R.id.view_send_notification, "field 'sendNotificationView'", LinearLayout.class);
    target.editNotificationView = Utils.findRequiredViewAsType(source, R.id.view_edit_notification, "field 'editNotificationView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Bound views are not released here.
  }
}
