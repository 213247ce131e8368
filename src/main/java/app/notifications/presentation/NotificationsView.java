/*
 * Callbacks the presenter drives: loading state, a full item list, one dismissed item, and a
 * pending-update notice.
 */
package app.notifications.presentation;

import app.notification.item.ListItem;
import app.notification.item.NotificationItem;

import java.util.List;

public interface NotificationsView {
    void showLoading();

    void showItems(List<ListItem> items);

    void showNotification(NotificationItem item);

    void showPendingUpdate();
}
