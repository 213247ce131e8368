/*
 * Fills the row views of a notification holder from an inflated notification row, so the adapter
 * can set text, images and line visibility without looking views up again. Each lookup throws if
 * its id is missing from the row, and the quoted field name goes into that error message. Typed
 * lookups also cast the view to TextView or ImageView. The three connector and separator lines are
 * looked up as plain views, since the adapter only changes their visibility.
 */
package mobi.dalmetix.app.features.notifications.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class NotificationsAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public NotificationsAdapter$NotificationViewHolder_ViewBinding(NotificationsAdapter.NotificationViewHolder target,
                                                                 View source) {
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.text_view_notification_message, "field 'notificationMessage'", TextView.class);
    target.notificationImage = Utils.findRequiredViewAsType(source, R.id.image_view_notification, "field 'notificationImage'", ImageView.class);
    target.notificationTime = Utils.findRequiredViewAsType(source, R.id.text_view_notification_time, "field 'notificationTime'", TextView.class);
    target.actionText = Utils.findRequiredViewAsType(source, R.id.text_view_action_text, "field 'actionText'", TextView.class);
    target.notificationColorDot = Utils.findRequiredViewAsType(source, R.id.image_view_notification_colored_dot, "field 'notificationColorDot'",
            ImageView.class);
    target.aboveNotificationDotHorizontalLineView = Utils.findRequiredView(source, R.id.view_above_notification_dot,
            "field 'aboveNotificationDotHorizontalLineView'");
    target.belowNotificationDotVerticalLineView = Utils.findRequiredView(source, R.id.view_below_notification_dot,
            "field 'belowNotificationDotVerticalLineView'");
    target.notificationSeparatorLine = Utils.findRequiredView(source, R.id.view_notification_row_partition, "field " +
            "'notificationSeparatorLine'");
    // The row layout must also exist in the row; the lookup fails the same way if it is absent,
    // even though the result is kept only in a local.
    RelativeLayout layout = Utils.findRequiredViewAsType(source, R.id.notification_row_relative_layout, "field" +
            " 'RelativeLayoutNotificationRow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
