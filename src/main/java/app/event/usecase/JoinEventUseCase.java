/*
 * Fetches the JoinEvent record for a user and an event through EventRepository.getJoinEvent.
 * executeFor takes the user id first and the event id second, and stores both before calling
 * execute; buildUseCase reads them back.
 */
package app.event.usecase;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.JoinEvent;

import app.base.usecase.CallbackUseCase;

public final class JoinEventUseCase extends CallbackUseCase<JoinEvent> {
    public final EventRepository eventRepository;
    public String eventId;
    public String userId;

    public JoinEventUseCase(ThreadPoolExecutor executor, EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
    }

    public final void executeFor(String userId, String eventId, rx.SingleSubscriber<JoinEvent> subscriber) {
        this.userId = userId;
        this.eventId = eventId;
        execute(subscriber);
    }

    @Override
    public rx.Single<JoinEvent> buildUseCase() {
        EventRepository eventRepository = this.eventRepository;
        // userId is tested before eventId is read, so when both are null the error comes from the
        // userId check.
        String userId = this.userId;
        // Each id is checked on its own; a null one never reaches the repository, and throw null
        // raises a NullPointerException if Intrinsics.throwNpe() returns.
        if (userId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String eventId = this.eventId;
        if (eventId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The repository gets the user id first and the event id second, matching executeFor's
        // order.
        rx.Single<JoinEvent> joinEventFlow = eventRepository.getJoinEvent(userId, eventId);
        return joinEventFlow;
    }
}
