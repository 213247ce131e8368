/*
 * A CallbackUseCase for event lists whose buildUseCase never returns a Single. It only stores the
 * repository passed to its constructor, and it has no executeFor method to supply inputs.
 */
package app.event.usecase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Event;

import app.base.usecase.CallbackUseCase;

public final class UnavailableEventsUseCase extends CallbackUseCase<List<Event>> {
    public final EventRepository eventRepository;

    public UnavailableEventsUseCase(ThreadPoolExecutor executor, EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
    }

    @Override
    public rx.Single<List<Event>> buildUseCase() {
        // Always fails with a null pointer exception.
        Intrinsics.throwNpe();
        throw null;
    }
}
