/*
 * Loads an event's participants as a map from string keys to avatar lists through
 * EventRepository.listEventParticipants. executeFor stores eventId and calls execute; buildUseCase
 * copies the field into a local and forwards it only when it is non-null.
 */
package app.event.usecase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;

import app.base.usecase.CallbackUseCase;

public final class ListEventParticipants extends CallbackUseCase<Map<String, List<Avatar>>> {
    public final EventRepository eventRepository;
    /**
     * Written only by executeFor and replaced on each call; a null value makes buildUseCase fail
     * instead of querying.
     */
    public String eventId;

    public ListEventParticipants(ThreadPoolExecutor executor, EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
    }

    public final void executeFor(String eventId, rx.SingleSubscriber<Map<String, List<Avatar>>> subscriber) {
        this.eventId = eventId;
        execute(subscriber);
    }

    @Override
    public rx.Single<Map<String, List<Avatar>>> buildUseCase() {
        EventRepository eventRepository = this.eventRepository;
        String eventId = this.eventId;
        // A null eventId never reaches the repository; throwUninitializedPropertyAccessException gets the name "eventId", and throw null
        // raises a NullPointerException if it returns.
        if (eventId != null) {
            // The map is returned exactly as the repository builds it.
            rx.Single<Map<String, List<Avatar>>> participantsFlow = eventRepository.listEventParticipants(eventId);
            return participantsFlow;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventId");
        throw null;
    }
}
