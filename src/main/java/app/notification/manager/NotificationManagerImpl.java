/*
 * Serves notifications to callers. Reads return LiveData taken straight from the data source held
 * by GetNotificationsUseCase. Writes go through the save and update use cases, with a fresh
 * subscriber for each call. Writes return nothing to the caller, and their outcome shows only in
 * the log, since the subscribers either log or do nothing.
 */
package app.notification.manager;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.notification.usecase.GetNotificationsUseCase;
import app.notification.usecase.SaveNotificationUseCase;
import app.notification.usecase.UpdateReadStatusUseCase;

import app.log.Logger;
import reactive.ActionObserver;
import notification.repository.NotificationRepository;

import java.util.List;

import mobi.dalmetix.app.domain.models.Notification;

public class NotificationManagerImpl implements NotificationRepository {
    public final UpdateReadStatusUseCase updateReadStatusUseCase;
    public final GetNotificationsUseCase getNotificationsUseCase;
    public final SaveNotificationUseCase saveNotificationUseCase;

    public NotificationManagerImpl(@NonNull GetNotificationsUseCase getNotificationsUseCase,
                                   @NonNull SaveNotificationUseCase saveNotificationUseCase,
                                   @NonNull UpdateReadStatusUseCase updateReadStatusUseCase) {
        this.getNotificationsUseCase = getNotificationsUseCase;
        this.saveNotificationUseCase = saveNotificationUseCase;
        this.updateReadStatusUseCase = updateReadStatusUseCase;
    }

    @Override
    public LiveData<List<Notification>> getNotifications() {
        // Skips the use case's own execution, whose buildUseCase always throws, and reads the data
        // source it holds directly.
        return getNotificationsUseCase.repository.getNotifications();
    }

    @Override
    public LiveData<List<Notification>> getNotificationsByType(int read_status) {
        // The argument is a read status, not a type; it selects rows whose read_status equals it.
        return getNotificationsUseCase.repository.getNotificationsByReadStatus(read_status);
    }

    @Override
    public void markNotificationRead(@NonNull String id, int read_status) {
        // A new UpdateSubscriber is made for each call; success is ignored and only a failure is
        // logged.
        updateReadStatusUseCase.execute(id, read_status, new UpdateSubscriber());
    }

    @Override
    public void saveNotification(Notification notification) {
        Logger.log("Notification entered notification manager impl", Log.ERROR);
        saveNotificationUseCase.execute(notification, new SaveSubscriber());
    }

    /**
     * Only onError does anything; onNext, which gets the use case's null Void result, and
     * onCompleted are empty.
     */
    private class UpdateSubscriber extends ActionObserver<Void> {

        @Override
        public void onNext(Void unused) {

        }

        @Override
        public void onError(Throwable e) {
            // Any update failure is logged, on whichever thread
            // delivers onError.
            Logger.log(e.getMessage() + "Error updating read status", Log.ERROR);
        }

        @Override
        public void onCompleted() {

        }
    }

    /**
     * Logs each event at ERROR level; on failure it also prints the stack trace.
     */
    private class SaveSubscriber extends ActionObserver<Notification> {

        @Override
        public void onNext(Notification notification) {
            Logger.log("onNext", Log.ERROR);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // The message is joined without a separator, so a null message logs as nullError
            // Adding to DB.
            Logger.log(e.getMessage() + "Error Adding to DB", Log.ERROR);
        }

        @Override
        public void onCompleted() {
            Logger.log("oncompleted", Log.ERROR);
        }
    }
}
