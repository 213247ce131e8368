/*
 * Saves notifications and exposes them as LiveData lists, either all of them or filtered by an int
 * type. A single notification is marked read by its non-null id and its type.
 */
package notification.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.List;

import mobi.dalmetix.app.domain.models.Notification;

public interface NotificationRepository {
    void saveNotification(Notification notification);

    LiveData<List<Notification>> getNotifications();

    LiveData<List<Notification>> getNotificationsByType(int notificationType);

    void markNotificationRead(@NonNull String notificationId, int notificationType);
}
