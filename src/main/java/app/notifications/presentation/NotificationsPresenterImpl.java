/*
 * Presents notifications as a list grouped under day headers. attachView registers a permanent
 * observer on the repository's LiveData. The first non-empty delivery is shown at once; later
 * deliveries whose newest entry is newer than what is shown only trigger a pending-update notice,
 * until loadNotifications renders the stored latest list. detachView removes the observer, and
 * dismissItem passes the item to the view and calls markNotificationRead.
 */
package app.notifications.presentation;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.mobile.core.main.util.prefs.PreferenceHelper;
import notification.repository.NotificationRepository;
import app.notification.item.ListItem;
import app.notification.item.NotificationItem;
import app.notification.item.TextItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mobi.dalmetix.app.domain.models.Notification;

public class NotificationsPresenterImpl implements NotificationsPresenter {
    public final NotificationRepository repository;
    public final PreferenceHelper prefs;

    public NotificationsView view;
    /**
     * shownNotifications is the list the view last adopted as its baseline; latestNotifications is
     * the newest non-empty delivery and may run ahead of it while an update is pending.
     */
    public List<Notification> shownNotifications = null;
    public List<Notification> latestNotifications = null;
    private LiveData<List<Notification>> notificationsData = null;
    private Observer<List<Notification>> notificationsObserver = null;

    public NotificationsPresenterImpl(@NonNull NotificationRepository repository,
                                      @NonNull NotificationsHelper notificationsHelper,
                                      @NonNull PreferenceHelper prefs) {
        this.repository = repository;
        this.prefs = prefs;
    }

    @Override
    public void attachView(NotificationsView view) {
        this.view = view;
        this.view.showLoading();
        // Observes forever until detachView; each attachView replaces the earlier observer with one
        // bound to that view. getNotifications gives a new LiveData on each call, so the observed
        // one is kept to remove the observer from.
        detachView();
        // Only element 0 of each list is compared: a baseline head time of 100 and a new head time
        // of 200 give showPendingUpdate, while equal times redraw the list; null or empty data
        // shows an empty list but keeps the baseline.
        notificationsObserver = notifications -> {
            if (notifications != null && notifications.size() > 0) {
                latestNotifications = notifications;
                if (shownNotifications == null) {
                    shownNotifications = notifications;
                    view.showItems(buildItems(notifications));
                    return;
                } else if (shownNotifications.get(0).getTime() < latestNotifications.get(0).getTime())
                    view.showPendingUpdate();
                else
                    view.showItems(buildItems(notifications));
            } else
                view.showItems(new ArrayList<ListItem>());
        };
        notificationsData = this.repository.getNotifications();
        notificationsData.observeForever(notificationsObserver);
    }

    @Override
    public void detachView() {
        // The null check also covers a detach before any attach, when notificationsData is still
        // null.
        if (notificationsObserver != null)
            notificationsData.removeObserver(notificationsObserver);
        notificationsObserver = null;
    }

    @Override
    public void onPause() {
        prefs.putBoolean("pref_8",
                false);
    }

    @Override
    public void dismissItem(ListItem item) {
        if (item instanceof NotificationItem) {
            NotificationItem deletedItem = (NotificationItem) item;

            view.showNotification(deletedItem);
            repository.markNotificationRead(deletedItem.getNotificationId(), 1);
        }
    }

    public final List<ListItem> buildItems(List<Notification> notifications) {
        String lastItemDate = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy");
        List<ListItem> listItems = new ArrayList<>();
        for (Notification notification : notifications) {
            // Entries with a time of zero or less get neither a header nor an item.
            if (notification.getTime() <= 0)
                continue;

            String date = dateFormat.format(new Date(notification.getTime()));

            // A header is added only when the day differs from the previous kept entry, so days A,
            // A, B, A yield headers A, B, A; the day key uses a four-digit year while shown dates
            // use two.
            if (lastItemDate == null || !lastItemDate.equals(date)) {
                lastItemDate = date;
                String dateText;
                // Adding one day and testing isToday picks out times that fell yesterday.
                if (android.text.format.DateUtils.isToday(notification.getTime()))
                    dateText = "Today";
                else if (DateUtils.isToday(notification.getTime() + DateUtils.DAY_IN_MILLIS))
                    dateText = "Yesterday";
                else
                    dateText = getDateSpan(notification.getTime());

                listItems.add(new TextItem(dateText));
            }

            listItems.add(new NotificationItem(notification));
        }

        return listItems;
    }

    private String getDateSpan(long targetDate) {
        Date date = new Date(targetDate);
        DateFormat formatter = new SimpleDateFormat("dd/MMM/yy");
        return formatter.format(date);
    }

    @Override
    public void loadNotifications() {
        // Needs a prior non-empty delivery; while latestNotifications is still null, buildItems
        // has no list to loop over.
        view.showItems(buildItems(latestNotifications));
        shownNotifications = latestNotifications;
    }
}
