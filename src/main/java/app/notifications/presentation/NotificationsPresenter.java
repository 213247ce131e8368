package app.notifications.presentation;

import app.notification.item.ListItem;

public interface NotificationsPresenter {
    /**
     * attachView must come first, because the other calls use the attached view.
     */
    void attachView(NotificationsView view);

    /**
     * Stops the updates attachView started; the screen calls it when it is destroyed.
     */
    void detachView();

    void onPause();

    void dismissItem(ListItem item);

    void loadNotifications();
}
