/*
 * Adapts a Notification to a list row, forwarding each getter to it; the wrapped notification must
 * be non-null or every getter throws NullPointerException.
 */
package app.notification.item;

import mobi.dalmetix.app.domain.models.Notification;

public class NotificationItem implements ListItem {

    public Notification notification;

    public NotificationItem(Notification notification) {
        this.notification = notification;
    }

    public String getNotificationId() {
        return notification.getNotificationId();
    }

    public String getActionText() {
        return notification.getActionText();
    }

    public Long getTime() {
        return notification.getTime();
    }

    public String getImageUrl() {
        return notification.getImageUrl();
    }

}
