/*
 * Presenter contract for sending a notification about one event: attach the screen with the
 * event's details, then send.
 */
package app.event.notification;

import java.util.List;

import mobi.dalmetix.app.domain.models.EventNotification;

public interface EventNotificationPresenter {

    void attachView(EventNotificationView view, String eventId, String eventName, List<String> categories);

    void sendNotification(EventNotification en);
}
