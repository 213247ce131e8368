/*
 * Fetches events for a user id, choosing the repository query by whether the id is set. executeFor
 * stores userId and calls execute; buildUseCase reads it.
 */
package app.event.usecase;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Event;

import app.base.usecase.CallbackUseCase;

/**
 * This class is responsible for fetch all events for given user
 */
public class GetEventsByUser extends CallbackUseCase<List<Event>> {
    public final EventRepository eventRepository;
    public String userId;

    public GetEventsByUser(@NonNull ThreadPoolExecutor executor, @NonNull EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
    }

    public void executeFor(String userId, rx.SingleSubscriber<List<Event>> subscriber) {
        this.userId = userId;
        execute(subscriber);
    }

    @Override
    public rx.Single<List<Event>> buildUseCase() {
        // With a user id the call goes to getEvents; when userId is null it calls getEventsByIds
        // with null for both arguments.
        if (userId != null) {
            return eventRepository.getEvents(userId);
        } else {
            return eventRepository.getEventsByIds((String) null, (List) null);
        }
    }
}
