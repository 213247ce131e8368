/*
 * Declares notification storage: save one notification, observe all notifications or only those
 * with a given read status as LiveData, and set one notification's read status by id.
 */
package app.notification.usecase;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.List;

import mobi.dalmetix.app.domain.models.Notification;

public interface NotificationDataSource {
    void saveNotification(Notification notification);
    LiveData<List<Notification>> getNotifications();
    LiveData<List<Notification>> getNotificationsByReadStatus(int read_status);
    void updateReadStatus(@NonNull String id, int read_status);
}
