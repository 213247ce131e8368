/*
 * A stream-based UseCase for event lists whose buildStream throws a RuntimeException on every
 * call, so no Observable is produced; the repository given to the constructor is only stored.
 */
package app.event.usecase;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Event;

import app.base.usecase.UseCase;

public class UnsupportedEventsUseCase extends UseCase<List<Event>> {
    public final EventRepository eventRepository;

    public UnsupportedEventsUseCase(@NonNull ThreadPoolExecutor executor, @NonNull EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
    }

    @Override
    public Observable<List<Event>> buildStream() {
        throw new RuntimeException("Operation not supported!!!");
    }
}
