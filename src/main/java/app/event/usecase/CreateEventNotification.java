/*
 * Sends an event notification for a user id after stamping it with the first stored user's id.
 * buildUseCase loads the users and fails with an IllegalStateException when the list is null or
 * empty. Otherwise it sets notification.title and calls sendEventNotification; the repository's
 * reply is discarded and the same notification object is emitted.
 */
package app.event.usecase;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.EventNotification;
import mobi.dalmetix.app.domain.models.User;

import app.base.usecase.CallbackUseCase;

public class CreateEventNotification extends CallbackUseCase<EventNotification> {
    public final UserRepository userRepository;
    public final EventRepository eventRepository;

    public EventNotification notification;
    public String userId;

    public CreateEventNotification(@NonNull ThreadPoolExecutor executor,
                                   @NonNull UserRepository userRepository,
                                   @NonNull EventRepository eventRepository) {
        super(executor);
        this.userRepository = userRepository;
        this.eventRepository = eventRepository;
    }

    public void executeFor(@NonNull String userId, @NonNull EventNotification notification, @NonNull rx.SingleSubscriber<EventNotification> subscriber) {
        this.userId = userId;
        this.notification = notification;
        execute(subscriber);
    }

    @Override
    public rx.Single<EventNotification> buildUseCase() {
        return userRepository.getUsers().flatMap(users -> {
            if (users != null && users.size() > 0) {
                // Only the first user in the list is used; title gets that user's userId, not the
                // userId from executeFor, which is passed separately to sendEventNotification.
                notification.title = ((User) users.get(0)).userId;
                return eventRepository.sendEventNotification(userId, notification).map(o -> notification);
            } else {
                return rx.Single.error(new IllegalStateException("User is not created!"));
            }
        });
    }
}
