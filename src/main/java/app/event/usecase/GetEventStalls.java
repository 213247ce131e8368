/*
 * Loads the stalls of one event for one user through EventRepository.getUserStalls and passes the
 * list to a SingleSubscriber; executeFor sets eventId and userId before execute, and buildUseCase
 * forwards them unchanged.
 */
package app.event.usecase;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Event;

import app.base.usecase.CallbackUseCase;

public class GetEventStalls extends CallbackUseCase<List<Event.Stall>> {
    public final EventRepository eventRepository;

    public String eventId;
    public String userId;

    public GetEventStalls(@NonNull ThreadPoolExecutor executor, @NonNull EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
    }

    public void executeFor(@NonNull String eventId, @NonNull String userId, @NonNull rx.SingleSubscriber<List<Event.Stall>> subscriber) {
        this.eventId = eventId;
        this.userId = userId;
        execute(subscriber);
    }

    @Override
    public rx.Single<List<Event.Stall>> buildUseCase() {
        // No filtering happens here; the list is whatever the repository returns.
        return eventRepository.getUserStalls(eventId, userId);
    }
}
