/*
 * Presenter that keeps the event id given to attachView, fills the screen's title and tags, and on
 * send stamps that id into the notification before passing it to the repository with itself as
 * listener. A null error in the result shows a success code and closes the screen; any other error
 * shows a failure code and prints its trace.
 */
package app.event.notification;

import androidx.annotation.NonNull;

import java.util.List;

import app.event.EventRepository;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.EventNotification;

public class EventNotificationPresenterImpl implements EventNotificationPresenter, EventRepository.NotificationListener {

    public final EventRepository repository;
    public       EventNotificationView view;
    public String eventId;

    public EventNotificationPresenterImpl(@NonNull EventRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(EventNotificationView view, String eventId, String eventName, List<String> categories) {
        this.view = view;
        this.eventId = eventId;
        this.view.showTitle(eventName);
        this.view.showTags(categories);
    }

    @Override
    public void sendNotification(EventNotification en) {
        // Overwrites any eventId already in the notification, so attachView must run first or the
        // id sent is null.
        en.eventId = this.eventId;
        repository.sendNotification(this.eventId, en, this);
    }

    public void onNotificationResult(EventNotification en, Throwable error) {
        if (error == null) {
            view.showSuccess(SuccessCode.PUSH_NOTIFICATION_SUCCESS);
            view.close();
        } else {
            view.showError(ErrorCode.PUSH_NOTIFICATION_FAILED);
            error.printStackTrace();
        }
    }
}
