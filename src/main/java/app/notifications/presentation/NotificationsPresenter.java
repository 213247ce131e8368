package app.notifications.presentation;

import app.notification.item.ListItem;

public interface NotificationsPresenter {
    /**
     * attachView must come first, because the other calls use the attached view.
     */
    void attachView(NotificationsView view);

    void onPause();

    void dismissItem(ListItem item);

    void loadNotifications();
}
