/*
 * Loads the events a user has joined through EventRepository.getJoinedEvents. executeFor stores
 * userId and then calls execute; buildUseCase reads the field back, and Kotlin's Intrinsics helper
 * raises the error for a missing id.
 */
package app.event.usecase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Event;

import app.base.usecase.CallbackUseCase;

public final class GetJoinedEvents extends CallbackUseCase<List<Event>> {
    public final EventRepository eventRepository;
    /**
     * Set only by executeFor; it stays null until the first call, and each call replaces it.
     */
    public String userId;

    public GetJoinedEvents(ThreadPoolExecutor executer, EventRepository eventRepository) {
        super(executer);
        this.eventRepository = eventRepository;
    }

    public final void executeFor(String userId, rx.SingleSubscriber<List<Event>> subscriber) {
        this.userId = userId;
        execute(subscriber);
    }

    @Override
    public rx.Single<List<Event>> buildUseCase() {
        EventRepository eventRepository = this.eventRepository;
        String userId = this.userId;
        // Only a non-null userId reaches the repository; otherwise Intrinsics.throwNpe() runs and, if it returns,
        // throw null raises a NullPointerException.
        if (userId != null) {
            rx.Single<List<Event>> observable = eventRepository.getJoinedEvents(userId);
            return observable;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
