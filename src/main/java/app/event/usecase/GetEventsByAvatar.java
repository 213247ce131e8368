/*
 * Fetches the events owned by a given avatar id through EventRepository.getEventsForOwner.
 * executeFor stores avatarId and then calls execute, and buildUseCase forwards the stored value as
 * is, including null.
 */
package app.event.usecase;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Event;

import app.base.usecase.CallbackUseCase;

/**
 * This class is responsible for fetch all events for given avatar id.
 */
public class GetEventsByAvatar extends CallbackUseCase<List<Event>> {
    public final EventRepository eventRepository;
    public String avatarId;

    public GetEventsByAvatar(@NonNull ThreadPoolExecutor executor, @NonNull EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
    }

    public void executeFor(String avatarId, rx.SingleSubscriber<List<Event>> subscriber) {
        this.avatarId = avatarId;
        execute(subscriber);
    }

    @Override
    public rx.Single<List<Event>> buildUseCase() {
        // The value from the latest executeFor call is the one queried.
        return eventRepository.getEventsForOwner(avatarId);
    }
}
