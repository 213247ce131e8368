/*
 * Binds the day-header text view of a notification day holder and clears it again on unbind. The
 * holder is kept in a field so that unbind can null both the bound view and the holder reference.
 */
package mobi.dalmetix.app.features.notifications.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class NotificationsAdapter$NotificationDayViewHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.NotificationDayViewHolder target;

  @UiThread
  public NotificationsAdapter$NotificationDayViewHolder_ViewBinding(
    NotificationsAdapter.NotificationDayViewHolder target, View source) {
    this.target = target;
    target.notificationDayTextView = Utils.findRequiredViewAsType(source, R.id.text_view_notification_day, "field 'notificationDayTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds the holder already nulled and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.notificationDayTextView = null;
    target = null;
  }
}
